/*
 * Holds one vaccination record with a name, a description, a date stored as text and a validity
 * duration counted in months or years; ajour tells whether that validity still runs.
 */
package gdg.miagegi.monpharmacien;

import java.sql.Date;
import java.util.Calendar;

public class Vaccin {
	private int m_id;
	private String m_nomVaccin;
	private String m_descriptionVaccin;
	private String m_dateVaccin;
	private int m_Duree;
	private String m_TypeD;
	
	public Vaccin() {}
	public Vaccin(int id, String nomV, String description, String date, int duree, String typeD) {
		super();
		this.m_id = id;
		this.m_nomVaccin = nomV;
		this.m_descriptionVaccin = description;
		this.m_dateVaccin = date;
		this.m_Duree = duree;
		this.m_TypeD = typeD;
	}
	public int getM_id() {
		return m_id;
	}
	public void setM_id(int m_id) {
		this.m_id = m_id;
	}
	public String getM_nomVaccin() {
		return m_nomVaccin;
	}
	public void setM_nomVaccin(String m_nomVaccin) {
		this.m_nomVaccin = m_nomVaccin;
	}
	public String getM_descriptionVaccin() {
		return m_descriptionVaccin;
	}
	public void setM_descriptionVaccin(String m_descriptionVaccin) {
		this.m_descriptionVaccin = m_descriptionVaccin;
	}
	public String getM_dateVaccin() {
		return m_dateVaccin;
	}
	public void setM_dateVaccin(String m_dateVaccin) {
		this.m_dateVaccin = m_dateVaccin;
	}
	public int getM_Duree() {
		return m_Duree;
	}
	public void setM_Duree(int m_Duree) {
		this.m_Duree = m_Duree;
	}

	public String getM_TypeD() {
		return m_TypeD;
	}
	public void setM_TypeD(String m_TypeD) {
		this.m_TypeD = m_TypeD;
	}
	
	// true while the vaccination date plus its duration lies in the future
	public boolean ajour(){
		
		// Date.valueOf accepts only the yyyy-[m]m-[d]d form and throws IllegalArgumentException
		// for any other text.
		Date laDate = Date.valueOf(m_dateVaccin);
		Calendar dateVaccin = Calendar.getInstance();
		dateVaccin.setTime(laDate);
		
		long dated = Calendar.getInstance().getTimeInMillis();
		long datev = 0; 
		
		// "mois" counts the duration in calendar months and any other unit counts it in years;
		// Calendar.add keeps the day when it exists, so one month after the 31st lands on the next
		// month's last day.
		if (m_TypeD.equals("mois")) {
			
			
			dateVaccin.add(Calendar.MONTH, m_Duree);
			datev = dateVaccin.getTimeInMillis();
		}
		else{
			
			dateVaccin.add(Calendar.YEAR, m_Duree);
			datev = dateVaccin.getTimeInMillis();
		}
			
		// Turns false from the exact expiry instant on, that instant being midnight local time of
		// the vaccination date plus the duration.
		return !((dated-datev)>=0);
	}
	
}
