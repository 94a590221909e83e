/*
 * Turns eight parallel string lists, a color list and a bitmap array into list rows, one per index
 * of elements. getView first makes sure the per-position TextView arrays and pos_marc reach the
 * current list length. It then inflates a row, reads the same index from every list and fills
 * eight TextViews, an image and a background color. The lists are held by reference, so
 * clearAdapter empties the caller's lists and triggers a redraw.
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
import java.util.Arrays;

/**
 * elements sets the row count; elements2 to elements8, color and draw must hold at least that many
 * entries for getView to read them.
 */
public class ad_menu4d4 extends ArrayAdapter<String> {
    Context context;
    ArrayList<String> elements;
    ArrayList<String> elements2;
    ArrayList<String> elements3;
    ArrayList<String> elements4;
    ArrayList<String> elements5;
    ArrayList<String> elements6;
    ArrayList<String> elements7;
    ArrayList<String> elements8;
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
    TextView[] opcion8;

    public ad_menu4d4(Context context, int resource, ArrayList<String> elements,ArrayList<String> elements2,ArrayList<String> elements3,ArrayList<String> elements4,ArrayList<String> elements5,ArrayList<String> elements6,ArrayList<String> elements7,ArrayList<String> elements8, ArrayList<String> color,Bitmap[] draw){
        super(context, resource,elements);
        this.context = context ;
        this.elements = elements ;
        this.elements2 = elements2 ;
        this.elements3 = elements3 ;
        this.elements4 = elements4 ;
        this.elements5 = elements5 ;
        this.elements6 = elements6 ;
        this.elements7 = elements7 ;
        this.elements8 = elements8 ;
        this.color = color;
        sizeElements = elements.size();
        this.draw=draw;
        // Sized from the starting list length; getView grows them when the list gets longer.
        pos_marc = new int[sizeElements];

        opcion1 = new TextView[sizeElements];
        opcion2 = new TextView[sizeElements];
        opcion3 = new TextView[sizeElements];
        opcion4 = new TextView[sizeElements];
        opcion5 = new TextView[sizeElements];
        opcion6 = new TextView[sizeElements];
        opcion7 = new TextView[sizeElements];
        opcion8 = new TextView[sizeElements];
    }

    /**
     * Count and lookups depend only on elements; the other lists are read only while building a
     * row.
     */
    public int getCount() { return elements.size();}
    public String getItem(int position) {return elements.get(position);}
    public int getPosition(String s){return elements.indexOf(s);}

    /**
     * Each call inflates a fresh row and ignores convertView, so the arrays always hold the views
     * of the most recently built row for each index.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = View.inflate(context, R.layout.fila_menu4d4, null);
        // When position is past the stored capacity, every array is copied to the current elements
        // size. Arrays.copyOf keeps earlier entries and pads the rest with null or 0. For example,
        // an adapter built with 3 elements that now holds 5 grows all arrays to length 5 on the
        // call for position 3, and slots 0 to 2 are kept. Checking only opcion1 is enough because
        // all the arrays are always resized together.
        if (position >= opcion1.length) {
            int n = elements.size();
            pos_marc = Arrays.copyOf(pos_marc, n);
            opcion1 = Arrays.copyOf(opcion1, n);
            opcion2 = Arrays.copyOf(opcion2, n);
            opcion3 = Arrays.copyOf(opcion3, n);
            opcion4 = Arrays.copyOf(opcion4, n);
            opcion5 = Arrays.copyOf(opcion5, n);
            opcion6 = Arrays.copyOf(opcion6, n);
            opcion7 = Arrays.copyOf(opcion7, n);
            opcion8 = Arrays.copyOf(opcion8, n);
        }
        String option1 = elements.get(position);
        String option2 = elements2.get(position);
        String option3 = elements3.get(position);
        String option4 = elements4.get(position);
        String option5 = elements5.get(position);
        String option6 = elements6.get(position);
        String option7 = elements7.get(position);
        String option8 = elements8.get(position);

        opcion1[position]=(TextView)row.findViewById(R.id.t_opcion);
        opcion2[position]=(TextView)row.findViewById(R.id.t_opcion2);
        opcion3[position]=(TextView)row.findViewById(R.id.t_opcion3);
        opcion4[position]=(TextView)row.findViewById(R.id.t_opcion4);
        opcion5[position]=(TextView)row.findViewById(R.id.t_opcion5);
        opcion6[position]=(TextView)row.findViewById(R.id.t_opcion6);
        // opcion7 is bound to t_opcion1 and opcion8 to t_opcion7, so list order does not follow
        // the view ids one to one.
        opcion7[position]=(TextView)row.findViewById(R.id.t_opcion1);
        opcion8[position]=(TextView)row.findViewById(R.id.t_opcion7);
        ImageView opcion9 = (ImageView) row.findViewById(R.id.im_opcion);
        LinearLayout color2 = (LinearLayout)row.findViewById(R.id.l_colorfila_menu4d4);

        opcion1[position].setText(option1);
        opcion2[position].setText(option2);
        opcion3[position].setText(option3);
        opcion4[position].setText(option4);
        opcion5[position].setText(option5);
        opcion6[position].setText(option6);
        opcion7[position].setText(option7);
        opcion8[position].setText(option8);
        opcion9.setImageBitmap(draw[position]);

        // parseColor needs a parsable color string such as "#70B8FF" and throws
        // IllegalArgumentException otherwise.
        color2.setBackgroundColor(Color.parseColor("" + color.get(position)));

        return row;
    }

    /**
     * Writes 1 into pos_marc at position, which must be below its current length.
     */
    public void changeColor(int position) {
        pos_marc[position] = 1 ;
    }

    /**
     * Only the text lists are emptied; color and draw stay as they are.
     */
    public void clearAdapter() {
        this.elements.clear();
        this.elements2.clear();
        this.elements3.clear();
        this.elements4.clear();
        this.elements5.clear();
        this.elements6.clear();
        this.elements7.clear();
        this.elements8.clear();
        this.notifyDataSetChanged();
    }
}
