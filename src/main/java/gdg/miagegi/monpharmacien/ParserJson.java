/*
 * Turns a raw JSON resource into a ConseilS by first reading the whole file into one string.
 * Unless that string is empty, its "compteur" integer and its "conseils" array are copied: each
 * entry's "titre" becomes a Conseil, and each of its "items" becomes an Item with "intitule" and
 * "id". A missing key or a wrong type stops parsing with a JSONException from org.json.
 */
package gdg.miagegi.monpharmacien;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParserJson {
	

	

	public  ConseilS parseur(Context ctx, int fichier) throws JSONException{
		
		Conseil cs = null;
		Item itm = null;
		ConseilS groupeconseilsph = new ConseilS();
		
		
		InputStream is =  ctx.getResources().openRawResource(fichier);
	
		String rawJSON = stream2String(is);
		
		// An empty resource returns a ConseilS whose list and counter this method leaves unset.
		if(!rawJSON.equals("")) {
		
		JSONObject ob = new JSONObject(rawJSON);
		
		JSONArray goupeConseil = ob.getJSONArray("conseils");
		groupeconseilsph.m_listeConseils = new ArrayList<Conseil>();
		groupeconseilsph.m_compteur = ob.getInt("compteur");
		
		for(int i= 0; i<goupeConseil.length(); i++){
			
			JSONObject ol = goupeConseil.getJSONObject(i);
			cs = new Conseil();
			cs.m_listeItems = new ArrayList<Item>();
			cs.m_conseil = ol.getString("titre");
			
			JSONArray itemJson = ol.getJSONArray("items");
			
			for(int j= 0; j<itemJson.length(); j++){
				
				JSONObject itmJson = itemJson.getJSONObject(j);
				itm = new Item();
				itm.m_intitule = itmJson.getString("intitule");
				itm.m_id = itmJson.getInt("id");
				
				cs.m_listeItems.add(itm);

			}

			groupeconseilsph.m_listeConseils.add(cs);
			
			
		}

}
		
		
		return groupeconseilsph;

	}	
	
		private  String stream2String(InputStream stream){
			InputStreamReader reader = new InputStreamReader(stream);
			BufferedReader buffer = new BufferedReader(reader);

			String cur;
			StringBuilder sb = new StringBuilder();
		    try {
				// readLine strips line breaks, so the lines are joined with nothing between them;
				// a read error is logged and the text read so far is returned.
				while ((cur = buffer.readLine()) != null) {
					sb.append(cur);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			return sb.toString();
		}

	}
