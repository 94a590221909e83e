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
 * Six-label row adapter with an icon and colour strip. All six lists, the colour list and the
 * bitmap array are read at the same position.
 */
@SuppressWarnings("deprecation")
public class ad_menu4c2 extends ArrayAdapter<String>{
	
	Context context;
	ArrayList<String> elements;
	ArrayList<String> elements2;
	ArrayList<String> elements3;
	ArrayList<String> elements4;
	ArrayList<String> elements5;
	ArrayList<String> elements6;
	ArrayList<String> color;
	Bitmap[] draw;
	TextView[] opcion1, opcion2, opcion3, opcion4, opcion5, opcion6;
	int[] pos_marc;
	int sizeElements=0;
	
	public ad_menu4c2(Context contexto, int layout, ArrayList<String> elementos1, ArrayList<String> elementos2,ArrayList<String> elementos3, ArrayList<String> elementos4, ArrayList<String> elementos5, ArrayList<String> elementos6, ArrayList<String> color, Bitmap[] draw) {
		super(contexto, layout, elementos1);
		this.context = contexto;
		this.elements = elementos1;
		this.elements2 = elementos2;
		this.elements3 = elementos3;
		this.elements4 = elementos4;
		this.elements5 = elementos5;
		this.elements6 = elementos6;
		this.color = color;
		// The count used for every array comes from the first list at construction. Growing it
		// afterwards overflows these arrays in getView.
		this.sizeElements = elementos1.size();
		this.draw=draw;
		pos_marc = new int[sizeElements];
		opcion1 = new TextView[sizeElements];
		opcion2 = new TextView[sizeElements];
		opcion3 = new TextView[sizeElements];
		opcion4 = new TextView[sizeElements];
		opcion5 = new TextView[sizeElements];
		opcion6 = new TextView[sizeElements];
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
		View item = View.inflate(context, R.layout.fila_menu4c2, null);
		// Each of the six lists must hold an entry at this position, or get throws
		// IndexOutOfBoundsException.
		String lblItem = elements.get(position);
		String lblItem2 = elements2.get(position);
		String lblItem3 = elements3.get(position);
		String lblItem4 = elements4.get(position);
		String lblItem5 = elements5.get(position);
		String lblItem6 = elements6.get(position);
		opcion1[position] = (TextView) item.findViewById(R.id.t_opcion);
		opcion2[position] = (TextView) item.findViewById(R.id.t_opcion2);
		opcion3[position] = (TextView) item.findViewById(R.id.t_opcion3);
		opcion4[position] = (TextView) item.findViewById(R.id.t_opcion4);
		opcion5[position] = (TextView) item.findViewById(R.id.t_opcion5);
		opcion6[position] = (TextView) item.findViewById(R.id.t_opcion6);
		ImageView icono = (ImageView) item.findViewById(R.id.im_opcion);
		LinearLayout lcolor = (LinearLayout) item.findViewById(R.id.l_color);
		opcion1[position].setText(lblItem);
		opcion2[position].setText(lblItem2);
		opcion3[position].setText(lblItem3);
		opcion4[position].setText(lblItem4);
		opcion5[position].setText(lblItem5);
		opcion6[position].setText(lblItem6);
		icono.setImageBitmap(this.draw[position]);
		// The colour entry must be accepted by Color.parseColor, otherwise the row throws
		// IllegalArgumentException.
		lcolor.setBackgroundColor(Color.parseColor(""+color.get(position)));
		return item;
	}
	public void changeColor(int pos){
		pos_marc[pos]=1;
	}
	/**
	 * Clears all six shared label lists in place. The colour list and bitmaps are left as they
	 * are.
	 */
	public void clearAdapter() {
	    this.elements.clear();
	    this.elements2.clear();
	    this.elements3.clear();
	    this.elements4.clear();
	    this.elements5.clear();
	    this.elements6.clear();
	    notifyDataSetChanged();
	}
}
