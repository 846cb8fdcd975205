// Stand-in for Firebase Auth's AuthResult: the signed-in user.
package b.b.c.m;

public class d {
    public final q user;

    public d(q user) {
        this.user = user;
    }
}
