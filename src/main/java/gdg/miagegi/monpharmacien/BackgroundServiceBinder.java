/*
 * Binder that hands a bound client the MethodeServicePH object given at construction, through
 * which the client sends strings to the service and receives strings from it.
 */
package gdg.miagegi.monpharmacien;

import android.os.Binder;

public class BackgroundServiceBinder extends Binder
{
    public interface MethodeServicePH
    {

        public String recevoirDonneeDuService();

        public void envoiDonneeauService(String newNumber);
    }


    private MethodeServicePH mservice;

    public BackgroundServiceBinder(MethodeServicePH service)
    {
        mservice = service;
    }

    public MethodeServicePH getService()
    {
        return mservice; // - on accede ici a l'object du service
    }
}
