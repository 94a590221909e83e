/*
 * Shows the reports menu: seven rows built through ad_menu2c2 for new loans, registered payments,
 * the day's expenses, withdrawals, incomes, queued sends and customer lookup. The first five rows
 * open operationsDayCloud with an operation extra, the sixth opens queueMenu and the seventh opens
 * consulta. Only the queued-sends row changes its icon, switching to the cancel icon when unsent
 * payments or unsent new customers are counted. A translucent overlay panel absorbs touches, and
 * the screen makes the same ApplicationLock lifecycle calls as the other screens.
 */
package com.evlevik.unoventas.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevik.unoventas.R;
import com.evlevik.unoventas.adapter.ad_menu2c2;
import com.evlevik.unoventas.clases.ApplicationLock;
import com.evlevik.unoventas.repositories.newCustomersRepo;
import com.evlevik.unoventas.repositories.paymentsTwoRepo;
import com.evlevik.unoventas.utils.utilidades;

import java.util.ArrayList;

public class reportList extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener{
    LinearLayout l_close;

    TextView t_dateTime;
    TextView t_title;

    ListView op_list;

    ListView op_route;

    ad_menu2c2 adapterMenu;

    ArrayList elements;
    ArrayList elements2;
    ArrayList colors;

    LinearLayout panel_traslucido;
    LinearLayout panel_route;

    String[][] route;

    boolean onRoute = false;
    int selectedRoute = 0;

    paymentsTwoRepo mPaymentsTwoRepo;
    newCustomersRepo mNewCustomersRepo;

    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_list);
        // Here the activity itself is stored, not the application context used by queueMenu and
        // password, and it is later passed to ApplicationLock.setContext.
        mContext = this;
        mPaymentsTwoRepo = new paymentsTwoRepo(getApplication());
        mNewCustomersRepo = new newCustomersRepo(getApplication());

        // activityStarted also runs in onResume and onRestart, so on a first launch it is called
        // twice before the first onPause.
        ApplicationLock.activityStarted();

        panel_traslucido = (LinearLayout)findViewById(R.id.panel_traslucido);
        panel_route = (LinearLayout)findViewById(R.id.panel_route);

        t_title = (TextView)findViewById(R.id.t_title);

        t_dateTime = (TextView)findViewById(R.id.t_dateTime);
        utilidades mutilidades = new utilidades();
        t_dateTime.setText(""+mutilidades.getDateTime());

        l_close = (LinearLayout)findViewById(R.id.l_close);
        l_close.setOnClickListener(this);
        // Returns true for every event, so the view's click handling never runs; the highlight and
        // the close both happen here.
        l_close.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        // setBackground exists from API 16 (Jelly Bean); older devices skip the
                        // highlight but still close on ACTION_UP.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        break;
                    case MotionEvent.ACTION_UP:

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));

                        // Closes on finger lift wherever it lands; overridePendingTransition
                        // follows finish so the right-slide animation applies to this exit.
                        finish();
                        overridePendingTransition(R.anim.right_in, R.anim.right_out);

                        break;
                }
                return true;
            }
        });

        // onClick is empty, and because the touch listener below returns true the click would not
        // fire anyway.
        panel_traslucido.setOnClickListener(this);
        // Consume touches so they don't reach the views behind the overlay
        panel_traslucido.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // The switch has no effect; the return true after it is what stops the events.
                switch (event.getAction()){
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return true;
            }
        });

        op_list = (ListView)findViewById(R.id.lm_principal);
        op_list.setOnItemClickListener(this);

        // Capacity 7 matches the seven rows; indices in elements, elements2, colors and images
        // must stay in step with the positions handled in onItemClick.
        elements = new ArrayList(7);
        elements2 = new ArrayList(7);
        colors = new ArrayList(7);

        // One decoded bitmap is shared by six of the seven rows.
        Bitmap blue = BitmapFactory.decodeResource(getResources(), R.drawable.m_reports);

        Bitmap[] images = new Bitmap[7];
        elements.add(""+getResources().getString(R.string.nuevos_prestamos));
        elements2.add(""+getResources().getString(R.string.seleccionar));
        colors.add("#78C2FF");
        images[0] = blue;
        elements.add(""+getResources().getString(R.string.pagos_registrados));
        elements2.add(""+getResources().getString(R.string.seleccionar));
        colors.add("#78C2FF");
        images[1] = blue;
        elements.add(""+getResources().getString(R.string.gastos_del_dia));
        elements2.add(""+getResources().getString(R.string.seleccionar));
        colors.add("#78C2FF");
        images[2] = blue;
        elements.add(""+getResources().getString(R.string.retiros));
        elements2.add(""+getResources().getString(R.string.seleccionar));
        colors.add("#78C2FF");
        images[3] = blue;
        elements.add(""+getResources().getString(R.string.ingresos));
        elements2.add(""+getResources().getString(R.string.seleccionar));
        colors.add("#78C2FF");
        images[4] = blue;
        elements.add(""+getResources().getString(R.string.envíos_en_cola));
        elements2.add(""+getResources().getString(R.string.seleccionar));
        colors.add("#78C2FF");
        // Only payments and new customers are checked here, so queued expenses, which queueMenu
        // does flag, leave this icon unchanged. Example: zero unsent payments and one unsent new
        // customer still give the cancel icon.
        if(mPaymentsTwoRepo.GetPaymentsTwoNotSendInterfaceCount(0) > 0 || mNewCustomersRepo.GetNewCustomersNotSendInterfaceCount(0) > 0) {
            // The cancel bitmap is decoded only in this branch, so it is never loaded when both
            // counts are zero.
            Bitmap mblue = BitmapFactory.decodeResource(getResources(), R.drawable.ico_cancel);
            images[5] = mblue;
        }else
            images[5] = blue;
        elements.add(""+getResources().getString(R.string.consultar_cliente));
        elements2.add(""+getResources().getString(R.string.seleccionar));
        colors.add("#78C2FF");
        images[6] = blue;
        // simple_list_item_1 is passed as the layout resource, and the four parallel structures
        // supply each row's content by index.
        adapterMenu = new ad_menu2c2(this, android.R.layout.simple_list_item_1, elements, elements2, colors, images);
        op_list.setAdapter(adapterMenu);

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Compares parent ids to tell which list was tapped; in onCreate only op_list gets this
        // listener.
        if (parent.getId() == op_list.getId()) {
            //Carga la opcion seleccionada del menu
            switch (position) {
                // Positions follow the row order built in onCreate. Rows 0 to 4 all open
                // operationsDayCloud and differ only in the operation extra: news, payments,
                // expenses, withdrawals, incomes.
                case 0:
                    Intent openPrest = new Intent(this, operationsDayCloud.class);
                    openPrest.putExtra("operation", "news");
                    startActivity(openPrest);
                    this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    break;
                case 1:
                    Intent openPay = new Intent(this, operationsDayCloud.class);
                    openPay.putExtra("operation", "payments");
                    startActivity(openPay);
                    this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    break;
                case 2:
                    Intent openExp = new Intent(this, operationsDayCloud.class);
                    openExp.putExtra("operation", "expenses");
                    startActivity(openExp);
                    this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    break;
                case 3:
                    Intent anRoutes = new Intent(this, operationsDayCloud.class);
                    anRoutes.putExtra("operation", "withdrawals");
                    startActivity(anRoutes);
                    this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    break;
                case 4:
                    Intent openIncome = new Intent(this, operationsDayCloud.class);
                    openIncome.putExtra("operation", "incomes");
                    startActivity(openIncome);
                    this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    break;
                case 5:
                    // Row 5 opens queueMenu, which splits the queued sends into payments, new
                    // loans and expenses, each with its own icon.
                    startActivity(new Intent(this, queueMenu.class));
                    this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    break;
                case 6:
                    // Row 6 opens consulta with no extras; any position above 6 falls through the
                    // switch and does nothing.
                    startActivity(new Intent(this, consulta.class));
                    this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    break;
            }
        } else if(parent.getId() == op_route.getId()){
            panel_route.setVisibility(View.INVISIBLE);
            panel_traslucido.setVisibility(View.INVISIBLE);
            onRoute = false;
            selectedRoute = Integer.parseInt(""+route[position][0]);
            t_title.setText(""+route[position][1]);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key closes with the same right-slide animation as the close bar.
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
        // setContext runs before activityStopped and receives the activity stored in onCreate.
        ApplicationLock.setContext(mContext, getApplication());
        ApplicationLock.activityStopped();
    }
    @Override
    public void onRestart() { // Called after it is stopped and just prior to being started
        super.onRestart();
        ApplicationLock.activityStarted();
    }
}
