/*
 * Collects a new customer's details, a route position and a gender, checks them, and hands them as
 * string extras to newChargue in "new" mode. Tapping the position or gender label opens a popup
 * list over a translucent backdrop; onItemClick stores the choice in fields and hides the popup.
 * The next button runs validationFields, which also asks customersRepo whether the NIT already
 * exists. It then derives a numeric order from the chosen row of positions and starts the next
 * screen. Lifecycle callbacks report start and stop to ApplicationLock.
 */
package com.evlevik.unoventas.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevik.unoventas.R;
import com.evlevik.unoventas.adapter.ad_menu2c2b;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.clases.ApplicationLock;
import com.evlevik.unoventas.repositories.customersRepo;
import com.evlevik.unoventas.utils.SolicitarPermisoDialog;
import com.evlevik.unoventas.utils.utilidades;

import java.util.ArrayList;

public class newCustomer extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Variables Banderas
     */
    boolean positionOn = false;
    /**
     * Checked before opening either popup and before the next step; while it is true those taps do
     * nothing.
     */
    boolean onLoading = false;
    /**
     * True while the gender popup is shown; together with positionOn it tells the backdrop which
     * popup to close, with position checked first.
     */
    boolean genderOn = false;

    /**
     * Controles
     */
    Context mContext;
    /**
     * Read when the intent is built; name, NIT, neighbourhood, phone and address are required by
     * validationFields, while alias, second address and second phone are sent as entered.
     */
    EditText et_name, et_nit, et_address, et_phone;
    EditText et_address2, et_phone2, et_barrio, et_alias;
    TextView t_dateTime;
    LinearLayout panel_traslucido;
    LinearLayout panel_loading;
    LinearLayout panel_position;
    LinearLayout panel_gender;
    TextView t_position;
    TextView t_gender;
    LinearLayout l_close;
    LinearLayout l_next;
    ListView op_position;
    ListView op_gender;
    ImageButton b_consultar;


    /**
     * Variables Propias
     */
    String customerCodeSelected = "";
    /**
     * Index into positions of the chosen existing customer, used only when customerCodeSelected
     * holds a row code rather than "first" or "last"; -1 until such a row is picked.
     */
    int idCustomerPosition = -1;
    /**
     * Order sent as the "position" extra, recomputed on every accepted press of the next button.
     */
    int realOrder = 0;
    /**
     * Stays -1 until a gender is picked, then becomes 1 or 2 (list index plus one); validation
     * fails while it is negative.
     */
    int genderSelected = -1;
    /**
     * Static handle to the running instance, assigned in onCreate.
     */
    public static newCustomer oNewCustomer;
    /**
     * Rows reloaded from DBHelperAdapter each time the position popup opens; column 0 is stored as
     * the selected code, 1 and 2 are shown as label and description, 3 is parsed as an integer
     * order, and 4 equal to "2" picks the female icon.
     */
    String positions[][];
    ad_menu2c2b adapterPosition;
    ad_menu2c2b adapterGender;
    /**
     * Elapsed-realtime stamp of the last accepted next press, used for a three-second debounce.
     */
    private long mLastClickTime;

    /**
     * Objetos
     */
    customersRepo mCustomersRepo;

    /**
     * Métodos
     */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.new_customer);
        mContext = getApplicationContext();
        // Sets the static handle so other code can reach this instance.
        oNewCustomer = this;
        // Paired with activityStopped in onPause and activityStarted again in onResume and
        // onRestart.
        com.evlevik.unoventas.clases.ApplicationLock.activityStarted();
        mLastClickTime = 0;

        // The location permission request is only made when the activity is not already finishing.
        if (!isFinishing()) {
            SolicitarPermisoDialog mSolicitarPermiso = new SolicitarPermisoDialog();
            mSolicitarPermiso.setmContext(mContext);
            mSolicitarPermiso.setApp(this);
            mSolicitarPermiso.setPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            mSolicitarPermiso.execute();
        }

        /**
         * Controles
         */
        et_name = (EditText) this.findViewById(R.id.et_name);
        et_nit = (EditText) this.findViewById(R.id.et_nit);
        et_address = (EditText) this.findViewById(R.id.et_address);
        et_phone = (EditText) this.findViewById(R.id.et_phone);
        et_address2 = (EditText) this.findViewById(R.id.et_address2);
        et_phone2 = (EditText) this.findViewById(R.id.et_phone2);
        et_barrio = (EditText) this.findViewById(R.id.et_barrio);
        et_alias = (EditText) this.findViewById(R.id.et_alias);
        t_dateTime = (TextView) this.findViewById(R.id.t_dateTime);
        utilidades mManager = new utilidades();
        // Shows the current date and time from utilidades as a read-only header.
        t_dateTime.setText("" + mManager.getDateTime());
        panel_traslucido = (LinearLayout) this.findViewById(R.id.panel_traslucido);
        panel_loading = (LinearLayout) this.findViewById(R.id.panel_loading);
        panel_position = (LinearLayout) this.findViewById(R.id.panel_position);
        panel_gender = (LinearLayout) this.findViewById(R.id.panel_gender);
        l_close = (LinearLayout) this.findViewById(R.id.l_close);
        l_close.setOnClickListener(this);
        // Returning true consumes every touch, so the view's click listener never fires; ACTION_UP
        // closes the screen with a right slide.
        l_close.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // View.setBackground exists only from API level 16, hence the version
                        // guard.
                        if (Build.VERSION.SDK_INT >= 16) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= 16) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        finish();
                        overridePendingTransition(R.anim.right_in, R.anim.right_out);
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= 16) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        ;
                        break;
                }
                return true;
            }
        });

        t_gender = (TextView) this.findViewById(R.id.t_gender);
        t_gender.setOnClickListener(this);
        // The label turns grey while pressed and blue on release, and the popup opens on release
        // only.
        t_gender.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        t_gender.setTextColor(Color.rgb(136, 136, 136));
                        break;
                    case MotionEvent.ACTION_UP:
                        t_gender.setTextColor(Color.rgb(112, 184, 255));
                        if (!onLoading) {
                            showGender();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        ;
                        break;
                }
                return true;
            }
        });

        l_next = (LinearLayout) this.findViewById(R.id.l_next);
        l_next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Example: a press at 10000 ms, then one at 12500 ms, gives 2500 < 3000, so the
                // second is ignored. The stamp is updated even when validation then fails, so a
                // retry after the toast must also wait three seconds.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (!onLoading) {
                    String validation = validationFields();
                    // Compares by reference; it matches because validationFields returns its
                    // untouched "" literal when no check fails.
                    if (validation == "") {
                        // If the position popup was never opened, positions is null, and with no
                        // choice made customerCodeSelected is empty; both lead to the default
                        // order below.
                        if (positions != null && customerCodeSelected.length() > 0) {
                            if (customerCodeSelected.equalsIgnoreCase("first")) {
                                if (positions.length > 0) {
                                    // Placed before the first row: half its order plus one, e.g.
                                    // first order 2000 gives 1001. Integer division drops
                                    // remainders.
                                    realOrder = (Integer.parseInt(positions[0][3]) / 2) + 1;
                                }
                            } else if (customerCodeSelected.equalsIgnoreCase("last")) {
                                if (positions.length > 0) {
                                    // Placed after the last row: its order plus 1000, e.g. 5000
                                    // gives 6000.
                                    realOrder = Integer.parseInt(positions[positions.length - 1][3]) + 1000;
                                }
                            } else {
                                // Choosing the final row behaves like "last", since there is no
                                // following row to split the gap with.
                                if (idCustomerPosition == positions.length - 1) {
                                    realOrder = Integer.parseInt(positions[positions.length - 1][3]) + 1000;
                                } else {
                                    // Midpoint between the chosen row and the next: orders 3000
                                    // and 3400 give (3400 - 3000) / 2 = 200, then 3000 + 200 + 1 =
                                    // 3201.
                                    realOrder = (Integer.parseInt(positions[idCustomerPosition + 1][3]) - Integer.parseInt(positions[idCustomerPosition][3])) / 2;
                                    realOrder = Integer.parseInt(positions[idCustomerPosition][3]) + realOrder + 1;
                                }
                            }
                        } else {
                            // With no positions loaded from the database or no position chosen,
                            // the new customer gets a starting order of 1000.
                            realOrder = 1000;
                        }

                        // Every extra is sent as a string; customerCode is empty and mode is
                        // "new", which newChargue receives along with the computed order and
                        // gender.
                        Intent i = new Intent(newCustomer.this, newChargue.class);
                        i.putExtra("customerCode", "");
                        i.putExtra("name", "" + et_name.getText().toString());
                        i.putExtra("alias", "" + et_alias.getText().toString());
                        i.putExtra("nit", "" + et_nit.getText().toString());
                        i.putExtra("phone", "" + et_phone.getText().toString());
                        i.putExtra("address", "" + et_address.getText().toString());
                        i.putExtra("phone2", "" + et_phone2.getText().toString());
                        i.putExtra("address2", "" + et_address2.getText().toString());
                        i.putExtra("barrio", "" + et_barrio.getText().toString());
                        i.putExtra("position", "" + realOrder);
                        i.putExtra("gender", "" + genderSelected);
                        i.putExtra("mode", "new");
                        startActivity(i);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    } else {
                        // Shows whichever message the last failing check in validationFields set.
                        Toast.makeText(getBaseContext(), "" + validation, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        t_position = (TextView) this.findViewById(R.id.t_position);
        t_position.setOnClickListener(this);
        // Same press feedback as the gender label; release reloads and opens the position list.
        t_position.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        t_position.setTextColor(Color.rgb(136, 136, 136));
                        break;
                    case MotionEvent.ACTION_UP:
                        t_position.setTextColor(Color.rgb(112, 184, 255));
                        if (!onLoading) {
                            showPositions();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        ;
                        break;
                }
                return true;
            }
        });

        panel_traslucido.setOnClickListener(this);
        // A press on the backdrop closes the open popup without changing the stored choice.
        panel_traslucido.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (positionOn) {
                            positionOn = false;
                            panel_traslucido.setVisibility(LinearLayout.INVISIBLE);
                            panel_position.setVisibility(LinearLayout.INVISIBLE);
                        } else if (genderOn) {
                            genderOn = false;
                            panel_traslucido.setVisibility(LinearLayout.INVISIBLE);
                            panel_gender.setVisibility(LinearLayout.INVISIBLE);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= 16) {
                            ;
                        }
                        break;
                }
                return true;
            }
        });

        b_consultar = (ImageButton) this.findViewById(R.id.b_consultar);
        b_consultar.setOnClickListener(this);
        // On release, the NIT lookup screen opens only when the NIT field is non-empty.
        b_consultar.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (validationNit()) {
                            consultar();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        ;
                        break;
                }
                return true;
            }
        });

        op_position = (ListView) this.findViewById(R.id.lm_position);
        op_position.setOnItemClickListener(this);
        op_gender = (ListView) this.findViewById(R.id.lm_gender);
        op_gender.setOnItemClickListener(this);

        // Keeps the soft keyboard hidden when the screen first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Passes the typed NIT to the consulta screen.
     */
    public void consultar() {
        Intent i = new Intent(this, consulta.class);
        i.putExtra("nit", "" + et_nit.getText().toString());
        startActivity(i);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    /**
     * Rebuilds the two-row adapter on each opening; the order male then female matches positions 0
     * and 1 in onItemClick.
     */
    public void showGender() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        genderOn = true;
        panel_gender.setVisibility(LinearLayout.VISIBLE);
        panel_traslucido.setVisibility(LinearLayout.VISIBLE);
        Bitmap male = BitmapFactory.decodeResource(getResources(), R.drawable.icon_user_male);
        Bitmap female = BitmapFactory.decodeResource(getResources(), R.drawable.icon_user_female);

        int tam = 2;
        ArrayList<String> listOption = new ArrayList<String>(tam);
        ArrayList<String> listDescription = new ArrayList<String>(tam);
        ArrayList<String> listColor = new ArrayList<String>(tam);
        Bitmap listPictures[] = new Bitmap[tam];

        listOption.add("" + getResources().getString(R.string.masculino));
        listDescription.add("");
        listColor.add("#78C2FF");
        listPictures[0] = male;

        listOption.add("" + getResources().getString(R.string.femenino));
        listDescription.add("");
        listColor.add("#78C2FF");
        listPictures[1] = female;

        // The three lists and the picture array are parallel, indexed by list row.
        adapterGender = new ad_menu2c2b(this, android.R.layout.simple_list_item_1, listOption, listDescription, listColor, listPictures);
        op_gender.setAdapter(adapterGender);
    }

    /**
     * Reloads positions from the database on each opening, so the list reflects the current rows.
     * The two fixed rows "start" and "end" come first, and each database row follows at its index
     * plus 2.
     */
    public void showPositions() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        positionOn = true;
        panel_position.setVisibility(LinearLayout.VISIBLE);
        panel_traslucido.setVisibility(LinearLayout.VISIBLE);
        // Start index for copying database rows into the list.
        int cont = 0;

        positions = DBHelperAdapter.getCustomerPositions(getApplication());

        Bitmap male = BitmapFactory.decodeResource(getResources(), R.drawable.icon_user_male);
        Bitmap female = BitmapFactory.decodeResource(getResources(), R.drawable.icon_user_female);

        int tam = 2;
        ArrayList<String> listOption = new ArrayList<String>(tam);
        ArrayList<String> listDescription = new ArrayList<String>(tam);
        ArrayList<String> listColor = new ArrayList<String>(tam);
        Bitmap listPictures[] = new Bitmap[tam];

        // With a non-null result, the list has positions.length + 2 rows; e.g. three database rows
        // give five list items, and database row i appears at list row i + 2.
        if (positions != null) {
            tam = positions.length + 2;
            listOption = new ArrayList<String>(tam);
            listDescription = new ArrayList<String>(tam);
            listColor = new ArrayList<String>(tam);
            listPictures = new Bitmap[tam];

            listOption.add("" + getResources().getString(R.string.inicio));
            listDescription.add("" + getResources().getString(R.string.colocar_al_inicio));
            listColor.add("#78C2FF");
            listPictures[0] = male;

            listOption.add("" + getResources().getString(R.string.al_final));
            listDescription.add("" + getResources().getString(R.string.colocal_al_final));
            listColor.add("#78C2FF");
            listPictures[1] = male;

            for (int i = cont; i < tam - 2; i++) {
                listOption.add("" + positions[i][1]);
                listDescription.add("" + positions[i][2]);
                listColor.add("#78C2FF");
                // Column 4 equal to "2", compared case-insensitively, shows the female icon; any
                // other value shows the male icon.
                if (positions[i][4].equalsIgnoreCase("2")) {
                    listPictures[i + 2] = female;
                } else {
                    listPictures[i + 2] = male;
                }
            }
        } else {
            listOption.add("" + getResources().getString(R.string.inicio));
            listDescription.add("" + getResources().getString(R.string.colocar_al_inicio));
            listColor.add("#78C2FF");
            listPictures[0] = male;

            listOption.add("" + getResources().getString(R.string.al_final));
            listDescription.add("" + getResources().getString(R.string.colocal_al_final));
            listColor.add("#78C2FF");
            listPictures[1] = male;
        }
        adapterPosition = new ad_menu2c2b(this, android.R.layout.simple_list_item_1, listOption, listDescription, listColor, listPictures);
        op_position.setAdapter(adapterPosition);
    }

    /**
     * Only checks that the NIT is non-empty after trimming, marking the field red when it is
     * empty; no repository lookup is made here.
     */
    public boolean validationNit() {
        boolean validation = true;
        if (et_nit.getText().toString().trim().length() == 0) {
            et_nit.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            validation = false;
        } else {
            et_nit.setBackground(getResources().getDrawable(R.drawable.custom_select));
        }
        return validation;
    }

    /**
     * Returns false when the repository finds a customer with this NIT, and true otherwise. If the
     * lookup throws, the error is shown as a toast and true is returned, so validation passes.
     */
    public boolean controlNitRepetido() {
        boolean res = true;
        try {
            if (new customersRepo(getApplication()).getCustomersByNitInterface(et_nit.getText().toString()) != null) {
                res = false;
            }
        } catch (Exception ex) {
            Toast.makeText(getBaseContext(), "" + ex, Toast.LENGTH_LONG).show();
        }
        return res;
    }

    /**
     * Runs every check, so each invalid field is marked red, not only the first. The returned
     * message is the one set by the last failing check: a short name together with an empty
     * neighbourhood returns the incomplete-fields text.
     */
    public String validationFields() {

        String validate = "";

        // The name needs at least five characters after trimming; "Ana" fails.
        if (et_name.getText().toString().trim().length() < 5) {
            et_name.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            validate = "El nombre del nuevo cliente debe contener al menos 5 caracteres";
        } else {
            et_name.setBackground(getResources().getDrawable(R.drawable.custom_select));
        }

        if (et_nit.getText().toString().trim().length() == 0) {
            et_nit.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            validate = getResources().getString(R.string.campos_incompletos);
        } else {
            et_nit.setBackground(getResources().getDrawable(R.drawable.custom_select));

            // The duplicate lookup runs only for a non-empty NIT, and it runs on every validation
            // attempt.
            boolean repetido = controlNitRepetido();
            if (!repetido) {
                validate = "Esta ruta ya tiene registrado un cliente con este nit";
            }
        }

        if (et_barrio.getText().toString().trim().length() == 0) {
            et_barrio.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            validate = getResources().getString(R.string.campos_incompletos);
        } else {
            et_barrio.setBackground(getResources().getDrawable(R.drawable.custom_select));
        }

        if (et_phone.getText().toString().trim().length() == 0) {
            et_phone.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            validate = getResources().getString(R.string.campos_incompletos);
        } else {
            et_phone.setBackground(getResources().getDrawable(R.drawable.custom_select));
        }

        if (et_address.getText().toString().trim().length() == 0) {
            et_address.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            validate = getResources().getString(R.string.campos_incompletos);
        } else {
            et_address.setBackground(getResources().getDrawable(R.drawable.custom_select));
        }

        // Gender has no default, so the user must pick one before continuing.
        if (genderSelected < 0) {
            t_gender.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            validate = getResources().getString(R.string.campos_incompletos);
        } else {
            t_gender.setBackground(getResources().getDrawable(R.drawable.custom_select));
        }

        return validate;
    }

    /**
     * Left empty; the touch listeners consume events on these views, and list choices arrive
     * through onItemClick.
     */
    public void onClick(View v) {
    }

    /**
     * Tells the two popup lists apart by view id.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == op_position.getId()) {
            if (position == 0) {
                customerCodeSelected = "first";
                t_position.setText("" + getResources().getString(R.string.inicio));
            } else if (position == 1) {
                customerCodeSelected = "last";
                t_position.setText("" + getResources().getString(R.string.al_final));
            } else {
                // Subtracts the two fixed rows to get the database index; the row's column 0
                // becomes the selected code used by the order calculation.
                idCustomerPosition = position - 2;
                customerCodeSelected = positions[position - 2][0];
                t_position.setText("" + positions[position - 2][1]);
            }
            positionOn = false;
            panel_position.setVisibility(LinearLayout.INVISIBLE);
            panel_traslucido.setVisibility(LinearLayout.INVISIBLE);
        } else if (parent.getId() == op_gender.getId()) {
            if (position == 0) {
                t_gender.setText("" + getResources().getString(R.string.masculino));
            } else if (position == 1) {
                t_gender.setText("" + getResources().getString(R.string.femenino));
            }
            // Maps list row 0 to 1 and row 1 to 2, the value later sent as the "gender" extra.
            genderSelected = position + 1;
            genderOn = false;
            panel_gender.setVisibility(LinearLayout.INVISIBLE);
            panel_traslucido.setVisibility(LinearLayout.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationLock.activityStarted();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The context is handed over before activityStopped is called.
        ApplicationLock.setContext(mContext, getApplication());
        ApplicationLock.activityStopped();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ApplicationLock.activityStarted();
    }

    /**
     * Left empty, so the back key does nothing; the screen closes only through l_close.
     */
    @Override
    public void onBackPressed() {
    }
}
