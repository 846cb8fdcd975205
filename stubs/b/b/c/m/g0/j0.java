// Stand-in for Firebase Auth's FirebaseUser implementation: holds the user's info.
package b.b.c.m.g0;

import b.b.c.m.q;

public class j0 extends q {
    public final f0 h;

    public j0(String uid, String email) {
        this.h = new f0(uid, email);
    }
}
