// Stand-in for Google Sign-In's SignInHubUtil: builds the sign-in intent and reads its result.
// The host answering the sign-in intent puts the account in the result data as the extras
// "email" and "id_token"; a missing result (cancelled) or one without an email is a failed status.
package b.b.b.c.b.a.e.c;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import b.b.b.c.b.a.e.b_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

public class m {
    // the sign-in logger
    public static class a {
        public static void a(String message) {
            Log.d("GoogleSignInCommon", message);
        }
    }

    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public static b_2 b(Intent data) {
        if (data == null || data.getStringExtra("email") == null) {
            return new b_2(null, new Status(12501)); // SIGN_IN_CANCELLED
        }
        return new b_2(new GoogleSignInAccount(data.getStringExtra("email"), data.getStringExtra("id_token")),
                new Status(0));
    }
}
