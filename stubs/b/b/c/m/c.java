// Stand-in for Firebase Auth's AuthCredential: a type only.
package b.b.c.m;

public abstract class c {
}
