// Stand-in for Firebase Realtime Database's DatabaseError: a type only.
package b.b.c.o;

public class c_2 {
}
