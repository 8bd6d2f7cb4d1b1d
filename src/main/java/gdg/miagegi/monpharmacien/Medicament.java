/*
 * Plain data holder for one medicine being taken, with a getter and setter per field. Its ten
 * fields match the ten columns of the medicament table created by MPHSqliteDataBase.
 */
package gdg.miagegi.monpharmacien;

/**
* Classe MonPharmacien. représentation d'un medicament. contient les méthodes d'accès pour les différentes 
* variable.
* 
*/
public class Medicament {
	private int m_id;
	private String m_nom;
	private int m_nmbprise;
	/**
	 * Intake times. FragmentSuivi reads the first null among m_h2, m_h3 and m_h4 as the end of the
	 * schedule, and only the first time's column is not null in the table.
	 */
	private String m_h1;
	private String m_h2;
	private String m_h3;
	private String m_h4;
	/**
	 * Length of the course, counted in the unit held by m_typeD.
	 */
	private int m_duree;
	private String m_typeD;
	private long m_date;
	
	public long getM_date() {
		return m_date;
	}
	public void setM_date(long m_date) {
		this.m_date = m_date;
	}
	public int getM_id() {
		return m_id;
	}
	public void setM_id(int m_id) {
		this.m_id = m_id;
	}
	public String getM_nom() {
		return m_nom;
	}
	public void setM_nom(String m_nom) {
		this.m_nom = m_nom;
	}

	public int getM_nmbprise() {
		return m_nmbprise;
	}
	public void setM_nmbprise(int m_nmbprise) {
		this.m_nmbprise = m_nmbprise;
	}
	public String getM_h1() {
		return m_h1;
	}
	public void setM_h1(String m_h1) {
		this.m_h1 = m_h1;
	}
	public String getM_h2() {
		return m_h2;
	}
	public void setM_h2(String m_h2) {
		this.m_h2 = m_h2;
	}
	public String getM_h3() {
		return m_h3;
	}
	public void setM_h3(String m_h3) {
		this.m_h3 = m_h3;
	}
	public String getM_h4() {
		return m_h4;
	}
	public void setM_h4(String m_h4) {
		this.m_h4 = m_h4;
	}
	public int getM_duree() {
		return m_duree;
	}
	public void setM_duree(int m_duree) {
		this.m_duree = m_duree;
	}
	public String getM_typeD() {
		return m_typeD;
	}
	public void setM_typeD(String m_typeD) {
		this.m_typeD = m_typeD;
	}
}
