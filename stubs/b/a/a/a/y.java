// Stand-in for the billing client's BillingBroadcastReceiver: a PURCHASES_UPDATED broadcast reaches
// the purchases listener.
package b.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class y extends BroadcastReceiver {
    public boolean b_4;
    public x c;
    final i a;

    public y(x manager, i listener) {
        c = manager;
        a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        d.deliver(a, intent.getExtras());
    }
}
