// Stand-in for Firebase Realtime Database's ValueEventRegistration: a listener on a query.
package b.b.c.o.y;

import b.b.c.o.u;
import b.b.c.o.y.a1.j;

public class s0 {
    public final n repo;
    public final u listener;
    public final j spec;
    // the value last handed to the listener
    Object last;

    public s0(n repo, u listener, j spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }
}
