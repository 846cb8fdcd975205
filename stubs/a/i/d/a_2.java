// Stand-in for ActivityCompat.requestPermissions (MainActivity calls it j, Main3Activity k).
package a.i.d;

import android.app.Activity;

public class a_2 {
    public static void j(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static void k(Activity activity, String[] permissions, int requestCode) {
        j(activity, permissions, requestCode);
    }
}
