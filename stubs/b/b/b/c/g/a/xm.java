// Stand-in for the Mobile Ads main-thread Handler.
package b.b.b.c.g.a;

import android.os.Handler;
import android.os.Looper;

public class xm {
    public static final Handler b_4 = new Handler(Looper.getMainLooper());
}
