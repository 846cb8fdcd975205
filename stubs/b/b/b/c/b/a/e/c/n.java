// Stand-in for Google Sign-In's account Storage: the last signed-in account, one per process.
package b.b.b.c.b.a.e.c;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class n {
    private static final n INSTANCE = new n();

    public GoogleSignInAccount b_4;

    public static n a(Context context) {
        return INSTANCE;
    }
}
