// Stand-in for the GMS ObjectWrapper: wraps an object handed to the ads service.
package b.b.b.c.e;

public class b_2<T> {
    public final T a;

    public b_2(T object) {
        a = object;
    }
}
