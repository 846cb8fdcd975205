// Stand-in for Google Sign-In's GoogleSignInOptionsExtensionParcelable: a type only.
package b.b.b.c.b.a.e.c;

public interface a_2 {
}
