// Stand-in for Google Sign-In's GoogleSignInOptions: the options the sign-in request is built from.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    public static final Scope s = new Scope("profile");
    public static final Scope t = new Scope("email");
    public static final Scope u = new Scope("openid");
    public static final Scope v = new Scope("https://www.googleapis.com/auth/games");
    // DEFAULT_SIGN_IN
    public static final GoogleSignInOptions q = new GoogleSignInOptions(3, new ArrayList<>(), null, false,
            false, false, null, null, new HashMap<>(), null);

    public final ArrayList<Scope> h;
    public final Account i_2;
    public final boolean k;
    public final boolean l;
    public final String m_2;
    public final String n;
    public final List<b.b.b.c.b.a.e.c.a_2> o;
    public final String p;

    /**
     * The version and idTokenRequested arguments are dropped, since no field keeps them, unlike
     * the library's options.
     */
    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
                               String serverClientId, String hostedDomain,
                               Map<Integer, b.b.b.c.b.a.e.c.a_2> extensions, String logSessionId) {
        this.h = scopes;
        this.i_2 = account;
        this.k = serverAuthCodeRequested;
        this.l = forceCodeForRefreshToken;
        this.m_2 = serverClientId;
        this.n = hostedDomain;
        this.o = new ArrayList<>(extensions.values());
        this.p = logSessionId;
    }

    // the extensions keyed by their type
    public static Map<Integer, b.b.b.c.b.a.e.c.a_2> j(List<b.b.b.c.b.a.e.c.a_2> extensions) {
        Map<Integer, b.b.b.c.b.a.e.c.a_2> map = new HashMap<>();
        for (int i = 0; i < extensions.size(); i++) {
            // Keys here are list positions, not each extension's type as in the library.
            map.put(i, extensions.get(i));
        }
        return map;
    }
}
