// Stand-in for Google Sign-In's GoogleSignInAccount: the signed-in account's email and id token.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    // email
    public final String j;
    // idToken
    public final String i_2;

    public GoogleSignInAccount(String email, String idToken) {
        this.j = email;
        this.i_2 = idToken;
    }
}
