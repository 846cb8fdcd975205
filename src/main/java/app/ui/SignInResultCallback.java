/*
 * Turns the launcher's result into a task and passes it to ReferralActivity.handleSignIn. The
 * result's h field is parsed into a sign-in result. If signInResult.g.g() is true and an account
 * is present, e.m builds the task from the account; otherwise e.l builds it from g.
 */
package app.ui;

import a.a.e.a_2;
import a.a.e.b_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.melvalin.splitpdf.ReferralActivity;

public class SignInResultCallback implements b_2 {
    public final ReferralActivity activity;

    public SignInResultCallback(ReferralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object obj) {

        a_2 result = (a_2) obj;

        b.b.b.c.b.a.e.b_2 signInResult = b.b.b.c.b.a.e.c.m.b(result.h);
        GoogleSignInAccount account = signInResult.h;
        b.b.b.c.j.f task;
                // Both conditions must hold: a true g.g() with a null account still takes the
                // second branch.
                if (signInResult.g.g() && account != null) {
                    task = b.b.b.c.d.q.e.m(account);
                } else {
        task = b.b.b.c.d.q.e.l(a.b.k.m.i.Y(signInResult.g));
               }
        // handleSignIn receives a task from either branch.
        ReferralActivity.handleSignIn(activity, task);
    }

}
