// Stand-in for Firebase Realtime Database's QuerySpec: a path, an order-by child key and an equalTo value.
package b.b.c.o.y.a1;

public class j {
    public final String path;
    public final String orderBy;
    public final Object equalTo;

    public j(String path, String orderBy, Object equalTo) {
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }
}
