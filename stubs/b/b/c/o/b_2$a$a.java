// Stand-in for Firebase Realtime Database's DataSnapshot children iterator.
package b.b.c.o;

import java.util.Iterator;

/**
 * Walks the given children's snapshots by delegating to their own iterator.
 */
public class b_2$a$a implements Iterator<b_2> {
    private final Iterator<b_2> it;

    public b_2$a$a(b_2$a children) {
        this.it = children.children.iterator();
    }

    @Override
    public boolean hasNext() {
        return it.hasNext();
    }

    @Override
    public b_2 next() {
        return it.next();
    }
}
