// Stand-in for Firebase Auth: one per process; signing in with a Google credential signs in the
// account its id token names (this stand-in's id tokens are the account's email), always with the
// same uid for the same account. Nobody is signed in until then.
package com.google.firebase.auth;

import b.b.b.c.j.f;
import b.b.b.c.j.y;
import b.b.c.m.c;
import b.b.c.m.d;
import b.b.c.m.g0.j0;
import b.b.c.m.q;
import b.b.c.m.t;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    // currentUser
    public q f_3;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    // signInWithCredential
    public f<d> c(c credential) {
        String email = ((t) credential).idToken;
        String uid = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        j0 user = new j0(uid, email);
        f_3 = user;
        return new y<>(new d(user), null);
    }
}
