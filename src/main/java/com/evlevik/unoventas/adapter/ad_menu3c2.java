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
 * Three-label row adapter with an icon and colour strip. All lists are read by the same position.
 */
@SuppressWarnings("deprecation")
public class ad_menu3c2 extends ArrayAdapter<String>{
	
	Context context;
	ArrayList<String> elements;
	ArrayList<String> elements2;
	ArrayList<String> elements3;
	ArrayList<String> color;
	Bitmap[] draw;
	TextView[] opcion1, opcion2, opcion3;
	int[] pos_marc;
	int sizeElements=0;
	
	public ad_menu3c2(Context contexto, int layout, ArrayList<String> elementos1, ArrayList<String> elementos2,ArrayList<String> elementos3, ArrayList<String> color, Bitmap[] draw) {
		super(contexto, layout, elementos1);
		this.context = contexto;
		this.elements = elementos1;
		this.elements2 = elementos2;
		this.elements3 = elementos3;
		this.color = color;
		this.sizeElements = elementos1.size();
		this.draw=draw;
		// The arrays are sized from the first list once, at construction. The other lists must be
		// at least that long.
		pos_marc = new int[sizeElements];
		opcion1 = new TextView[sizeElements];
		opcion2 = new TextView[sizeElements];
		opcion3 = new TextView[sizeElements];
	}
	@Override
	public int getCount() {
		return elements.size();
	}
	@Override
	public String getItem(int position) {
		return elements.get(position);
	}
	@Override
	public int getPosition(String elemento) {
		return elements.indexOf(elemento);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View item = View.inflate(context, R.layout.fila_menu3c2, null);
		String lblItem = elements.get(position);
		String lblItem2 = elements2.get(position);
		String lblItem3 = elements3.get(position);
		opcion1[position] = (TextView) item.findViewById(R.id.t_opcion);
		opcion2[position] = (TextView) item.findViewById(R.id.t_opcion2);
		opcion3[position] = (TextView) item.findViewById(R.id.t_opcion3);
		ImageView icono = (ImageView) item.findViewById(R.id.im_opcion);
		LinearLayout lcolor = (LinearLayout) item.findViewById(R.id.l_color);
		opcion1[position].setText(lblItem);
		opcion2[position].setText(lblItem2);
		opcion3[position].setText(lblItem3);
		icono.setImageBitmap(this.draw[position]);
		// Entries must be parseable colours such as "#RRGGBB". A null entry becomes "null" and
		// throws.
		lcolor.setBackgroundColor(Color.parseColor(""+color.get(position)));
		return item;
	}
	public void changeColor(int pos){
		pos_marc[pos]=1;
	}
	/**
	 * Empties the three label lists, which are shared with the caller. Colours and bitmaps stay as
	 * they are.
	 */
	public void clearAdapter() {
	    this.elements.clear();
	    this.elements2.clear();
	    this.elements3.clear();
	    // Refreshes the view after clearing. getCount follows the first list only.
	    notifyDataSetChanged();
	}
}
