// Stand-in for Google Play services' merged static utilities: Tasks.forResult/forException and
// the ads SDK's log calls (plain Log calls).
package b.b.b.c.d.q;

import android.util.Log;

import b.b.b.c.j.f;
import b.b.b.c.j.y;

public class e {
    // Tasks.forResult
    public static <T> f<T> m(T result) {
        return new y<>(result, null);
    }

    // Tasks.forException
    public static <T> f<T> l(Exception exception) {
        return new y<>(null, exception);
    }

    public static void r2(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void z2(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void a3(String message) {
        Log.e("Ads", message);
    }
}
