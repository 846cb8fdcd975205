// Stand-in for Firebase Realtime Database's DatabaseReference (and Query): a path, optionally
// ordered by a child key and limited to one value of it.
package b.b.c.o;

import b.b.b.c.j.f;
import b.b.b.c.j.y;
import b.b.c.o.y.a1.j;
import b.b.c.o.y.n;
import b.b.c.o.y.s0;

public class o {
    // the repo
    public final n a_5;
    private final j spec;

    public o(n repo, j spec) {
        this.a_5 = repo;
        this.spec = spec;
    }

    // child(path)
    public o g(String child) {
        return new o(a_5, new j(spec.path.isEmpty() ? child : spec.path + "/" + child, null, null));
    }

    // orderByChild(key)
    public o d(String key) {
        return new o(a_5, new j(spec.path, key, spec.equalTo));
    }

    // equalTo(value)
    public o b(String value) {
        return new o(a_5, new j(spec.path, spec.orderBy, value));
    }

    // setValue(value)
    public f<Void> i(Object value) {
        a_5.set(spec.path, value);
        return new y<>(null, null);
    }

    // addEventRegistration
    public void a(s0 registration) {
        registration.repo.add(registration);
    }

    // getSpec()
    public j c() {
        return spec;
    }
}
