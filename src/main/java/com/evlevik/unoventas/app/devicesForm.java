/*
 * Scans for Bluetooth Zebra printers, lists them, and saves the one the user taps as the
 * "macPrinter" parameter before closing the screen. onCreate requests coarse location permission,
 * wires up the views and starts the first scan through finder. finder clears two parallel lists,
 * shows a loading overlay and runs discovery on a worker thread. The discovery callbacks post to
 * the UI thread, append the address and label at the same index, and rebuild the adapter through
 * showDevices. A row tap passes its position to setPrinter, which reads both lists at that index,
 * and ApplicationLock is told about each start, resume, restart and pause.
 */
package com.evlevik.unoventas.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevik.unoventas.R;
import com.evlevik.unoventas.adapter.ad_menu2c2b;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.clases.ApplicationLock;
import com.evlevik.unoventas.utils.SolicitarPermisoDialog;
import com.evlevik.unoventas.utils.UIHelper;
import com.evlevik.unoventas.utils.utilidades;
import com.zebra.android.comm.ZebraPrinterConnectionException;
import com.zebra.android.discovery.BluetoothDiscoverer;
import com.zebra.android.discovery.DiscoveredPrinter;
import com.zebra.android.discovery.DiscoveredPrinterBluetooth;
import com.zebra.android.discovery.DiscoveryHandler;

import java.util.ArrayList;

public class devicesForm extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener {
    ad_menu2c2b adapterDevices;
    LinearLayout l_close,l_refresh,panel_traslucido,panel_loading;
    ListView op_devices;
    /**
     * Printer addresses, kept index-aligned with elements2 (the display labels), because
     * setPrinter reads both lists with the same row position.
     */
    private ArrayList<String> discoveredPrinters;
    ArrayList<String> elements2;
    Context mContext;
    TextView t_dateTime;
    /**
     * Static, so one handler is shared by every instance of this screen; each finder call replaces
     * it.
     */
    private static DiscoveryHandler btDiscoveryHandler;
    /**
     * True while the loading overlay is shown; a touch on the overlay checks it before hiding the
     * overlay.
     */
    boolean onLoading = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.devices_form);
        mContext = getApplicationContext();
        ApplicationLock.activityStarted();
        // Bluetooth discovery on Android needs location permission, so the dialog asks for it when
        // the activity is not already closing.
        if(!this.isFinishing()){//request location permission
            SolicitarPermisoDialog solicitarPermisoDialog = new SolicitarPermisoDialog();
            solicitarPermisoDialog.setmContext(mContext);
            solicitarPermisoDialog.setApp(this);
            solicitarPermisoDialog.setPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            solicitarPermisoDialog.execute();
        }
        panel_traslucido = (LinearLayout)findViewById(R.id.panel_traslucido);
        panel_loading = (LinearLayout)findViewById(R.id.panel_loading);
        op_devices = (ListView)findViewById(R.id.lm_devices);
        op_devices.setOnItemClickListener(this);
        t_dateTime = (TextView)findViewById(R.id.t_dateTime);
        utilidades utils = new utilidades();
        // The date and time are written once here and are not refreshed while the screen stays
        // open.
        t_dateTime.setText(""+utils.getDateTime());
        discoveredPrinters = new ArrayList<>();
        elements2 = new ArrayList<>();
        l_close = (LinearLayout)findViewById(R.id.l_close);
        l_close.setOnClickListener(this);
        // Returning true consumes every touch, so the view never produces a click and the onClick
        // registered above is not reached. Press highlights the button; release restores it and
        // closes the screen with a slide animation.
        l_close.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // setBackground exists only from API 16, so older devices get no
                        // highlight.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN){
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        }
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN){
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN){
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        finish();
                        overridePendingTransition(R.anim.right_in, R.anim.right_out);
                        break;
                }
                return true;
            }
        });
        l_refresh = (LinearLayout)findViewById(R.id.l_refresh);
        l_refresh.setOnClickListener(this);
        l_refresh.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN){
                            l_refresh.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        }
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN){
                            l_refresh.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN){
                            l_refresh.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        // Each release starts a fresh scan, and finder empties both lists first.
                        finder();
                        break;
                }
                return true;
            }
        });

        panel_traslucido.setOnClickListener(this);
        panel_traslucido.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // While a scan is running, touching the overlay hides it so the list can be used
                // early. Discovery keeps running, and later results are still appended.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if(onLoading){
                            onLoading = false;
                            panel_traslucido.setVisibility(View.INVISIBLE);
                            panel_loading.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN){

                        }
                        break;
                }

                return true;
            }
        });

        finder();
    }

    public void finder(){
        // The ListView keeps its previous adapter until showDevices finds at least one entry,
        // because showDevices only sets an adapter when the lists are non-empty.
        discoveredPrinters.clear();
        elements2.clear();
        onLoading = true;
        panel_loading.setVisibility(View.VISIBLE);
        panel_traslucido.setVisibility(View.VISIBLE);
        // Discovery calls these methods off the UI thread. foundPrinter and discoveryFinished
        // therefore post their work through runOnUiThread before touching the lists or views.
        btDiscoveryHandler = new DiscoveryHandler() {
            @Override
            public void foundPrinter(final DiscoveredPrinter printer) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The cast relies on the Bluetooth discoverer reporting only Bluetooth
                        // printers.
                        DiscoveredPrinterBluetooth p = (DiscoveredPrinterBluetooth) printer;
                        discoveredPrinters.add(""+p.address);
                        // The label is the localized "serial" string followed by the printer's
                        // friendly name.
                        elements2.add(getResources().getString(R.string.serial) + ": " + p.friendlyName);
                        showDevices();
                    }
                });
            }

            @Override
            public void discoveryFinished() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(devicesForm.this != null){
                            onLoading = false;
                            panel_loading.setVisibility(View.INVISIBLE);
                            panel_traslucido.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }

            @Override
            public void discoveryError(final String message) {
                // showErrorDialogOnGuiThread lets this callback report an error from the discovery
                // thread.
                UIHelper helper = new UIHelper(devicesForm.this);
                helper.showErrorDialogOnGuiThread(message);
            }

        };

        // findPrinters runs on a separate thread so the UI thread stays responsive during the
        // scan. Results arrive only through btDiscoveryHandler.
        new Thread( new Runnable() {
            @Override
            public void run() {
                // Attaches a Looper to this worker thread, and the finally block quits it whether
                // findPrinters returns or throws.
                Looper.prepare();
                try {
                    BluetoothDiscoverer.findPrinters(devicesForm.this, btDiscoveryHandler);
                } catch (ZebraPrinterConnectionException e) {
                    UIHelper helper = new UIHelper(devicesForm.this);
                    helper.showErrorDialogOnGuiThread(e.getMessage());
                } catch (InterruptedException e) {
                    UIHelper helper = new UIHelper(devicesForm.this);
                    helper.showErrorDialogOnGuiThread(e.getMessage());
                } finally {
                    Looper.myLooper().quit();
                }
            }
        }).start();
    }

    /**
     * Rebuilds the whole adapter from the full lists each time a printer is found. For example, on
     * the third printer siz is 3, so three colour entries and three icon slots are built and the
     * adapter is replaced. If the lists are empty, the current adapter is left in place.
     */
    public void showDevices(){
        int siz = discoveredPrinters.size();
        // The icon is decoded once per call and the same Bitmap is shared by every row.
        Bitmap icon=(BitmapFactory.decodeResource(getResources(),R.drawable.imgm_bluetooth));
        ArrayList<String> elements = new ArrayList<>(siz);
        if(siz > 0){
            Bitmap[] todo_imgs = new Bitmap[siz];
            for(int i=0;i<siz;i++){
                elements.add("#78C2FF");
                todo_imgs[i]=icon;
            }
            adapterDevices = new ad_menu2c2b(this,android.R.layout.simple_list_item_1,discoveredPrinters,elements2,elements,todo_imgs);
            op_devices.setAdapter(adapterDevices);
        }
    }

    /*
    **Método para guardar el bt seleccionado como impresora
     */
    public void setPrinter(int position){
        try{
            // The address at the tapped position is stored under the "macPrinter" key. Any
            // exception, such as an index past the list or a database failure, skips the toast and
            // finish, shows the error text instead, and keeps the screen open.
            DBHelperAdapter.ActualizarParametroEnBD("" + "macPrinter", "" + discoveredPrinters.get(position), getApplication());
            Toast.makeText(this, getResources().getString(R.string.dispositivo_seleccionado)+"\n"+elements2.get(position), Toast.LENGTH_LONG).show();
            // Closes without overridePendingTransition, unlike the close button and the back key.
            finish();
        }catch (Exception e){
            Toast.makeText(this, " Error "+e, Toast.LENGTH_SHORT).show();
        }
    }

    /*
    Método para el botón de atrás
     */
    @Override
    public void onBackPressed() {
        // Uses the same slide-out animation as the close button.
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationLock.activityStarted();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The context is handed to ApplicationLock before activityStopped is called. When the
        // activity returns from stopped, both onRestart and onResume run, so activityStarted is
        // called twice.
        ApplicationLock.setContext(mContext,getApplication());
        ApplicationLock.activityStopped();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ApplicationLock.activityStarted();
    }

    /**
     * Empty, because the touch listeners handle the close and refresh buttons and consume their
     * events.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row position matches the index in discoveredPrinters and elements2, because
        // showDevices builds the adapter directly from those lists.
        setPrinter(position);
    }
}
