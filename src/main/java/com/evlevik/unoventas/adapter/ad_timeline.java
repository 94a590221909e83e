/*
 * Builds timeline rows from four parallel string lists and a bitmap array, one row per entry of
 * option1. getView fills a time text, two option texts and an image from the same index. It then
 * colors the row from the type list, mapping "1", "2" and "3" to fixed colors and any other value
 * to a fourth.
 */
package com.evlevik.unoventas.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevik.unoventas.R;

import java.util.ArrayList;

/**
 * option1 decides the row count; time, option2, type and draw must each have at least as many
 * entries.
 */
public class ad_timeline extends ArrayAdapter<String> {

    Context mContext;
    ArrayList<String> time,option1,option2,type;
    Bitmap[] draw;

    String[] colors = {"#A3D900","#FE8986","#70B8FF","#F1BB5B","#CC99FF"};

    TextView[] t_time;
    TextView[] t_option1;
    TextView[] t_option2;

    /**
     * The base adapter gets no list, so count and item lookups come from the overrides reading
     * option1.
     */
    public ad_timeline(Context context, int resource, ArrayList<String> time,ArrayList<String> option1,ArrayList<String> option2,ArrayList<String> type, Bitmap[] draw) {
        super(context, resource);
        this.mContext = context ;
        this.time = time ;
        this.option1 = option1 ;
        this.option2 = option2 ;
        this.type = type ;
        this.draw = draw;

        // Arrays are sized once from option1 here; getView writes at position into them.
        t_time = new TextView[option1.size()];
        t_option1 = new TextView[option1.size()];
        t_option2 = new TextView[option1.size()];

    }

    public int getCount() { return option1.size();}
    public String getItem(int position) {return option1.get(position);}
    public int getPosition(String s){return option1.indexOf(s);}

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = View.inflate(mContext, R.layout.fila_timeline, null);

        t_time[position] = (TextView)row.findViewById(R.id.t_time);
        t_option1[position] = (TextView)row.findViewById(R.id.t_option1);
        t_option2[position] = (TextView)row.findViewById(R.id.t_option2);

        ImageView img = (ImageView)row.findViewById(R.id.img_panel);
        LinearLayout color2 = (LinearLayout)row.findViewById(R.id.l_color);

        t_time[position].setText(time.get(position));
        t_option1[position].setText(option1.get(position));
        t_option2[position].setText(option2.get(position));
        img.setImageBitmap(draw[position]);

        // Example: a type of "3" picks colors[2], "#70B8FF", while "4" or any other text falls to
        // colors[3], "#F1BB5B".
        if(type.get(position).toString().equals("1")){
            color2.setBackgroundColor(Color.parseColor("" + colors[0]));
        }
        else if(type.get(position).toString().equals("2")){
            color2.setBackgroundColor(Color.parseColor("" + colors[1]));
        }
        else if(type.get(position).toString().equals("3")){
            color2.setBackgroundColor(Color.parseColor("" + colors[2]));
        }else{
            color2.setBackgroundColor(Color.parseColor("" + colors[3]));
        }

        return row;
    }
}
