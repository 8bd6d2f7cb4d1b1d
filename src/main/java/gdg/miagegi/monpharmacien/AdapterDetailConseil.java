/*
 * Feeds a list view from a list of Item objects, showing each item's getM_intitule text in the
 * txtdescrp view of the item_conseildetail row layout. The list passed to the constructor is kept
 * by reference, so items added to it later appear once the view is refreshed.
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

public class AdapterDetailConseil extends BaseAdapter{
	private Context ctx;
	private List<Item> listDetailConseil = new ArrayList<Item>();
	
	public AdapterDetailConseil(Context ctx,List<Item> listDetailConseil){
		this.ctx = ctx;
		this.listDetailConseil = listDetailConseil;
		
	}

	@Override
	public int getCount() {
		return listDetailConseil.size();
	}

	@Override
	public Object getItem(int position) {
		return listDetailConseil.get(position);
	}

	@Override
	public long getItemId(int position) {
		// indexOf returns the first equal element, so duplicate items share the id of the first
		// copy.
		return listDetailConseil.indexOf(getItem(position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are inflated only when no recycled view is offered; a recycled row is refilled
		// below.
		if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_conseildetail, null);
        }

        TextView txtTitle = (TextView) convertView.findViewById(R.id.txtdescrp);
      Item row_pos = listDetailConseil.get(position);
        txtTitle.setText(row_pos.getM_intitule());

        return convertView;
	}

}
