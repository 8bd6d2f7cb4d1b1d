/*
 * Holds one piece of advice text with its list of detail Items. Fields are public as well as
 * exposed by getters; the no-argument constructor leaves both null.
 */
package gdg.miagegi.monpharmacien;

import java.util.ArrayList;

public class Conseil {
	 public String m_conseil;
	 public ArrayList<Item> m_listeItems;
	 
	 public Conseil(String m_conseil,ArrayList<Item> m_listeItems){
		 this.m_conseil = m_conseil;
		 this.m_listeItems = m_listeItems;
		 
	 }
	 
    public Conseil(){}

	public String getM_conseil() {
		return m_conseil;
	}

	public void setM_conseil(String m_conseil) {
		this.m_conseil = m_conseil;
	}

	public ArrayList<Item> getM_listeItems() {
		return m_listeItems;
	}

	public void setM_listeItems(ArrayList<Item> m_listeItems) {
		this.m_listeItems = m_listeItems;
	}
	 
	  

}
