/*
 * Runs a keypad calculator that builds an arithmetic expression as plain text in lResultado, one
 * touch at a time. The equals key hands that text to mXparser's Expression, truncates the result
 * to two decimals and displays it. It then sets lLimpiarCalculo so the next digit starts a new
 * number instead of extending the result. When the activity is started with the extra "mode" equal
 * to "1", pressing equals with exactly the current calendar year on the display opens Splash and
 * closes the calculator instead of evaluating. The lifecycle callbacks report start and stop to
 * ApplicationLock.
 */
package com.evlevik.unoventas.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evlevik.unoventas.R;
import com.evlevik.unoventas.clases.ApplicationLock;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.mariuszgromada.math.mxparser.Expression;

public class calculatorForm extends Activity
{
    /**
     * Keypad keys; each has a touch listener set in onCreate that edits the display text.
     */
    TextView lUno,lDos,lTres,lCuatro,lCinco,lSeis,lSiete,lOcho,lNueve,lCero,lDecimal,lSuma,lResta,lMultiplicacion,lDivision,lPocentaje;
    TextView lLimpiar,lBorrar,lIgual;
    /**
     * Display holding the whole expression being typed, and later the formatted result or "ERROR";
     * it is the only state the keys share besides lLimpiarCalculo.
     */
    TextView lResultado;

    private final String UNO = "1";
    private final String DOS = "2";
    private final String TRES = "3";
    private final String CUATRO = "4";
    private final String CINCO = "5";
    private final String SEIS = "6";
    private final String SIETE = "7";
    private final String OCHO = "8";
    private final String NUEVE = "9";
    private final String CERO = "0";
    private final String DECIMAL = ".";
    private final String SUMA = "+";
    private final String RESTA = "-";
    private final String MULTIPLICACION = "*";
    private final String DIVISION = "/";
    private final String PORCENTAJE = "%";
    /**
     * Application context, handed to ApplicationLock in onPause.
     */
    Context mContext;
    /**
     * Null when the intent has no extras, and then equals always just evaluates.
     */
    String mode;

    /**
     * True only right after a successful evaluation. Digit and decimal keys then replace the
     * display instead of appending. Operator keys append and clear it, so a result can be chained:
     * after "2+3" shows "5", pressing "+" gives "5+", but pressing "7" gives "7".
     */
    private boolean lLimpiarCalculo;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator_form);
        mContext = getApplicationContext();

        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            mode = (String) extras.get("mode");
        }

        // Start in append mode so the first digit adds to the empty display.
        lLimpiarCalculo = false;

        lResultado = (TextView) findViewById(R.id.txv_resultado);
        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/Calculator.ttf");
        lResultado.setTypeface(myFont);

        lLimpiar = (TextView) findViewById(R.id.txv_limpia);

        lSiete = (TextView) findViewById(R.id.txv_7);
        lCuatro = (TextView) findViewById(R.id.txv_4);
        lUno = (TextView) findViewById(R.id.txv_1);
        lPocentaje = (TextView) findViewById(R.id.txv_porcentaje);

        lDivision = (TextView) findViewById(R.id.txv_division);
        lOcho = (TextView) findViewById(R.id.txv_8);
        lCinco = (TextView) findViewById(R.id.txv_5);
        lDos = (TextView) findViewById(R.id.txv_2);
        lCero = (TextView) findViewById(R.id.txv_0);

        lMultiplicacion = (TextView) findViewById(R.id.txv_multiplicacion);
        lNueve = (TextView) findViewById(R.id.txv_9);
        lSeis = (TextView) findViewById(R.id.txv_6);
        lTres = (TextView) findViewById(R.id.txv_3);
        lDecimal = (TextView) findViewById(R.id.txv_decimal);

        lBorrar = (TextView) findViewById(R.id.txv_borrar);
        lResta = (TextView) findViewById(R.id.txv_resta);
        lSuma = (TextView) findViewById(R.id.txv_suma);

        lIgual = (TextView) findViewById(R.id.txv_igual);

        // Clears the display without touching lLimpiarCalculo; a following digit gives the same
        // single character either way.
        lLimpiar.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                lResultado.setText("");
                return false;
            }
        });

        // Digit keys share this pattern. The handler runs for every touch event delivered to the
        // view, not only completed taps, and returning false lets the view's own touch handling
        // run as well.
        lSiete.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (lLimpiarCalculo) {
                    lResultado.setText(  "7" );
                    lLimpiarCalculo = false;
                } else {
                    lResultado.setText(  lResultado.getText().toString() + "7" );
                }
                return false;
            }
        });

        lCuatro.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (lLimpiarCalculo) {
                    lResultado.setText(  "4" );
                    lLimpiarCalculo = false;
                } else {
                    lResultado.setText(  lResultado.getText().toString() + "4" );
                }
                return false;
            }
        });

        lUno.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (lLimpiarCalculo) {
                    lResultado.setText(  "1" );
                    lLimpiarCalculo = false;
                } else {
                    lResultado.setText(  lResultado.getText().toString() + "1" );
                }
                return false;
            }
        });

        // Operator keys always append, even after a result, and switch back to append mode so the
        // shown result becomes the left operand.
        lPocentaje.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                lResultado.setText(  lResultado.getText().toString() + "%" );
                lLimpiarCalculo = false;
                return false;
            }
        });

        lDivision.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                lResultado.setText(  lResultado.getText().toString() + "/" );
                lLimpiarCalculo = false;
                return false;
            }
        });

        lOcho.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (lLimpiarCalculo) {
                    lResultado.setText(  "8" );
                    lLimpiarCalculo = false;
                } else {
                    lResultado.setText(  lResultado.getText().toString() + "8" );
                }
                return false;
            }
        });

        lCinco.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (lLimpiarCalculo) {
                    lResultado.setText(  "5" );
                    lLimpiarCalculo = false;
                } else {
                    lResultado.setText(  lResultado.getText().toString() + "5" );
                }
                return false;
            }
        });

        lDos.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (lLimpiarCalculo) {
                    lResultado.setText(  "2" );
                    lLimpiarCalculo = false;
                } else {
                    lResultado.setText(  lResultado.getText().toString() + "2" );
                }
                return false;
            }
        });

        lCero.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (lLimpiarCalculo) {
                    lResultado.setText(  "0" );
                    lLimpiarCalculo = false;
                } else {
                    lResultado.setText(  lResultado.getText().toString() + "0" );
                }
                return false;
            }
        });

        lMultiplicacion.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                lResultado.setText(  lResultado.getText().toString() + "*" );
                lLimpiarCalculo = false;
                return false;
            }
        });

        lNueve.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (lLimpiarCalculo) {
                    lResultado.setText(  "9" );
                    lLimpiarCalculo = false;
                } else {
                    lResultado.setText(  lResultado.getText().toString() + "9" );
                }
                return false;
            }
        });

        lSeis.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (lLimpiarCalculo) {
                    lResultado.setText(  "6" );
                    lLimpiarCalculo = false;
                } else {
                    lResultado.setText(  lResultado.getText().toString() + "6" );
                }
                return false;
            }
        });

        lTres.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (lLimpiarCalculo) {
                    lResultado.setText(  "3" );
                    lLimpiarCalculo = false;
                } else {
                    lResultado.setText(  lResultado.getText().toString() + "3" );
                }
                return false;
            }
        });

        // Behaves like a digit key, so pressing it right after a result starts a fresh ".".
        lDecimal.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (lLimpiarCalculo) {
                    lResultado.setText(  "." );
                    lLimpiarCalculo = false;
                } else {
                    lResultado.setText(  lResultado.getText().toString() + "." );
                }
                return false;
            }
        });

        // Backspace: "12+" becomes "12", and a display of one character or none becomes empty; the
        // lLimpiarCalculo flag is left as it was.
        lBorrar.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if ( lResultado.getText().length() > 1) {
                    String lTemporal = lResultado.getText().toString();
                    int lLongitud = lResultado.getText().length() - 1;
                    lResultado.setText(lTemporal.substring(0, lLongitud));
                } else {
                    lResultado.setText("");
                }
                return false;
            }
        });

        lResta.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                lResultado.setText(  lResultado.getText().toString() + "-" );
                lLimpiarCalculo = false;
                return false;
            }
        });

        lSuma.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                lResultado.setText(  lResultado.getText().toString() + "+" );
                lLimpiarCalculo = false;
                return false;
            }
        });

        lIgual.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Constant-first comparison, so a null mode goes to the else branch without an
                // exception.
                if ("1".equals(mode))
                {
                    //Si se ingresa el año actual se abre la aplicacion
                    Date lFecha = new Date();
                    Calendar calendar = new GregorianCalendar();
                    calendar.setTime(lFecha);
                    // Year from the device clock in the default time zone, compared against the
                    // typed number.
                    int lAnio = calendar.get(Calendar.YEAR);
                    int lNumeroIngreso = 0;
                    try
                    {
                        // Only plain integer text parses. Anything else, such as "", "12.5" or an
                        // expression with operators, throws and falls back to 0, which can never
                        // equal the year, so it ends up evaluated.
                        lNumeroIngreso = Integer.parseInt(lResultado.getText().toString());
                    }
                    catch ( Exception lEx)
                    {
                        lNumeroIngreso = 0;
                    }

                    if (lAnio == lNumeroIngreso )
                    {
                        // finish() removes the calculator so back from Splash does not return
                        // here, and the transition override is applied after finish.
                        Intent intent = new Intent(calculatorForm.this, Splash.class);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.right_in, R.anim.right_out);
                    }
                    else
                        {
                        // Any other input is evaluated normally, so in this mode a display such as
                        // "12*3" still shows "36".
                        ProcesarExpresion();
                        }
                }
                else
                {
                    ProcesarExpresion();
                }
                return false;
            }
        });
    }

    private void ProcesarExpresion()
    {
        try
        {
            // An empty display is ignored: no error, no change to lLimpiarCalculo.
            if (lResultado.getText().length() > 0) {
                //Usando Math Parser
                String lFormula = lResultado.getText().toString().replace(",", ".");

                Expression expression = new Expression(lFormula);
                // A non-finite result such as NaN makes the BigDecimal constructor throw, which is
                // caught below and shows "ERROR". ROUND_DOWN truncates toward zero: "10/3" gives
                // 3.33 and "-10/3" gives -3.33.
                BigDecimal bx = new BigDecimal(expression.calculate()).setScale(2, BigDecimal.ROUND_DOWN);

                // Minimum zero fraction digits drops trailing zeros, so 36.00 shows as "36" and
                // 2.50 as "2.5".
                DecimalFormat df = new DecimalFormat("0.00");
                df.setMaximumFractionDigits(2);
                df.setMinimumFractionDigits(0);
                lResultado.setText(df.format(bx) + "");
                // Marks the display as a finished result for the digit keys.
                lLimpiarCalculo = true;
            }
        }
        catch (Exception lEx)
        {
            lEx.printStackTrace();
            lResultado.setText("ERROR");
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // The context is set before activityStopped is reported.
        ApplicationLock.setContext(mContext,getApplication());
        ApplicationLock.activityStopped();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Returning from a stopped state runs onRestart and then onResume, so activityStarted is
        // reported by both.
        ApplicationLock.activityStarted();
    }

    @Override
    public void onRestart()
    {
        super.onRestart();
        ApplicationLock.activityStarted();
    }

    @Override
    public void onBackPressed()
    {
        // Replaces the default back handling without calling super; the transition is set before
        // finish.
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }
}
