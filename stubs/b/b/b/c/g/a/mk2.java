// Stand-in for the Mobile Ads fallback initialization status.
package b.b.b.c.g.a;

public class mk2 {
    public mk2(lk2 manager) {
    }
}
