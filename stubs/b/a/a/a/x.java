// Stand-in for the billing client's BillingBroadcastManager: holds the purchases-updated receiver.
package b.a.a.a;

import android.content.Context;

public class x {
    public Context a;
    public y b;

    public x(Context context, i listener) {
        a = context;
        b = new y(this, listener);
    }
}
