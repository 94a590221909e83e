package com.evlevik.unoventas.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevik.unoventas.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Five-text row adapter with an icon, a colour strip and an options button. Button taps are passed
 * to a listener set by the caller.
 */
@SuppressWarnings("deprecation")
public class ad_menu4c3_t extends ArrayAdapter<String>{
	
	Context context;
  customButtonListener customListner;
	ArrayList<String> elements;
	ArrayList<String> elements2;
	ArrayList<String> elements3;
	ArrayList<String> elements4;
	ArrayList<String> elements5;
	ArrayList<String> color;
	Bitmap[] draw;
	TextView[] t_topleft, t_topright, t_subject, t_medium, t_bottom;
	int[] pos_marc;
	int sizeElements=0;
	boolean opcionesHabilitadas = true;

  public ad_menu4c3_t(Context contexto, int layout,
                      ArrayList<String> elementos1,
                      ArrayList<String> elementos2,
                      ArrayList<String> elementos3,
                      ArrayList<String> elementos4,
                      ArrayList<String> elementos5,
                      ArrayList<String> color,
                      Bitmap[] draw) {
    super(contexto, layout, elementos1);
    this.context = contexto;
    this.elements = elementos1;
    this.elements2 = elementos2;
    this.elements3 = elementos3;
    this.elements4 = elementos4;
    this.elements5 = elementos5;
    this.color = color;
    this.sizeElements = elementos1.size();
    this.draw = draw;
    // The arrays are sized from the first list at construction. getView grows them when rows are added later.
    pos_marc = new int[sizeElements];
    t_topleft = new TextView[sizeElements];
    t_topright = new TextView[sizeElements];
    t_subject = new TextView[sizeElements];
    t_medium = new TextView[sizeElements];
    t_bottom = new TextView[sizeElements];
  }

  /**
   * Can be left unset. A tap then does nothing, because onClick checks for null.
   */
  public void setCustomButtonListner(customButtonListener listener) {
    this.customListner = listener;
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
  public View getView(final int position, View convertView, final ViewGroup parent) {
    final View vista;
    ViewHolder viewHolder = null;

    if (position >= t_topleft.length) {
      int n = getCount();
      pos_marc = Arrays.copyOf(pos_marc, n);
      t_topleft = Arrays.copyOf(t_topleft, n);
      t_topright = Arrays.copyOf(t_topright, n);
      t_subject = Arrays.copyOf(t_subject, n);
      t_medium = Arrays.copyOf(t_medium, n);
      t_bottom = Arrays.copyOf(t_bottom, n);
    }

    // Texts, icon and colour are filled for every row, new or recycled, after the view is obtained.
    if (convertView == null) {
      vista = LayoutInflater.from(context).inflate(R.layout.fila_menu4c3_t, null);
      // The holder caches only the button, so the recycled branch can find it without another
      // lookup.
      viewHolder = new ViewHolder();
      viewHolder.button = (Button) vista.findViewById(R.id.b_opciones);
      vista.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
      vista = convertView;
    }

    final String lblItem = elements.get(position);
    String lblItem2 = elements2.get(position);
    String lblItem3 = elements3.get(position);
    String lblItem4 = elements4.get(position);
    String lblItem5 = elements5.get(position);

    t_topleft[position] = (TextView) vista.findViewById(R.id.t_topleft);
    t_topright[position] = (TextView) vista.findViewById(R.id.t_topright);
    t_subject[position] = (TextView) vista.findViewById(R.id.t_subject);
    t_medium[position] = (TextView) vista.findViewById(R.id.t_medium);
    t_bottom[position] = (TextView) vista.findViewById(R.id.t_bottom);

    ImageView icono = (ImageView) vista.findViewById(R.id.im_opcion);
    LinearLayout lcolor = (LinearLayout) vista.findViewById(R.id.l_color);

    t_topleft[position].setText(lblItem);
    t_topright[position].setText(lblItem2);
    t_subject[position].setText(lblItem3);
    t_medium[position].setText(lblItem4);
    t_bottom[position].setText(lblItem5);

    icono.setImageBitmap(this.draw[position]);
    lcolor.setBackgroundColor(Color.parseColor(""+color.get(position)));

    // The item is fetched for every position, recycled or new, so the listener always reports the
    // current row's label.
    final String temp = getItem(position);
    viewHolder.button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(customListner != null) {
          // The callback gets the row position and the first-list label for that position.
          customListner.onButtonClickListner(position,temp);
        }
      }
    });
    viewHolder.button.setEnabled(opcionesHabilitadas);
    return vista;
  }

  public class ViewHolder {
    Button button;
  }

  public void changeColor(int pos){
		pos_marc[pos]=1;
	}

  /**
   * Empties the five shared label lists and refreshes. The colour list and bitmaps are left
   * unchanged.
   */
  public void clearAdapter() {
	    this.elements.clear();
	    this.elements2.clear();
      this.elements3.clear();
      this.elements4.clear();
      this.elements5.clear();
      notifyDataSetChanged();
	}

  /**
   * Disables the option buttons of all rows and refreshes the list.
   */
  public void deshabilitarOpciones(){
    opcionesHabilitadas = false;
    notifyDataSetChanged();
  }

  /**
   * Enables the option buttons of all rows and refreshes the list.
   */
  public void habilitarOpciones(){
    opcionesHabilitadas = true;
    notifyDataSetChanged();
  }

  /**
   * The caller implements this to receive option-button taps, with the row position and the first
   * list's value.
   */
  public interface customButtonListener {
    void onButtonClickListner(int position,String value);
  }

}
