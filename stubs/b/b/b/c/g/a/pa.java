// Stand-in for the Mobile Ads adapter registry singleton.
package b.b.b.c.g.a;

import android.content.Context;

public class pa {
    public static pa b_4;

    public void b(Context context, String appId) {
    }
}
