// Stand-in for Google Sign-In's GoogleSignInResult: a status and, on success, the account.
package b.b.b.c.b.a.e;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class b_2 {
    public final Status g;
    public final GoogleSignInAccount h;

    public b_2(GoogleSignInAccount account, Status status) {
        this.h = account;
        this.g = status;
    }
}
