// Stand-in for Google Sign-In's GoogleSignInClient: holds the context and the options.
package b.b.b.c.b.a.e;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a_2 {
    public final Context a_5;
    public final GoogleSignInOptions d_3;

    public a_2(Context context, GoogleSignInOptions options) {
        this.a_5 = context;
        this.d_3 = options;
    }

    // signOut(): forgets the stored account
    public void c() {
        b.b.b.c.b.a.e.c.n.a(a_5).b_4 = null;
    }

    // the sign-in implementation: 4 = the plain sign-in intent
    public int d() {
        return 4;
    }
}
