// Stand-in for AppCompatDelegateImpl: holds the host activity, its window, window callback, title and
// action bar, as SelectFile_Activity sets up its toolbar. Its nested class i holds the merged static
// helpers the app calls (preconditions, install-referrer logs, the ads SDK start).
package a.b.k;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuInflater;
import android.view.Window;

public class m {
    public Object i_2;
    public a_2 n;
    public MenuInflater o_2;
    public CharSequence p;
    public Window.Callback l_2;
    public Window k;

    public m(Activity host) {
        i_2 = host;
    }

    /** ensureSubDecor: reads the host's window, its callback and title. */
    public void F() {
        Activity host = (Activity) i_2;
        k = host.getWindow();
        l_2 = k.getCallback();
        p = host.getTitle();
    }

    /** invalidateOptionsMenu */
    public void g() {
        ((Activity) i_2).invalidateOptionsMenu();
    }

    public static class i {
        /** checkNotNull */
        public static void q(Object reference) {
            if (reference == null) {
                throw new NullPointerException("null reference");
            }
        }

        /** checkNotEmpty */
        public static String l(String string) {
            if (TextUtils.isEmpty(string)) {
                throw new IllegalArgumentException("Given String is empty or null");
            }
            return string;
        }

        /** checkArgument */
        public static void h(boolean expression, String message) {
            if (!expression) {
                throw new IllegalArgumentException(message);
            }
        }

        /** ApiException from a failed status */
        public static b.b.b.c.d.m.b_2 Y(com.google.android.gms.common.api.Status status) {
            return new b.b.b.c.d.m.b_2(status);
        }

        public static void u0(String tag, String message) {
            Log.v(tag, message);
        }

        public static void v0(String tag, String message) {
            Log.w(tag, message);
        }

        /** MobileAds.initialize: the ads SDK is not rebuilt, so this stand-in only logs the start. */
        public static void f0(Context context, b.b.b.c.a.w.c_2 listener) {
            Log.v("Ads", "Mobile ads start (stand-in) for " + context.getPackageName());
        }
    }
}
