// Stand-in for Firebase Realtime Database's DataSnapshot: a key and the value under it.
package b.b.c.o;

import b.b.c.o.a1.i;

import java.util.Map;

public class b_2 {
    // the indexed node; a.g.getValue() is the value
    public final i a;
    private final String key;

    public b_2(String key, Object value) {
        this.key = key;
        this.a = new i(value);
    }

    // getChildren()
    public b_2$a a() {
        return new b_2$a(this);
    }

    // getChildrenCount()
    public long b() {
        Object value = a.g.getValue();
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    // getKey()
    public String c() {
        return key;
    }
}
