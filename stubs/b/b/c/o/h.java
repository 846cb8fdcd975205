// Stand-in for Firebase Realtime Database's FirebaseDatabase: no server here, so one in-memory
// database per process (see b.b.c.o.y.n).
package b.b.c.o;

import b.b.c.o.y.a1.j;
import b.b.c.o.y.n;

public class h {
    private static h INSTANCE = new h();

    private final n repo = new n();

    // A fresh, empty database without listeners, as in a new process (tests: listeners of earlier
    // tests' activities stay registered otherwise).
    public static void reset() {
        INSTANCE = new h();
    }

    // getInstance()
    public static h b() {
        return INSTANCE;
    }

    // getReference()
    public o c() {
        return new o(repo, new j("", null, null));
    }

    // getReference(path)
    public o d(String path) {
        return c().g(path);
    }
}
