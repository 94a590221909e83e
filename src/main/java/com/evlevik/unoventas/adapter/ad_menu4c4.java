/*
 * Turns seven parallel string lists, a color list and a bitmap array into list rows, one row per
 * index of elements. getView inflates a row and reads the same index from every list. It keeps the
 * row's TextViews in per-position arrays, then sets their text, the image and the background
 * color. The lists are held by reference, so clearAdapter empties the caller's own lists before
 * asking the list to redraw.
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
 * Every other list and draw must have at least as many entries as elements, since getView reads
 * the same index from each.
 */
public class ad_menu4c4 extends ArrayAdapter<String> {
    Context context;
    ArrayList<String> elements;
    ArrayList<String> elements2;
    ArrayList<String> elements3;
    ArrayList<String> elements4;
    ArrayList<String> elements5;
    ArrayList<String> elements6;
    ArrayList<String> elements7;
    ArrayList<String> color;
    int sizeElements = 0;
    Bitmap[] draw;
    int[] pos_marc;

    TextView[] opcion1;
    TextView[] opcion2;
    TextView[] opcion3;
    TextView[] opcion4;
    TextView[] opcion5;
    TextView[] opcion6;
    TextView[] opcion7;

    /**
     * The TextView arrays and pos_marc get one slot per element present at this call, and
     * sizeElements records that count.
     */
    public ad_menu4c4(Context context, int resource, ArrayList<String> elements,ArrayList<String> elements2,ArrayList<String> elements3,ArrayList<String> elements4,ArrayList<String> elements5,ArrayList<String> elements6,ArrayList<String> elements7, ArrayList<String> color,Bitmap[] draw){
        super(context, resource,elements);
        this.context = context ;
        this.elements = elements ;
        this.elements2 = elements2 ;
        this.elements3 = elements3 ;
        this.elements4 = elements4 ;
        this.elements5 = elements5 ;
        this.elements6 = elements6 ;
        this.elements7 = elements7 ;
        this.color = color;
        sizeElements = elements.size();
        this.draw=draw;
        pos_marc = new int[sizeElements];

        opcion1 = new TextView[sizeElements];
        opcion2 = new TextView[sizeElements];
        opcion3 = new TextView[sizeElements];
        opcion4 = new TextView[sizeElements];
        opcion5 = new TextView[sizeElements];
        opcion6 = new TextView[sizeElements];
        opcion7 = new TextView[sizeElements];
    }

    public int getCount() { return elements.size();}
    public String getItem(int position) {return elements.get(position);}
    public int getPosition(String s){return elements.indexOf(s);}

    /**
     * A new row is inflated on every call and convertView is not used, so the TextViews stored at
     * position are replaced by the newest row built for that index.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = View.inflate(context, R.layout.fila_menu4c4, null);
        String option1 = elements.get(position);
        String option2 = elements2.get(position);
        String option3 = elements3.get(position);
        String option4 = elements4.get(position);
        String option5 = elements5.get(position);
        String option6 = elements6.get(position);
        String option7 = elements7.get(position);

        opcion1[position]=(TextView)row.findViewById(R.id.t_opcion);
        opcion2[position]=(TextView)row.findViewById(R.id.t_opcion2);
        opcion3[position]=(TextView)row.findViewById(R.id.t_opcion3);
        opcion4[position]=(TextView)row.findViewById(R.id.t_opcion4);
        opcion5[position]=(TextView)row.findViewById(R.id.t_opcion5);
        opcion6[position]=(TextView)row.findViewById(R.id.t_opcion6);
        // The seventh list is shown in the view with id t_opcion1.
        opcion7[position]=(TextView)row.findViewById(R.id.t_opcion1);
        ImageView opcion8 = (ImageView) row.findViewById(R.id.im_opcion);
        LinearLayout color2 = (LinearLayout)row.findViewById(R.id.l_color);

        opcion1[position].setText(option1);
        opcion2[position].setText(option2);
        opcion3[position].setText(option3);
        opcion4[position].setText(option4);
        opcion5[position].setText(option5);
        opcion6[position].setText(option6);
        opcion7[position].setText(option7);
        opcion8.setImageBitmap(draw[position]);

        // Color.parseColor takes text such as "#A3D900" and throws IllegalArgumentException on
        // text it cannot parse. A null entry becomes the string "null".
        color2.setBackgroundColor(Color.parseColor("" + color.get(position)));

        return row;
    }

    /**
     * Stores a mark of 1 for the row; position has to be below the length of pos_marc.
     */
    public void changeColor(int position) {
        pos_marc[position] = 1 ;
    }

    /**
     * color and draw are left unchanged. Afterwards getCount returns 0, so no rows are requested
     * until elements is filled again.
     */
    public void clearAdapter() {
        this.elements.clear();
        this.elements2.clear();
        this.elements3.clear();
        this.elements4.clear();
        this.elements5.clear();
        this.elements6.clear();
        this.elements7.clear();
        this.notifyDataSetChanged();
    }
}
