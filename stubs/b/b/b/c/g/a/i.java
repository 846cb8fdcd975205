// Stand-in for a Mobile Ads flag.
package b.b.b.c.g.a;

public class i<T> {
}
