// Stand-in for Firebase Realtime Database's Node: a plain value (Map, Long, Double, String, Boolean or null).
package b.b.c.o.a1;

public class m {
    private final Object value;

    public m(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
