// Stand-in for the Mobile Ads AdRequest under the older mapping MainActivity uses, and its Builder.
package b.b.b.a.a;

public class e extends b.b.b.c.a.e {
    public static class a_2 {
        public final Params a = new Params();

        public e a() {
            return new e();
        }
    }
}
