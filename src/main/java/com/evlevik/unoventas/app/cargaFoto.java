/*
 * Lets the user pick an image from the gallery, shows it, and posts it to the server with a
 * description. A chooser opened from the select button returns through onActivityResult, which
 * decodes the chosen image into the bitmap field. The send button's enviarImagen packs that bitmap
 * as a Base64 JPEG together with the seller code, a database parameter and the description into a
 * JSON POST queued on Volley. ProcesarRespuestaImagen then shows a toast and closes the screen.
 * The enviando flag guards against overlapping sends, and the lifecycle callbacks report to
 * ApplicationLock.
 */
package com.evlevik.unoventas.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evlevik.unoventas.R;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.clases.ApplicationLock;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.clases.urls;
import com.evlevik.unoventas.utils.utilidades;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class cargaFoto extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener
{
    LinearLayout l_close, l_seleccionar, l_enviar, l_icono;
    Button b_seleccionar, b_enviar;
    TextView t_dateTime;
    EditText et_descripcion;
    ImageView i_foto;

    private final String CARPETA_RAIZ = "misImagenes/";
    private final String RUTA_IMAGEN = CARPETA_RAIZ + "misFotos";

    /**
     * Request code passed with the picker intent and checked in onActivityResult.
     */
    final int SELECCIONAR_FOTO = 10;
    final int TOMAR_FOTO = 20;

    String path;
    /**
     * Null until a pick succeeds; a send before that goes through convertirImgString's failure
     * path.
     */
    Bitmap bitmap;
    /**
     * True from queuing a request until its response or error callback runs; enviarImagen returns
     * early while it is set.
     */
    private boolean enviando = false;
    Context mContext;
    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static cargaFoto oCargaFoto;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carga_foto);

        mContext = getApplicationContext();

        oCargaFoto = this;

        // Never shown; its default background is used to restore the buttons after the pressed
        // highlight.
        final Button createdButton = new Button(this);

        ApplicationLock.activityStarted();

        t_dateTime = (TextView) findViewById(R.id.t_dateTime);
        utilidades lutilidades = new utilidades();
        // Shows the date and time from utilidades once, at creation.
        t_dateTime.setText("" + lutilidades.getDateTime());

        et_descripcion = (EditText) findViewById(R.id.et_descripcion);
        l_icono = (LinearLayout) findViewById(R.id.l_icono);

        i_foto = (ImageView) findViewById(R.id.i_foto);

        l_close = (LinearLayout) findViewById(R.id.l_close);
        l_close.setOnClickListener(this);
        // Returns true to consume every event: press highlights the view, release restores it and
        // closes the screen. The API 16 checks guard setBackground, which appeared at that level.
        l_close.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= 16)
                        {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= 16)
                        {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        finish();
                        overridePendingTransition(R.anim.right_in, R.anim.right_out);
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= 16)
                        {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        break;
                }
                return true;
            }
        });

        l_seleccionar = (LinearLayout) findViewById(R.id.l_seleccionar);
        b_seleccionar = (Button) findViewById(R.id.b_seleccionar);
        b_seleccionar.setOnClickListener(this);
        // Release restores the default background and opens the option dialog; consuming the
        // events means the click listener is not reached.
        b_seleccionar.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        b_seleccionar.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        break;
                    case MotionEvent.ACTION_UP:
                        b_seleccionar.setBackground(createdButton.getBackground());
                        cargarImagen();
                        break;
                }
                return true;
            }
        });

        l_enviar = (LinearLayout) findViewById(R.id.l_enviar);
        b_enviar = (Button) findViewById(R.id.b_enviar);
        b_enviar.setOnClickListener(this);
        b_enviar.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        b_enviar.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        break;
                    case MotionEvent.ACTION_UP:
                        b_enviar.setBackground(createdButton.getBackground());
                        // Sends on ACTION_UP. Taps made while a request is pending are ignored
                        // by enviarImagen.
                        enviarImagen();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Left empty; the views registered here also have touch listeners that return true, so their
     * actions run there.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {

    }

    private void cargarImagen()
    {
        // Only "Cargar Imagen" starts the picker; "Cancelar" dismisses the dialog.
        final CharSequence[] opciones = {"Cargar Imagen", "Cancelar"};
        final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(this);
        alertOpciones.setTitle("Seleccione una Opcion");
        alertOpciones.setItems(opciones, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int i)
            {
                if (opciones[i].equals("Tomar Foto"))
                {
                }
                else
                {
                    if (opciones[i].equals("Cargar Imagen"))
                    {
                        try
                        {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setType("image/");
                            // The chooser result comes back to onActivityResult with
                            // SELECCIONAR_FOTO.
                            startActivityForResult(Intent.createChooser(intent, "Seleccione la Aplicacion"), SELECCIONAR_FOTO);
                        }
                        catch (Exception Ex)
                        {
                            Toast.makeText(cargaFoto.this, "ERROR 5: " + Ex, Toast.LENGTH_LONG).show();
                        }
                    }
                    else
                    {
                        dialog.dismiss();
                    }
                }
            }
        });
        alertOpciones.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the preview and the bitmap as they were.
        if (resultCode == RESULT_OK)
        {
            if (requestCode == SELECCIONAR_FOTO)
            {
                try
                {
                    Uri miPath = data.getData();
                    i_foto.setImageURI(miPath);
                    // The decoded bitmap, not the URI, is what enviarImagen sends; a decoding
                    // failure only shows a toast.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), miPath);
                    i_foto.setImageBitmap(bitmap);
                }
                catch (Exception Ex)
                {
                    Toast.makeText(this, "ERROR 1: " + Ex, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public void enviarImagen()
    {
        // Drops taps made while an earlier request is still pending.
        if (enviando)
        {
            return;
        }
        try
        {
            urls lurls = new urls();
            String lURLServidor = lurls.imagen;

            Map<String, Object> jsonParams = new HashMap<>();

            // Concatenating with "" makes every value a string, and a null value becomes "null".
            jsonParams.put("imagen", "" + convertirImgString(bitmap));
            jsonParams.put("sellerCode", "" + DBHelperAdapter.ObtenerSellerCode(getApplication()));
            jsonParams.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));
            jsonParams.put("comentario", "" + et_descripcion.getText().toString());

            // The map becomes the JSON body; each value is already a string.
            JSONObject jsObjRequest = new JSONObject(jsonParams);

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, lURLServidor, jsObjRequest, new Response.Listener<JSONObject>()
            {
                @Override
                public void onResponse(JSONObject jsonObject)
                {
                    // Callbacks run on the main thread, so clearing the flag here reenables
                    // sending before the response is handled.
                    enviando = false;
                    ProcesarRespuestaImagen(jsonObject);
                }

            }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    enviando = false;
                    Toast.makeText(cargaFoto.this, "Error de Envío", Toast.LENGTH_SHORT).show();
                }
            });
            // Set only once the request is built, so an exception while building leaves it false;
            // the catch resets it as well.
            enviando = true;
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
        }
        catch (Exception Ex)
        {
            enviando = false;
            Toast.makeText(this, "ERROR 2: " + Ex, Toast.LENGTH_SHORT).show();
        }
    }

    private String convertirImgString(Bitmap bitmap)
    {
        String encodeImagen = "";
        try
        {
            ByteArrayOutputStream array = new ByteArrayOutputStream(); ;
            // JPEG at quality 100. Base64.DEFAULT inserts line breaks in the encoded text.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, array);
            byte[] imageByte = array.toByteArray();
            encodeImagen = Base64.encodeToString(imageByte, Base64.DEFAULT);
        }
        catch (Exception Ex)
        {
            // A null bitmap or failed compression ends here: a toast is shown and "" is returned,
            // so the request still goes out with an empty image.
            Toast.makeText(this, "ERROR 3: " + Ex, Toast.LENGTH_SHORT).show();
        }
        return encodeImagen;
    }

    public void ProcesarRespuestaImagen(JSONObject jsonObject)
    {
        try
        {
            // Any "estado" containing the character "1" counts as success. Both branches close the
            // screen, and only a missing key, which throws JSONException, leaves it open.
            if (jsonObject.getString("estado").contains("1"))
            {
                Toast.makeText(this, "" + getResources().getString(R.string.registro_enviado), Toast.LENGTH_SHORT).show();

                finish();
            }
            else
            {
                Toast.makeText(this, "" + getResources().getString(R.string.error_conexion), Toast.LENGTH_SHORT).show();

                finish();
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Also called from onCreate, so the first start reports activityStarted twice.
        ApplicationLock.activityStarted();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Reported on every pause, including when the picker chooser covers this screen.
        ApplicationLock.setContext(mContext,getApplication());
        ApplicationLock.activityStopped();
    }

    @Override
    public void onRestart()
    {
        super.onRestart();
        ApplicationLock.activityStarted();
    }
}
