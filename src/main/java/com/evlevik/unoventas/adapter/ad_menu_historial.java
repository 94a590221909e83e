/*
 * Turns eight parallel string lists, a color list and a bitmap array into list rows, one per index
 * of elements. getView first calls ensureSize with the current length of elements so the
 * per-position TextView arrays and pos_marc have a slot for every row. It then inflates a row,
 * fills eight TextViews, an image and a background color from the same index of each list, and
 * returns it. clearAdapter empties the lists the caller passed in and triggers a redraw.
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
 * elements sets the row count; elements1 to elements7, color and draw must each hold at least that
 * many entries.
 */
public class ad_menu_historial extends ArrayAdapter<String> {
    Context context;
    ArrayList<String> elements;
    ArrayList<String> elements1;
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

    TextView[] opcion;
    TextView[] opcion1;
    TextView[] opcion2;
    TextView[] opcion3;
    TextView[] opcion4;
    TextView[] opcion5;
    TextView[] opcion6;
    TextView[] opcion7;

    /**
     * References are stored as passed, so the adapter and the caller share the same lists.
     */
    public ad_menu_historial(Context context, int resource, ArrayList<String> elements,ArrayList<String> elements1,ArrayList<String> elements2,ArrayList<String> elements3,ArrayList<String> elements4,ArrayList<String> elements5,ArrayList<String> elements6,ArrayList<String> elements7, ArrayList<String> color,Bitmap[] draw){
        super(context, resource,elements);
        this.context = context ;
        this.elements = elements ;
        this.elements1 = elements1 ;
        this.elements2 = elements2 ;
        this.elements3 = elements3 ;
        this.elements4 = elements4 ;
        this.elements5 = elements5 ;
        this.elements6 = elements6 ;
        this.elements7 = elements7 ;
        this.color = color;
        sizeElements = elements.size();
        this.draw=draw;
        // Arrays start at the size of elements at construction and grow in getView when needed.
        pos_marc = new int[sizeElements];

        opcion = new TextView[sizeElements];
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
     * Each call inflates a new row without using convertView, so stored TextViews are replaced by
     * those of the newest row at that index.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = View.inflate(context, R.layout.fila_menu_historial, null);
        // Runs before any array is indexed so that rows added after construction have a slot.
        ensureSize(elements.size());
        String option = elements.get(position);
        String option1 = elements1.get(position);
        String option2 = elements2.get(position);
        String option3 = elements3.get(position);
        String option4 = elements4.get(position);
        String option5 = elements5.get(position);
        String option6 = elements6.get(position);
        String option7 = elements7.get(position);

        // Here list index and view id match directly, from opcion with t_opcion through opcion7
        // with t_opcion7.
        opcion[position]=(TextView)row.findViewById(R.id.t_opcion);
        opcion1[position]=(TextView)row.findViewById(R.id.t_opcion1);
        opcion2[position]=(TextView)row.findViewById(R.id.t_opcion2);
        opcion3[position]=(TextView)row.findViewById(R.id.t_opcion3);
        opcion4[position]=(TextView)row.findViewById(R.id.t_opcion4);
        opcion5[position]=(TextView)row.findViewById(R.id.t_opcion5);
        opcion6[position]=(TextView)row.findViewById(R.id.t_opcion6);
        opcion7[position]=(TextView)row.findViewById(R.id.t_opcion7);
        ImageView opcion8 = (ImageView) row.findViewById(R.id.im_opcion);
        LinearLayout color2 = (LinearLayout)row.findViewById(R.id.l_color);

        opcion[position].setText(option);
        opcion1[position].setText(option1);
        opcion2[position].setText(option2);
        opcion3[position].setText(option3);
        opcion4[position].setText(option4);
        opcion5[position].setText(option5);
        opcion6[position].setText(option6);
        opcion7[position].setText(option7);
        opcion8.setImageBitmap(draw[position]);

        // parseColor needs text such as "#CC99FF" and throws IllegalArgumentException if it cannot
        // parse the entry.
        color2.setBackgroundColor(Color.parseColor("" + color.get(position)));

        return row;
    }

    /**
     * Sets a mark of 1 for the row; position must lie below the length of pos_marc.
     */
    public void changeColor(int position) {
        pos_marc[position] = 1 ;
    }

    /**
     * Copies every array to length n only when n is larger than the current capacity; smaller or
     * equal sizes return at once, so the arrays never shrink. For example, with capacity 2 and 4
     * elements, all arrays become length 4, and slots 0 and 1 keep their views while slots 2 and 3
     * start as null or 0. sizeElements is updated to n.
     */
    private void ensureSize(int n) {
        if (n <= opcion.length) return;
        sizeElements = n;
        pos_marc = Arrays.copyOf(pos_marc, n);
        opcion = Arrays.copyOf(opcion, n);
        opcion1 = Arrays.copyOf(opcion1, n);
        opcion2 = Arrays.copyOf(opcion2, n);
        opcion3 = Arrays.copyOf(opcion3, n);
        opcion4 = Arrays.copyOf(opcion4, n);
        opcion5 = Arrays.copyOf(opcion5, n);
        opcion6 = Arrays.copyOf(opcion6, n);
        opcion7 = Arrays.copyOf(opcion7, n);
    }

    /**
     * Only the text lists are cleared; color and draw stay unchanged.
     */
    public void clearAdapter() {
        this.elements.clear();
        this.elements1.clear();
        this.elements2.clear();
        this.elements3.clear();
        this.elements4.clear();
        this.elements5.clear();
        this.elements6.clear();
        this.elements7.clear();
        this.notifyDataSetChanged();
    }
}
