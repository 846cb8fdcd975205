// Stand-in for the billing client's BillingFlowParams and its Builder.
package b.a.a.a;

import java.util.ArrayList;

public class f {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public int f;
    public ArrayList<j> g;
    public boolean h;

    public f(Object unused) {
    }

    public static class a_2 {
        public ArrayList<j> b;

        public a_2(Object unused) {
        }

        public f a() {
            f params = new f(null);
            // No check for an empty SKU list, unlike the library, which throws.
            params.g = b;
            return params;
        }
    }
}
