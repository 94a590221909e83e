/*
 * Shows a three-row menu of queued uploads, namely payments, new loans and expenses, through the
 * ad_menu2c2 adapter. The adapter is fed parallel lists of titles, subtitles, colors and icons.
 * Each row's icon becomes the cancel icon when its repository reports a not-sent count above zero,
 * and the reports icon otherwise. Tapping a row opens queueList with an operation extra of
 * payments, news or expenses. The close bar and the back key both finish with a right-slide
 * animation.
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
import com.evlevik.unoventas.repositories.expensesRepo;
import com.evlevik.unoventas.repositories.newCustomersRepo;
import com.evlevik.unoventas.repositories.paymentsTwoRepo;
import com.evlevik.unoventas.utils.utilidades;

import java.util.ArrayList;

public class queueMenu extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener{
    LinearLayout l_close;

    TextView t_dateTime;
    TextView t_title;

    ListView op_list;

    ad_menu2c2 adapterMenu;

    /**
     * Parallel lists: index i in elements, elements2, colors and the images array describes row i,
     * and onItemClick relies on that same order.
     */
    ArrayList elements;
    ArrayList elements2;
    ArrayList colors;

    paymentsTwoRepo mPaymentsTwoRepo;
    newCustomersRepo mNewCustomersRepo;

    /**
     * Holds the most recently created instance; it is set in onCreate and not cleared in this
     * class.
     */
    public static queueMenu oQueueMenu;

    /**
     * Application context, captured in onCreate and handed to ApplicationLock.setContext in
     * onPause.
     */
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_list);
        mContext = getApplicationContext();
        mPaymentsTwoRepo = new paymentsTwoRepo(getApplication());
        mNewCustomersRepo = new newCustomersRepo(getApplication());
        oQueueMenu = this;
        ApplicationLock.activityStarted();

        t_title = (TextView)findViewById(R.id.t_title);
        t_title.setText(""+getResources().getString(R.string.envíos_en_cola));

        t_dateTime = (TextView)findViewById(R.id.t_dateTime);
        utilidades mutilidades = new utilidades();
        t_dateTime.setText(""+mutilidades.getDateTime());

        l_close = (LinearLayout)findViewById(R.id.l_close);
        l_close.setOnClickListener(this);
        // Returns true for every event, so the view's click handling never runs; lifting the
        // finger closes the screen wherever it lands.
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

                        finish();
                        overridePendingTransition(R.anim.right_in, R.anim.right_out);

                        break;
                }
                return true;
            }
        });

        op_list = (ListView)findViewById(R.id.lm_principal);
        op_list.setOnItemClickListener(this);

        // Within this class loadMenu runs only here, so the icons show the counts at creation time
        // and are not refreshed in onResume or onRestart.
        loadMenu();

    }

    /**
     * Rebuilds the three lists and the icon array from scratch, then sets a new adapter, so
     * calling it again replaces the rows instead of appending to them.
     */
    public void loadMenu(){
        elements = new ArrayList(3);
        elements2 = new ArrayList(3);
        colors = new ArrayList(3);

        // Each bitmap is decoded once, and each row shares whichever of the two it is given.
        Bitmap blue = BitmapFactory.decodeResource(getResources(), R.drawable.m_reports);

        Bitmap neg = BitmapFactory.decodeResource(getResources(), R.drawable.ico_cancel);

        // Sized for exactly three rows; a fourth row would need this array enlarged as well as a
        // new case in onItemClick.
        Bitmap[] images = new Bitmap[3];

        //Pagos
        elements.add(""+getResources().getString(R.string.pagos));
        elements2.add(""+getResources().getString(R.string.seleccionar));
        colors.add("#78C2FF");
        // Example: two unsent payments give a count of 2, which is above zero, so row 0 shows the
        // cancel icon; a count of 0 keeps the reports icon.
        if (mPaymentsTwoRepo.GetPaymentsTwoNotSendInterfaceCount(0) > 0)
            images[0] = neg;
        else
            images[0] = blue;
        //Prestamos
        elements.add(""+getResources().getString(R.string.nuevos_prestamos));
        elements2.add(""+getResources().getString(R.string.seleccionar));
        colors.add("#78C2FF");
        if (mNewCustomersRepo.GetNewCustomersNotSendInterfaceCount(0) > 0)
            images[1] = neg;
        else
            images[1] = blue;
        //Gastos
        elements.add(""+getResources().getString(R.string.gastos));
        elements2.add(""+getResources().getString(R.string.seleccionar));
        colors.add("#78C2FF");
        // The expenses repository is created on the spot here, while the other two are held in
        // fields from onCreate.
        if (new expensesRepo(getApplication()).GetExpensesNotSendInterfaceCount(0) > 0)
            images[2] = neg;
        else
            images[2] = blue;
        adapterMenu = new ad_menu2c2(this, android.R.layout.simple_list_item_1, elements, elements2, colors, images);
        op_list.setAdapter(adapterMenu);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int i, long l) {
        // Positions follow the loadMenu order: 0 payments, 1 new loans, 2 expenses; any other
        // position does nothing.
        switch (i) {
            case 0:
                //Pagos
                Intent openPay = new Intent(this, queueList.class);
                // The operation extra names the queue to open, and this menu uses three values:
                // payments, news and expenses.
                openPay.putExtra("operation", "payments");
                startActivity(openPay);
                // The left-slide entry animation mirrors the right-slide one used when closing.
                this.overridePendingTransition(R.anim.left_in, R.anim.left_out);

                break;
            case 1:
                //Prestamos
                Intent openPrest = new Intent(this, queueList.class);
                openPrest.putExtra("operation", "news");
                startActivity(openPrest);
                this.overridePendingTransition(R.anim.left_in, R.anim.left_out);

                break;
            case 2:
                //Gastos
                Intent openExp = new Intent(this, queueList.class);
                openExp.putExtra("operation", "expenses");
                startActivity(openExp);
                this.overridePendingTransition(R.anim.left_in, R.anim.left_out);

                break;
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
        // setContext runs before activityStopped, with the application context stored in onCreate.
        ApplicationLock.setContext(mContext, getApplication());
        ApplicationLock.activityStopped();
    }
    @Override
    public void onRestart() { // Called after it is stopped and just prior to being started
        super.onRestart();
        ApplicationLock.activityStarted();
    }
}
