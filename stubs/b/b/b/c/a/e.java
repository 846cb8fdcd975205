// Stand-in for the Mobile Ads AdRequest and its Builder.
package b.b.b.c.a;

public class e {
    public static class a_2 {
        public final Params a = new Params();

        public e a() {
            return new e();
        }
    }

    /** The builder's request parameters. */
    public static class Params {
        public String n;
    }
}
