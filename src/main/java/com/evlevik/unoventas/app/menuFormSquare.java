/*
 * An Android screen of menu tiles that shows the current date and time and the app version, and
 * opens other screens: reports, expenses, cash box, sync, settings and photo upload. Each tile has
 * its own touch listener. It highlights the tile when a finger goes down, clears the highlight
 * when the finger lifts, and then runs the tile's action. The expenses and cash box tiles first
 * check a permission, whether the day is open, or the seller type, using the application object.
 * Lifecycle callbacks tell ApplicationLock when the screen starts and stops, and the close, exit
 * and back actions all end the activity with the same slide animation.
 */
package com.evlevik.unoventas.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevik.unoventas.R;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.clases.ApplicationLock;
import com.evlevik.unoventas.clases.constantes;
import com.evlevik.unoventas.utils.utilidades;

/**
 * Implements OnClickListener so the views can register this activity, but the tile actions run
 * inside the touch listeners. Each touch listener returns true for every event, so it consumes the
 * touch and the view's own click handling does not run.
 */
public class menuFormSquare extends Activity implements View.OnClickListener {

    /**
     * Set in onCreate before any listener exists; the listeners use it as the Toast context.
     */
    Context mContext;
    /**
     * Application object passed to the DBHelperAdapter permission and seller-type lookups and to
     * the open-day check.
     */
    Application mApp;

    /**
     * Shared instance used only for the VerificarDiaAbierto check in the expenses and cash box
     * handlers.
     */
    utilidades mCierreUtilidades = new utilidades();

    TextView t_dateTime;
    ImageView i_box, i_syncro, i_settings, i_exit, i_expenses, i_reports;
    LinearLayout l_close, l_foto, l_box, l_syncro, l_settings, l_exit, l_expenses, l_reports;
    TextView version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.menu_formsquare);

        mContext = this;
        mApp = getApplication();

        t_dateTime= (TextView) findViewById(R.id.t_dateTime);
        // A second, local utilidades instance that shadows the class name inside onCreate; it is
        // used for the date label and the version string.
        utilidades utilidades = new utilidades();
        // Concatenating with an empty string turns whatever getDateTime returns into text for
        // setText. The label is filled once here and not refreshed while the screen stays open.
        t_dateTime.setText(""+utilidades.getDateTime());

        // Pairs with activityStopped in onPause. On a fresh launch both onCreate and onResume run,
        // so activityStarted is called twice before the first onPause.
        ApplicationLock.activityStarted();

        version = (TextView)findViewById(R.id.lblVersion);
        // For example, if versionApp returns 1.4 the label reads "V. 1.4".
        String variable1 = "V. "+ utilidades.versionApp(mContext);
        version.setText(variable1);

        l_close = (LinearLayout) findViewById(R.id.l_close);
        l_close.setOnClickListener(this);
        // Unlike the icon tiles below, the close tile puts its listener on the layout itself and
        // switches between two drawables instead of a colour and null.
        l_close.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only down, up and outside are handled. Moves and any other action fall through,
                // so the highlight stays until one of those three arrives.
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // setBackground exists from API 16 (JELLY_BEAN), hence the guard. On older
                        // devices there is no visual feedback, but the action after the guard
                        // still runs.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }

                        // ACTION_UP is delivered wherever the finger lifts after a down on this
                        // view, so releasing outside the tile still closes the screen.
                        finish();
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        break;
                }
                return true;
            }
        });

        l_reports = (LinearLayout) findViewById(R.id.l_reports);
        i_reports = (ImageView) findViewById(R.id.i_reports);
        i_reports.setOnClickListener(this);
        // The listener sits on the icon while the highlight goes on its parent layout l_reports.
        // #30FFFFFF is white at alpha 0x30, a faint overlay.
        i_reports.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_reports.setBackgroundColor(Color.parseColor("#30FFFFFF"));
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // Passing null removes the layout's background entirely rather than
                            // restoring an earlier one.
                            l_reports.setBackground(null);
                        }
                        Intent reports = new Intent(menuFormSquare.this, reportList.class);
                        startActivity(reports);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_reports.setBackground(null);
                        }
                        break;
                }
                return true;
            }
        });

        l_expenses = (LinearLayout) findViewById(R.id.l_expenses);
        i_expenses = (ImageView) findViewById(R.id.i_expenses);
        i_expenses.setOnClickListener(this);
        i_expenses.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_expenses.setBackgroundColor(Color.parseColor("#30FFFFFF"));
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_expenses.setBackground(null);
                        }

                        // Permission is checked before the open day. A user without the permission
                        // always sees "Permiso no Habilitado", even when the day is also closed;
                        // only permitted users reach the closed-day message.
                        if (DBHelperAdapter.VerifyPermission(constantes.GESTIONAR_GASTOS,mApp)){

                            if (mCierreUtilidades.VerificarDiaAbierto(mApp)){
                                Intent expenses = new Intent(menuFormSquare.this, com.evlevik.unoventas.app.expenses.class);
                                startActivity(expenses);
                                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            } else {
                                Toast.makeText(mContext, "El dia se encuentra Cerrado" , Toast.LENGTH_SHORT).show();

                            }

                        } else {
                            Toast.makeText(mContext, "Permiso no Habilitado"  , Toast.LENGTH_SHORT).show();
                        }

                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_expenses.setBackground(null);
                        }
                        break;
                }
                return true;
            }
        });

        l_box = (LinearLayout) findViewById(R.id.l_box);
        i_box = (ImageView) findViewById(R.id.i_box);
        i_box.setOnClickListener(this);
        i_box.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_box.setBackgroundColor(Color.parseColor("#30FFFFFF"));
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_box.setBackground(null);
                        }

                        // The seller type is read from the database on every release, before the
                        // open-day check.
                        int ObtenerTipoVendedor = DBHelperAdapter.ObtenerIdSellerType(mApp);

                        // The closed-day check runs first, so on a closed day every seller type
                        // gets the closed message and the seller-type check never runs.
                        if (mCierreUtilidades.VerificarDiaAbierto(mApp)){
                            // seller types 2 and 4 have the cash box disabled
                            if (ObtenerTipoVendedor == 2 || ObtenerTipoVendedor == 4) {
                                Toast.makeText(getBaseContext(), "" + getResources().
                                        getString(R.string.funcion_desactivada), Toast.LENGTH_SHORT).show();

                            } else {
                                Intent box = new Intent(menuFormSquare.this, com.evlevik.unoventas.app.boxForm.class);
                                startActivity(box);
                                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            }
                        } else {
                            Toast.makeText(mContext, "El dia se encuentra Cerrado" , Toast.LENGTH_SHORT).show();
                        }

                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_box.setBackground(null);
                        }
                        break;
                }
                return true;
            }
        });

        l_syncro = (LinearLayout) findViewById(R.id.l_syncro);
        i_syncro = (ImageView) findViewById(R.id.i_syncro);
        i_syncro.setOnClickListener(this);
        i_syncro.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_syncro.setBackgroundColor(Color.parseColor("#30FFFFFF"));
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_syncro.setBackground(null);
                        }

                        Intent suncro = new Intent(menuFormSquare.this, activityCloud.class);
                        // The string extra "operation" with value "all" goes to activityCloud with
                        // the intent.
                        suncro.putExtra("operation", "all");
                        startActivity(suncro);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);

                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_syncro.setBackground(null);
                        }
                        break;
                }
                return true;
            }
        });

        l_settings = (LinearLayout) findViewById(R.id.l_settings);
        i_settings = (ImageView) findViewById(R.id.i_settings);
        i_settings.setOnClickListener(this);
        i_settings.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_settings.setBackgroundColor(Color.parseColor("#30FFFFFF"));
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_settings.setBackground(null);
                        }
                        // Settings opens with no permission or open-day check, like reports and
                        // sync.
                        Intent settings = new Intent(menuFormSquare.this, com.evlevik.unoventas.app.settingsForm.class);
                        startActivity(settings);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);

                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_settings.setBackground(null);
                        }
                        break;
                }
                return true;
            }
        });

        l_foto = (LinearLayout) findViewById(R.id.l_foto);
        l_foto = (LinearLayout) findViewById(R.id.l_foto);
        l_foto.setOnClickListener(this);
        // As with close, this listener is on the layout l_foto itself, which also receives the
        // highlight.
        l_foto.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_foto.setBackgroundColor(Color.parseColor("#30FFFFFF"));
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_foto.setBackground(null);
                        }

                        // The warning toast appears on every release, just before the photo screen
                        // starts.
                        Toast.makeText(mContext, "ADVERTENCIA: Esta funcionalidad puede presentar limitaciones en la " +
                                "versión de sistema operativo Android 10" , Toast.LENGTH_SHORT).show();

                        Intent foto = new Intent(menuFormSquare.this, com.evlevik.unoventas.app.cargaFoto.class);
                        startActivity(foto);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);

                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_foto.setBackground(null);
                        }
                        break;
                }
                return true;
            }
        });

        l_exit = (LinearLayout) findViewById(R.id.l_exit);
        i_exit = (ImageView) findViewById(R.id.i_exit);
        i_exit.setOnClickListener(this);
        i_exit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_exit.setBackgroundColor(Color.parseColor("#30FFFFFF"));
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_exit.setBackground(null);
                        }

                        // boardForm.oBoardForm is a static reference to another activity. It is
                        // finished and then set to null, so a later exit does not finish it again
                        // and this screen no longer holds it.
                        if (boardForm.oBoardForm != null){
                            boardForm.oBoardForm.finish();
                            boardForm.oBoardForm = null;
                        }

                        // Here the transition is set before finish(), the reverse of the close
                        // handler's order. Both end this activity with the left_in/left_out
                        // animation.
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        finish();

                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_exit.setBackground(null);

                        }
                        break;
                }
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    //region----------- Override process activity life cycle -------------
    @Override
    public void onPause() {
        super.onPause();
        // The context is handed to ApplicationLock before activityStopped is called, so the lock
        // has the current activity and application when it records the stop.
        ApplicationLock.setContext(mContext, getApplication());
        ApplicationLock.activityStopped();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first one right after onCreate.
        ApplicationLock.activityStarted();

    }


    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart is followed by onResume, so returning from a stopped state calls
        // activityStarted both here and in onResume.
        ApplicationLock.activityStarted();
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called; back only sets the slide animation and finishes this
        // activity, the same way the close tile does.
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }

    //endregion
}
