// Stand-in for Firebase Auth's FirebaseUser: a type only.
package b.b.c.m;

public abstract class q {
}
