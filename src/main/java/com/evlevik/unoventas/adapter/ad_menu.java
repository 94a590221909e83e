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
 * List adapter that shows one label and one bitmap per row. The bitmap array is indexed by row
 * position, so it needs at least as many entries as the label list.
 */
public class ad_menu extends ArrayAdapter<String> {
	Context context;
	ArrayList<String> elements;
	Bitmap[] draw;

	public ad_menu(Context contexto, int layout, ArrayList<String> elementos,
			Bitmap[] draw) {
		super(contexto, layout, elementos);
		this.context = contexto;
		this.elements = elementos;
		this.draw = draw;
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
		// A fresh row is inflated on every call and convertView is ignored, so rows are never
		// recycled.
		View item = View.inflate(context, R.layout.fila_menu, null);

		String lblItem = elements.get(position);
		TextView lblElemento = (TextView) item.findViewById(R.id.t_opcion);
		ImageView icono = (ImageView) item.findViewById(R.id.im_opcion);
		lblElemento.setText(lblItem);
		// An array shorter than the list throws ArrayIndexOutOfBoundsException at this row.
		icono.setImageBitmap(this.draw[position]);

		return item;
	}

}
