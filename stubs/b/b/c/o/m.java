// Stand-in for Firebase Realtime Database's single-value-event wrapper: removes itself on the
// first event, then hands it on.
package b.b.c.o;

public class m implements u {
    private final o ref;
    private final u listener;

    public m(o ref, u listener) {
        this.ref = ref;
        this.listener = listener;
    }

    @Override
    public void b(b_2 snapshot) {
        ref.a_5.remove(this);
        listener.b(snapshot);
    }

    @Override
    public void a(c_2 error) {
        ref.a_5.remove(this);
        listener.a(error);
    }
}
