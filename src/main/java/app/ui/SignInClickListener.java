/*
 * Starts sign-in on click. It builds an intent from the client's context and GoogleSignInOptions
 * and hands it to resultLauncher, which is given null as its second argument. The value of
 * signInClient.d() picks one of three ways of building the intent.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import b.b.b.c.b.a.e.a_2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.melvalin.splitpdf.ReferralActivity;

public class SignInClickListener implements View.OnClickListener {
    public final ReferralActivity activity;
    public final a_2 signInClient;
    public final a.a.e.c_2 resultLauncher;

    public SignInClickListener(ReferralActivity activity, a_2 signInClient, a.a.e.c_2 resultLauncher)
    {
        this.activity = activity;
        this.signInClient = signInClient;
        this.resultLauncher = resultLauncher;
    }

    @Override
    public void onClick(View v) {
        Context context = signInClient.a_5;
        Intent intent;
        // Case 3 and the default build the same base intent and then replace its action with
        // different strings, while case 4 uses the base intent unchanged.
        switch (signInClient.d()) {
            case 3: {
                // Every branch reads the options from the client's d_3 field, so intent is always
                // assigned before it is launched.
                GoogleSignInOptions options = signInClient.d_3;
                b.b.b.c.b.a.e.c.m.a.a("getFallbackSignInIntent()");
                intent = b.b.b.c.b.a.e.c.m.a(context, options);
                intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            }
            case 4:
                intent = b.b.b.c.b.a.e.c.m.a(context, signInClient.d_3);
                break;
            default: {
                GoogleSignInOptions options = signInClient.d_3;
                b.b.b.c.b.a.e.c.m.a.a("getNoImplementationSignInIntent()");
                intent = b.b.b.c.b.a.e.c.m.a(context, options);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
            }
        }
        resultLauncher.a(intent, null);
    }

}
