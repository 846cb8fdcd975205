// Stand-in for the Mobile Ads request-configuration parcel.
package b.b.b.c.g.a;

import b.b.b.c.a.o;

public class gl2 {
    public final o a;

    public gl2(o configuration) {
        a = configuration;
    }
}
