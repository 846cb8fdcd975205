// Stand-in for the Mobile Ads MobileAdsSettingManager: the once-only SDK start-up state that
// Main3Activity.refreshAdsState drives. Its service (b_4) is a plain stand-in that does nothing.
package b.b.b.c.g.a;

import android.content.Context;

import b.b.b.c.a.o;
import b.b.b.c.a.w.c_2;

public class lk2 {
    private static lk2 instance;

    public final Object a_5 = new Object();
    public boolean c;
    public cj2 b_4;
    public o e_3 = new o();
    public mk2 f;

    public static synchronized lk2 c() {
        if (instance == null) {
            instance = new lk2();
        }
        return instance;
    }

    /** Connects the settings service. */
    public void b(Context context) {
        if (b_4 == null) {
            b_4 = new cj2() {
                @Override
                public void h2(a_2 listener) {
                }

                @Override
                public void r2(ua adapterCreator) {
                }

                @Override
                public void M0() {
                }

                @Override
                public void k8(String appId, b.b.b.c.e.b_2<?> initRunnable) {
                }

                @Override
                public void O7(gl2 configuration) {
                }
            };
        }
    }

    /** The SDK version. */
    public String a() {
        return "20.6.0";
    }

    /** The initialization listener wrapper. */
    public class a_2 {
        public a_2(c_2 listener, Object unused) {
        }
    }
}
