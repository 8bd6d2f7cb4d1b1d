/*
 * Shows each Medicament as a row of the item_medicament layout, with its name, its number of
 * intakes and a singular or plural intake label. The adapter reads straight from the list it is
 * given, so the count and rows follow that list's current contents.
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

public class AdapterGridmedicament extends BaseAdapter{

    private List<Medicament> listeMedicament = new ArrayList<Medicament>();
    Context ctx;

    public  AdapterGridmedicament(List<Medicament> listeMedicament, Context ctx){
        this.listeMedicament = listeMedicament;
        this.ctx = ctx;
    }

    @Override
    public int getCount() {
        return listeMedicament.size();
    }

    @Override
    public Object getItem(int position) {
        return listeMedicament.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Equal Medicament objects at different positions get the id of the first one.
        return listeMedicament.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_medicament, null);
        }

        TextView txtTitle = (TextView) convertView.findViewById(R.id.txtnomMed);
        TextView txtnombreprise = (TextView) convertView.findViewById(R.id.txtNombreprise);
        TextView txtprise = (TextView) convertView.findViewById(R.id.txtprise);
        Medicament row_pos = listeMedicament.get(position);
        txtTitle.setText(row_pos.getM_nom());
        // Appending "" turns the int into text; TextView.setText(int) would instead look the
        // number up as a string resource id.
        txtnombreprise.setText(row_pos.getM_nmbprise()+"");
        // Only exactly 1 gives the singular label; 0 and 2 both show "Prises".
        if(row_pos.getM_nmbprise() == 1){
            txtprise.setText("Prise");
        }else {
            txtprise.setText("Prises");
        }

        return convertView;
    }
}
