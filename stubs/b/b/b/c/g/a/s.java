// Stand-in for the Mobile Ads flag registry.
package b.b.b.c.g.a;

import android.content.Context;

public class s {
    public static final i<Boolean> v2 = new i<>();

    public static void a(Context context) {
    }
}
