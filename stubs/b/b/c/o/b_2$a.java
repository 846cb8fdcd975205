// Stand-in for Firebase Realtime Database's DataSnapshot children: one snapshot per child.
package b.b.c.o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class b_2$a implements Iterable<b_2> {
    final List<b_2> children = new ArrayList<>();

    public b_2$a(b_2 snapshot) {
        Object value = snapshot.a.g.getValue();
        if (value instanceof Map) {
            // Children follow the map's iteration order, not Firebase's child ordering.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new b_2((String) e.getKey(), e.getValue()));
            }
        }
    }

    @Override
    public Iterator<b_2> iterator() {
        return new b_2$a$a(this);
    }
}
