/*
 * Receives the result of connecting to the install referrer service for Main3Activity. On response
 * code 0 it reads the install_referrer string into activity.referrer and ends the connection. It
 * then saves the referrer, together with a didSetUpInstallReferrer flag, in the activity's
 * preferences. Other response codes are ignored.
 */
package app.ui;

import android.content.SharedPreferences;
import android.util.Log;

import b.a.b.a.a_2;
import b.a.b.a.b_2;

import com.melvalin.splitpdf.Main3Activity;

public class InstallReferrerListener implements b.a.b.a.c_2
{
    public final Main3Activity activity;
    public final a_2 installReferrerClient;
    public InstallReferrerListener(Main3Activity activity, a_2 installReferrerClient)
    {
        this.activity = activity;
        this.installReferrerClient = installReferrerClient;
    }

    @Override
    public void a(int responseCode) {
        // 0 means the referrer service connected successfully
        if (responseCode == 0) {
            try {
                b.a.b.a.d details = installReferrerClient.a();
                // The referrer is read before the connection is torn down below. If this throws,
                // the catch ends the connection and the preferences are never written, so the flag
                // stays unset.
                activity.referrer = details.a.getString("install_referrer");

                b_2 client = (b_2) installReferrerClient;
                client.a_5 = 3;
                // unbindService is called only while a connection object is held, and the field is
                // cleared afterwards, so the same connection is not unbound twice.
                if (client.d != null) {
                    a.b.k.m.i.u0("InstallReferrerClient", "Unbinding from service.");
                    client.b_4.unbindService(client.d);
                    client.d = null;
                }
                client.c = null;
                // The flag and the referrer go into one edit so they are saved together; apply
                // writes them asynchronously.
                SharedPreferences.Editor editor = activity.preferences.edit();
                editor.putBoolean("didSetUpInstallReferrer", true);
                editor.putString("referrer", activity.referrer);
                editor.apply();
                Log.v("trace-->>>", "cek referrer 1" + activity.referrer);
            }catch (Exception e){
                // the details could not be read: end the connection all the same
                installReferrerClient.c();
            }
        }
    }
}
