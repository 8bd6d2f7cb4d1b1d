/*
 * Groups a list of Conseil with an integer counter. The counter is set independently and is not
 * kept in step with the list's size by this class.
 */
package gdg.miagegi.monpharmacien;

import java.util.ArrayList;

public class ConseilS {
	public int m_compteur;
	public ArrayList<Conseil> m_listeConseils;
	

	public ConseilS(int m_compteur,ArrayList<Conseil> m_listeConseils){
		this.m_compteur = m_compteur;
		this.m_listeConseils = m_listeConseils;
	}
	
	public ConseilS(){}

	public int getM_compteur() {
		return m_compteur;
	}

	public void setM_compteur(int m_compteur) {
		this.m_compteur = m_compteur;
	}

	public ArrayList<Conseil> getM_listeConseils() {
		return m_listeConseils;
	}

	public void setM_listeConseils(ArrayList<Conseil> m_listeConseils) {
		this.m_listeConseils = m_listeConseils;
	}
	
}
