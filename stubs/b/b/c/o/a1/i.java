// Stand-in for Firebase Realtime Database's IndexedNode: holds the node.
package b.b.c.o.a1;

public class i {
    public final m g;

    public i(Object value) {
        this.g = new m(value);
    }
}
