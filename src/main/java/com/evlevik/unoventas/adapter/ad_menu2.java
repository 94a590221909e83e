package com.evlevik.unoventas.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevik.unoventas.R;

import java.util.ArrayList;

/**
 * Row adapter with two labels and an icon. All parallel lists and the bitmap array are indexed by
 * the same position as the first list.
 */
@SuppressWarnings("deprecation")
public class ad_menu2 extends ArrayAdapter<String> {

	Context context;
	ArrayList<String> elements;
	ArrayList<String> elements2;
	Bitmap[] draw;
	TextView[] opcion1, opcion2;
	int[] pos_marc;
	int sizeElements = 0;

	public ad_menu2(Context contexto, int layout, ArrayList<String> elementos1,
			ArrayList<String> elementos2, Bitmap[] draw) {
		super(contexto, layout, elementos1);
		this.context = contexto;
		this.elements = elementos1;
		this.elements2 = elementos2;
		this.sizeElements = elementos1.size();
		this.draw = draw;
		// These arrays are sized from the first list at construction. If that list later grows,
		// getView for a new position overflows them.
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
		View item = View.inflate(context, R.layout.fila_menu2, null);

		String lblItem = elements.get(position);
		// The second list must be at least as long as the first, or this get throws.
		String lblItem2 = elements2.get(position);
		// Only the views most recently built for each position are kept here, since each getView
		// call overwrites the slot.
		opcion1[position] = (TextView) item.findViewById(R.id.t_opcion);
		opcion2[position] = (TextView) item.findViewById(R.id.t_opcion2);
		ImageView icono = (ImageView) item.findViewById(R.id.im_opcion);
		opcion1[position].setText(lblItem);
		opcion2[position].setText(lblItem2);
		icono.setImageBitmap(this.draw[position]);

		return item;
	}

	/**
	 * This only sets a marker in pos_marc. Nothing in this adapter reads it when drawing rows.
	 */
	public void changeColor(int pos) {
		pos_marc[pos] = 1;
	}

}
