/*
 * Builds one row per Vaccin, showing its name, a status icon chosen by whether the vaccine is up
 * to date, and a sentence joining its description, vaccination date and duration. The duration
 * unit word comes from the stored duration type.
 */
package gdg.miagegi.monpharmacien;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import gdg.monpharmacien.ecom.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterVaccin extends BaseAdapter {
    private Context ctx;
    private List<Vaccin> listVaccin = new ArrayList<Vaccin>();
    /**
     * Index 0 is used when ajour() is true and index 1 otherwise.
     */
    private int[] listEtat = {R.drawable.dose,R.drawable.doseb};

    public AdapterVaccin(Context ctx,List<Vaccin> listVaccin){
        this.ctx = ctx;
        this.listVaccin = listVaccin;
    }


    @Override
    public int getCount() {
        return listVaccin.size();
    }

    @Override
    public Object getItem(int position) {
        return listVaccin.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the first index of an equal Vaccin, so duplicates share an id.
        return listVaccin.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_vaccin, null);
        }

        TextView txtTitle = (TextView) convertView.findViewById(R.id.txtVacNom);
        TextView txtDescription = (TextView) convertView.findViewById(R.id.txtVacDescription);
        ImageView imgv = (ImageView)convertView.findViewById(R.id.imgVetat);
        Vaccin row_pos = listVaccin.get(position);

        if(row_pos.ajour()==true){
           imgv.setImageResource(listEtat[0]);
        }else{
            imgv.setImageResource(listEtat[1]);

        }
        String duree="";
        // Only the exact string "annee" gives years; any other type shows "Mois".
        if(row_pos.getM_TypeD().equals("annee")){
            duree = "An(s)";
        }else{
            duree = "Mois";
        }
        txtTitle.setText(row_pos.getM_nomVaccin());
        // Example: duration 2 with type "annee" ends the text with "durée de 2 An(s)"; duration 6
        // with type "mois" ends it with "durée de 6 Mois".
        txtDescription.setText(row_pos.getM_descriptionVaccin()+" Vaccin fait a la date du : "+row_pos.getM_dateVaccin()+" .Ce vaccin a une durée de "+row_pos.getM_Duree()+" "+duree);

        return convertView;
    }
}
