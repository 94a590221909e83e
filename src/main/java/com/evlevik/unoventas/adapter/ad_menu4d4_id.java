/*
 * Turns eleven parallel string lists, a color list and a bitmap array into list rows, one per
 * index of elements. Each getView call first runs ensureCapacity with the current count, so the
 * per-position TextView arrays and pos_marc are at least as long as the list. It then inflates a
 * row, reads the same index from all eleven lists and fills eleven TextViews, an image and a
 * background color. The lists are kept by reference, so clearAdapter empties the caller's lists
 * before notifying the list view.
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
 * elements decides how many rows exist; the other ten lists, color and draw need at least as many
 * entries.
 */
public class ad_menu4d4_id extends ArrayAdapter<String> {
    Context context;
    ArrayList<String> elements;
    ArrayList<String> elements2;
    ArrayList<String> elements3;
    ArrayList<String> elements4;
    ArrayList<String> elements5;
    ArrayList<String> elements6;
    ArrayList<String> elements7;
    ArrayList<String> elements8;
    ArrayList<String> elements9;
    ArrayList<String> elements10;
    ArrayList<String> elements11;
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
    TextView[] opcion9;
    TextView[] opcion10;
    TextView[] opcion11;

    /**
     * Every argument list is stored as given, not copied, so later changes made by the caller show
     * up in getCount and getView.
     */
    public ad_menu4d4_id(Context context, int resource, ArrayList<String> elements,ArrayList<String> elements2,ArrayList<String> elements3,ArrayList<String> elements4,ArrayList<String> elements5,ArrayList<String> elements6,ArrayList<String> elements7,ArrayList<String> elements8,ArrayList<String> elements9,ArrayList<String> elements10,ArrayList<String> elements11, ArrayList<String> color,Bitmap[] draw){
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
        this.elements9 = elements9 ;
        this.elements10 = elements10 ;
        this.elements11 = elements11 ;
        this.color = color;
        sizeElements = elements.size();
        this.draw=draw;
        // Sized at the initial count; getView grows them when rows are added after construction.
        pos_marc = new int[sizeElements];

        opcion1 = new TextView[sizeElements];
        opcion2 = new TextView[sizeElements];
        opcion3 = new TextView[sizeElements];
        opcion4 = new TextView[sizeElements];
        opcion5 = new TextView[sizeElements];
        opcion6 = new TextView[sizeElements];
        opcion7 = new TextView[sizeElements];
        opcion8 = new TextView[sizeElements];
        opcion9 = new TextView[sizeElements];
        opcion10 = new TextView[sizeElements];
        opcion11 = new TextView[sizeElements];

    }

    public int getCount() { return elements.size();}
    public String getItem(int position) {return elements.get(position);}
    public int getPosition(String s){return elements.indexOf(s);}

    /**
     * A new row is inflated for each call and convertView is not reused, so the arrays keep the
     * views of the latest row built at each index.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = View.inflate(context, R.layout.fila_menu4d4_id, null);
        // Growing happens before any array is indexed, so a row added after construction still has
        // a slot at position.
        ensureCapacity(getCount());
        String option1 = elements.get(position);
        String option2 = elements2.get(position);
        String option3 = elements3.get(position);
        String option4 = elements4.get(position);
        String option5 = elements5.get(position);
        String option6 = elements6.get(position);
        String option7 = elements7.get(position);
        String option8 = elements8.get(position);
        String option9 = elements9.get(position);
        String option10 = elements10.get(position);
        String option11 = elements11.get(position);

        opcion1[position]=(TextView)row.findViewById(R.id.t_opcion);
        opcion2[position]=(TextView)row.findViewById(R.id.t_opcion2);
        opcion3[position]=(TextView)row.findViewById(R.id.t_opcion3);
        opcion4[position]=(TextView)row.findViewById(R.id.t_opcion4);
        opcion5[position]=(TextView)row.findViewById(R.id.t_opcion5);
        opcion6[position]=(TextView)row.findViewById(R.id.t_opcion6);
        // Ids and list order differ here: opcion7 shows in t_opcion1 and opcion8 in t_opcion7,
        // while opcion9 to opcion11 match t_opcion9 to t_opcion11.
        opcion7[position]=(TextView)row.findViewById(R.id.t_opcion1);
        opcion8[position]=(TextView)row.findViewById(R.id.t_opcion7);
        opcion9[position]=(TextView)row.findViewById(R.id.t_opcion9);
        opcion10[position]=(TextView)row.findViewById(R.id.t_opcion10);
        opcion11[position]=(TextView)row.findViewById(R.id.t_opcion11);
        ImageView opcion12 = (ImageView) row.findViewById(R.id.im_opcion);
        LinearLayout color2 = (LinearLayout)row.findViewById(R.id.l_colorfila_menu4d4);

        opcion1[position].setText(option1);
        opcion2[position].setText(option2);
        opcion3[position].setText(option3);
        opcion4[position].setText(option4);
        opcion5[position].setText(option5);
        opcion6[position].setText(option6);
        opcion7[position].setText(option7);
        opcion8[position].setText(option8);
        opcion9[position].setText(option9);
        opcion10[position].setText(option10);
        opcion11[position].setText(option11);
        // draw is indexed directly, so it must cover every row position.
        opcion12.setImageBitmap(draw[position]);

        // parseColor accepts text such as "#F1BB5B" and throws IllegalArgumentException on
        // anything it cannot parse.
        color2.setBackgroundColor(Color.parseColor("" + color.get(position)));

        return row;
    }

    /**
     * Grows every per-position array to size when size exceeds the current capacity, and otherwise
     * does nothing; arrays never shrink, even after clearAdapter. For example, an adapter built
     * with 4 rows that now holds 6 gets arrays of length 6 whose first 4 slots keep their values
     * and whose new slots start as null or 0. sizeElements then records the new capacity.
     */
    private void ensureCapacity(int size) {
        // opcion1 stands for all arrays, because they are always created and resized together and
        // so share one length.
        if (size <= opcion1.length) return;
        pos_marc = Arrays.copyOf(pos_marc, size);
        opcion1 = Arrays.copyOf(opcion1, size);
        opcion2 = Arrays.copyOf(opcion2, size);
        opcion3 = Arrays.copyOf(opcion3, size);
        opcion4 = Arrays.copyOf(opcion4, size);
        opcion5 = Arrays.copyOf(opcion5, size);
        opcion6 = Arrays.copyOf(opcion6, size);
        opcion7 = Arrays.copyOf(opcion7, size);
        opcion8 = Arrays.copyOf(opcion8, size);
        opcion9 = Arrays.copyOf(opcion9, size);
        opcion10 = Arrays.copyOf(opcion10, size);
        opcion11 = Arrays.copyOf(opcion11, size);
        sizeElements = size;
    }

    /**
     * Writes 1 at position in pos_marc; position must be below its length.
     */
    public void changeColor(int position) {
        pos_marc[position] = 1 ;
    }

    /**
     * color and draw keep their contents; once elements is empty, getCount returns 0.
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
        this.elements9.clear();
        this.elements10.clear();
        this.elements11.clear();
        this.notifyDataSetChanged();
    }
}
