/*
 * Adapts a list of Conseil objects to a list view, putting each one's getM_conseil text into the
 * txtConseilItem view of an item_conseil row. getCount and getView read the caller's list
 * directly, so it must not change between a size check and a row request.
 */
package gdg.miagegi.monpharmacien;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import gdg.monpharmacien.ecom.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterListConseil extends BaseAdapter{
	private Context ctx;
	private List<Conseil> listConseil = new ArrayList<Conseil>();
	
	public AdapterListConseil(Context ctx,List<Conseil> listConseil){
		this.ctx = ctx;
		this.listConseil = listConseil;
		
	}

	@Override
	public int getCount() {
		return listConseil.size();
	}

	@Override
	public Object getItem(int position) {
		return listConseil.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Id is the first index of an equal Conseil, so duplicates share one id.
		return listConseil.indexOf(getItem(position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row skips inflation and only has its text replaced.
		if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_conseil, null);
        }

        TextView txtTitle = (TextView) convertView.findViewById(R.id.txtConseilItem);
      Conseil row_pos = listConseil.get(position);
        txtTitle.setText(row_pos.getM_conseil());

        return convertView;
	}

}
