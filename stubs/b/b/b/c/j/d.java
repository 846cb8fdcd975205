// Stand-in for the Google Play services OnSuccessListener.
package b.b.b.c.j;

public interface d<T> {
    void a(T result);
}
