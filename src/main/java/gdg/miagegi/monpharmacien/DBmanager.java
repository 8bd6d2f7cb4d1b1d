/*
 * Wraps the SQLite database named "conseilpharmacieDB", version 1, to insert, delete and list
 * vaccine and medicine rows. Every data method uses the db field, which is only set by read() or
 * Open(), so one of those must be called first and Close() after use. Objects are written through
 * ContentValues keyed by the column-name constants and rebuilt from "select *" cursors using the
 * same constants.
 */
package gdg.miagegi.monpharmacien;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public class DBmanager {
    MPHSqliteDataBase bdv;
    /**
     * Null until read() or Open() runs; both assign it, so the last call decides which handle is
     * used.
     */
    SQLiteDatabase db;
    private static final String NOM_TABLE_MED = "medicament";
    private static  String
            NOM_TABLE_VACCIN = "vaccin",
            VCOL_ID = "id_vaccin",
            VCOL_NOM = "nom",
            VCOL_DESC ="description",
            VCOL_DATE = "datedevaccin",
            VCOL_DUREE = "duree",
            VCOL_TYPECHOIX = "typeduree";

    /**
     * MCOL_ID holds the same name as the vaccine id column; SupMed and AlllisteMed address the
     * medicine table's id through it.
     */
    private static  String
            MCOL_ID = "id_vaccin",
            MCOL_NOM = "nom",
            MCOL_NMBP ="nomdeprise",
            MCOL_PRISEA = "prisea",
            MCOL_PRISEB = "priseb",
            MCOL_PRISEC = "prisec",
            MCOL_PRISED = "prised",
            MCOL_DUREE  = "duree",
            MCOL_TYPE   = "typeduree",
            MCOL_DATE   = "date";

    Context cntx;
    /**
     * No ORDER BY, so rows come back in whatever order SQLite returns them.
     */
    String rqt= "select * from "+NOM_TABLE_VACCIN;
    String rqtMed= "select * from "+NOM_TABLE_MED;

    public DBmanager(Context c){
        // A null cursor factory selects the default cursor; version 1 is passed to the open
        // helper.
        bdv = new MPHSqliteDataBase(c,"conseilpharmacieDB",null,1);
    }
    public void read(){
        db = bdv.getReadableDatabase();
    }
    public void Open(){
        db = bdv.getWritableDatabase();
    }
    //------------------------------------- vaccin ---------------------------------------------------
    public void AjouterVaccin (Vaccin v){
        ContentValues vls = new ContentValues();
        vls.put(VCOL_NOM, v.getM_nomVaccin());
        vls.put(VCOL_DESC, v.getM_descriptionVaccin());
        vls.put(VCOL_DATE, v.getM_dateVaccin());
        vls.put(VCOL_DUREE, v.getM_Duree());
        vls.put(VCOL_TYPECHOIX, v.getM_TypeD());
        // The id column is not set here; insert returns the new row id or -1, and that value is
        // not passed back to the caller.
        db.insert(NOM_TABLE_VACCIN, null, vls);

    }
    //------------------------------------ médicaments -----------------------------------------------
     public void AjouterMedicament(Medicament m){
         ContentValues vls = new ContentValues();
         vls.put(MCOL_NOM,m.getM_nom());
         vls.put(MCOL_NMBP,m.getM_nmbprise());
         vls.put(MCOL_PRISEA,m.getM_h1());
         // A null intake time is left out of the row, so that column takes the table's default.
         if(m.getM_h2()!=null){
             vls.put(MCOL_PRISEB,m.getM_h2());
         }
         if(m.getM_h3()!=null){
             vls.put(MCOL_PRISEC,m.getM_h3());
         }
         if(m.getM_h4()!=null){
             vls.put(MCOL_PRISED,m.getM_h4());
         }
         // A duration of 0 skips both duree and typeduree, so the type is stored only alongside a
         // non-zero duration.
         if(m.getM_duree()!=0){
             vls.put(MCOL_DUREE,m.getM_duree());
             vls.put(MCOL_TYPE, m.getM_typeD());
         }

         // Read back with getLong in AlllisteMed.
         vls.put(MCOL_DATE,m.getM_date());
        db.insert(NOM_TABLE_MED, null, vls);
        Log.i("msg", "pas de blem");
    }

    public int SupVaccin( int id){
        // Returns the number of rows deleted, 0 when no row has that id; the int is concatenated
        // into the where clause.
        return  db.delete(NOM_TABLE_VACCIN, VCOL_ID + " = " + id, null);
    }

    public int SupMed( int id){
        return  db.delete(NOM_TABLE_MED,MCOL_ID+" = "+id,null);
    }

    public ArrayList<Vaccin> Alllistevaccin(){
        ArrayList<Vaccin> lstV=new ArrayList<Vaccin>();
        Cursor c = db.rawQuery(rqt, null);
        // On an empty table moveToFirst is false and an empty list is returned.
        if(c.moveToFirst()){
            do{
                Vaccin v = new Vaccin();
                v.setM_id(c.getInt(c.getColumnIndex(VCOL_ID)));
                v.setM_nomVaccin(c.getString(c.getColumnIndex(VCOL_NOM)));
                v.setM_descriptionVaccin(c.getString(c.getColumnIndex(VCOL_DESC)));
                v.setM_dateVaccin(c.getString(c.getColumnIndex(VCOL_DATE)));
                v.setM_Duree(c.getInt(c.getColumnIndex(VCOL_DUREE)));
                v.setM_TypeD(c.getString(c.getColumnIndex(VCOL_TYPECHOIX)));
                lstV.add(v);
            }while(c.moveToNext());
        }
        c.close();
        return lstV;
    }

    public ArrayList<Medicament> AlllisteMed(){
        ArrayList<Medicament> lstM=new ArrayList<Medicament>();
        Cursor c = db.rawQuery(rqtMed, null);
        if(c.moveToFirst()){
            do{
                Medicament m = new Medicament();
                m.setM_id(c.getInt(c.getColumnIndex(MCOL_ID)));
                m.setM_nom(c.getString(c.getColumnIndex(MCOL_NOM)));
                m.setM_nmbprise(c.getInt(c.getColumnIndex(MCOL_NMBP)));
                m.setM_h1(c.getString(c.getColumnIndex(MCOL_PRISEA)));
                // Cursor.getString gives null for a SQL NULL, so intake times omitted at insert
                // come back null.
                m.setM_h2(c.getString(c.getColumnIndex(MCOL_PRISEB)));
                m.setM_h3(c.getString(c.getColumnIndex(MCOL_PRISEC)));
                m.setM_h4(c.getString(c.getColumnIndex(MCOL_PRISED)));
                // If duree holds NULL because a duration of 0 was skipped at insert, getInt yields
                // 0, so it reads back as 0.
                m.setM_duree(c.getInt(c.getColumnIndex(MCOL_DUREE)));
                m.setM_typeD(c.getString(c.getColumnIndex(MCOL_TYPE)));
                m.setM_date(c.getLong(c.getColumnIndex(MCOL_DATE)));

                lstM.add(m);
            }while(c.moveToNext());
        }
        c.close();
        return lstM;
    }


    public void Close(){
        db.close();
    }

}
