// Stand-in for Firebase Auth's user info: uid and email.
package b.b.c.m.g0;

public class f0 {
    // uid
    public final String g;
    // email
    public final String k;

    public f0(String uid, String email) {
        this.g = uid;
        this.k = email;
    }
}
