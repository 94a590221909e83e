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
 * Two-label row adapter with a colour strip, inflating fila_menu2c2b. It has no clear method.
 */
@SuppressWarnings("deprecation")
public class ad_menu2c2b extends ArrayAdapter<String>{
	
	Context context;
	ArrayList<String> elements;
	ArrayList<String> elements2;
	ArrayList<String> color;
	Bitmap[] draw;
	TextView[] opcion1, opcion2;
	int[] pos_marc;
	int sizeElements=0;
	
	public ad_menu2c2b(Context contexto, int layout, ArrayList<String> elementos1, ArrayList<String> elementos2,ArrayList<String> color, Bitmap[] draw) {
		super(contexto, layout, elementos1);
		this.context = contexto;
		this.elements = elementos1;
		this.elements2 = elementos2;
		this.color = color;
		this.sizeElements = elementos1.size();
		this.draw=draw;
		// The arrays take the first list's size at construction, so adding rows later makes
		// getView overflow them.
		pos_marc = new int[sizeElements];
		opcion1 = new TextView[sizeElements];
		opcion2 = new TextView[sizeElements];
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
		View item = View.inflate(context, R.layout.fila_menu2c2b, null);
		String lblItem = elements.get(position);
		String lblItem2 = elements2.get(position);
		opcion1[position] = (TextView) item.findViewById(R.id.t_opcion);
		opcion2[position] = (TextView) item.findViewById(R.id.t_opcion2);
		ImageView icono = (ImageView) item.findViewById(R.id.im_opcion);
		LinearLayout lcolor = (LinearLayout) item.findViewById(R.id.l_color);
		opcion1[position].setText(lblItem);
		opcion2[position].setText(lblItem2);
		icono.setImageBitmap(this.draw[position]);
		// A colour string that Color.parseColor cannot read throws here and the row is not built.
		lcolor.setBackgroundColor(Color.parseColor(""+color.get(position)));
		return item;
	}
	public void changeColor(int pos){
		pos_marc[pos]=1;
	}
	
}
