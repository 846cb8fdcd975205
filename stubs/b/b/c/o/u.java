// Stand-in for Firebase Realtime Database's ValueEventListener.
package b.b.c.o;

public interface u {
    // onDataChange
    void b(b_2 snapshot);

    // onCancelled
    void a(c_2 error);
}
