package app.main.listeners;

import b.a.a.a.b0;
import b.a.a.a.z;

import com.melvalin.splitpdf.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * MainActivity's counterpart of PurchaseQueryHandler: once billing is set up, queries the SKU
 * details of skuList into skuDetailsList, then updates the ads visibility.
 */
public class BillingConnectionListener implements b.a.a.a.e {
    public final MainActivity activity;
    public BillingConnectionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.a.a.a.g setupResult) {
        b.a.a.a.d client = (b.a.a.a.d) activity.billingClient;
        if (!client.a()) {
            return;
        }
        b.a.a.a.k listener = new b.a.a.a.k() {
            @Override
            public void a(b.a.a.a.g detailsResult, List<b.a.a.a.j> detailsList) {
                if (detailsResult.a == 0) {
                    activity.skuDetailsList = detailsList;
                    MainActivity.updateAdsVisibility(activity);
                }
            }
        };
        client.c(new z(client, "inapp", new ArrayList<>(activity.skuList), null, listener), 30000L, new b0(listener));
    }
}
