/*
 * Holds the SQL that defines the app's SQLite database monphbd and creates it through
 * SQLiteOpenHelper. Both create statements are built from the column-name constants, one for the
 * vaccin table and one for the medicament table. onCreate runs them in that order.
 */
package gdg.miagegi.monpharmacien;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
* MonPharmacien. contient les requettes de création de base et les méthodes pour créer la BD.
*
*/
public class MPHSqliteDataBase extends SQLiteOpenHelper {

	private static final String NOM_DB = "monphbd";
	
	/**
	 * Version handed to SQLiteOpenHelper; raising it makes the helper call onUpgrade on databases
	 * created at an older version.
	 */
	private static final int VERSIONDB = 1;
	
	private static final String NOM_TABLE_VACCIN = "vaccin";
	
	private static String VCOL_ID = "id_vaccin";
	private static String VCOL_NOM = "nom";
	private static String VCOL_DESC = "description";
	private static String VCOL_DATE = "datedevaccin";
	private static String VCOL_DUREE = "duree";
	private static String VCOL_TYPECHOIX = "typeduree";
	
	private static final String tableVaccin = "create table " 
			+NOM_TABLE_VACCIN +" ( " 
			+ VCOL_ID +" integer primary key autoincrement ,"
			+ VCOL_NOM +" text not null ,"
			+ VCOL_DESC +" text , "
			+ VCOL_DATE +" text not null ,"
			+ VCOL_DUREE +" integer,"
			+ VCOL_TYPECHOIX +" text"
			+")" ;
	
	private static final String NOM_TABLE_MED = "medicament";
	
	/**
	 * The medicament table's key column is also named id_vaccin, so queries on this table must use
	 * that name.
	 */
	private static String MCOL_ID = "id_vaccin";
	private static String MCOL_NOM = "nom";
	private static String MCOL_NMBP = "nomdeprise";
	private static String MCOL_PRISEA = "prisea";
	private static String MCOL_PRISEB = "priseb";
	private static String MCOL_PRISEC = "prisec";
	private static String MCOL_PRISED = "prised";
	private static String MCOL_DUREE = "duree";
	private static String MCOL_TYPE = "typeduree";
	private static String MCOL_DATE = "date";
	
	/**
	 * Only nom, nomdeprise and prisea are not null, so a medicine row needs at least one intake
	 * time; priseb to prised may stay null, and date is an integer column.
	 */
	private static final String tableMed = "create table " 
			+NOM_TABLE_MED +" ( " 
			+ MCOL_ID +" integer primary key autoincrement ,"
			+ MCOL_NOM +" text not null ,"
			+ MCOL_NMBP +" integer not null , "
			+ MCOL_PRISEA +" text not null ,"
			+ MCOL_PRISEB +" text ,"
			+ MCOL_PRISEC +" text ,"
			+ MCOL_PRISED +" text ,"
			+ MCOL_DUREE +" integer ,"
			+ MCOL_TYPE +" text ,"
			+ MCOL_DATE +" integer "
			+")" ;
	
	
	public MPHSqliteDataBase(Context ctx){
		super(ctx,NOM_DB,null,VERSIONDB );//création de la BD monphbd
	}

	public MPHSqliteDataBase(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		
	}

	/**
	 * SQLiteOpenHelper calls this only when the database does not exist yet, so edits to these
	 * statements do not reach an existing database.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		db.execSQL(tableVaccin);
		db.execSQL(tableMed);
		
		
	}
	
	public void open(){
		
	}
	
	public void close(){
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	

}
