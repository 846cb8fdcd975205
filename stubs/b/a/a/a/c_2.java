// Stand-in for the Play Billing client's BillingClient: the calls MainActivity makes through it.
package b.a.a.a;

import android.app.Activity;

public abstract class c_2 {
    /** acknowledgePurchase */
    public abstract void a(a_2 params, b_2 listener);

    /** launchBillingFlow */
    public abstract g b(Activity activity, f params);

    /** queryPurchases */
    public abstract h.a_2 c(String skuType);

    /** startConnection */
    public abstract void d(e listener);
}
