// Stand-in for the install-referrer client's ReferrerDetails: the store's answer Bundle.
package b.a.b.a;

import android.os.Bundle;

public class d {
    public final Bundle a;

    public d(Bundle bundle) {
        a = bundle;
    }
}
