package gdg.miagegi.monpharmacien;

/**
* Classse contenant l'id et le titre du corps du conseil santé
* 
*/
public class Item {
	String m_intitule;
	int m_id;
	
	/**
	 * m_intitule is the displayed text. FragmentConseilSante shares the one at index 1.
	 */
	public Item(String intitule, int id){
		this.m_intitule=intitule;
		this.m_id=id;
	}

	public Item(){
		
	}
	public String getM_intitule() {
		return m_intitule;
	}

	public void setM_intitule(String m_intitule) {
		this.m_intitule = m_intitule;
	}
	

	public int getM_id() {
		return m_id;
	}

	public void setM_id(int m_id) {
		this.m_id = m_id;
	}
	
}
