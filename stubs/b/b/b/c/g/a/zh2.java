// Stand-in for the Mobile Ads flag reader: every flag reads as set.
package b.b.b.c.g.a;

public class zh2 {
    public static final zh2 j = new zh2();
    public final Flags f = new Flags();

    public static class Flags {
        public Boolean a(i<Boolean> flag) {
            return Boolean.TRUE;
        }
    }
}
