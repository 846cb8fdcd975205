// Stand-in for the Mobile Ads initialization Runnable (nothing to start here).
package b.b.b.c.g.a;

import android.content.Context;

public class kk2 implements Runnable {
    public kk2(lk2 manager, Context context) {
    }

    @Override
    public void run() {
    }
}
