/*
 * When its callback runs, queries details for the activity's skuNames as inapp items through the
 * activity's billingClient. A response whose a field is 0 is stored in activity.skuDetailsList and
 * triggers Main3Activity.refreshAdsState. If the query is not started, the same listener is called
 * directly with a result and a null list.
 */
package app.ui;

import android.text.TextUtils;

import b.a.a.a.b0;
import b.b.b.c.g.j.b_2;

import com.melvalin.splitpdf.Main3Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class PurchaseQueryHandler implements b.a.a.a.e {
    public final Main3Activity activity;
    public PurchaseQueryHandler(Main3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final b.a.a.a.g responseCode) {
        List skuList = activity.skuNames;
        // The query gets its own copy of skuNames.
        List skuList2 = new ArrayList<>(skuList);
        b.a.a.a.c_2 billingClient = activity.billingClient;
        b.a.a.a.k listener = new b.a.a.a.k(){
            @Override
            public void a(b.a.a.a.g receiptResponseCode, List<b.a.a.a.j> receiptList) {
                // Only a response whose a field is 0 updates the list and refreshes ads; any other
                // response leaves the previous skuDetailsList in place.
                if (receiptResponseCode.a == 0) {
                    activity.skuDetailsList = receiptList;
                    Main3Activity.refreshAdsState(activity);
                }
            }
        };
        b.a.a.a.d client = (b.a.a.a.d) billingClient;
        b.a.a.a.g result;
        // If client.a() is false, no query is sent and result v.l goes to the listener below.
        if (!client.a()) {
            result = b.a.a.a.v.l;
        } else if (TextUtils.isEmpty("inapp")) {
            b_2.h("BillingClient", "Please fix the input params. SKU type can't be empty.");
            result = b.a.a.a.v.g_2;
        } else {
            boolean clientFlag = client.o;

            // With a non-null future the method returns here, so this method does not call the
            // listener itself.
            Future future = client.c(new b.a.a.a.z(client,  "inapp", skuList2, null, listener), 30000L, new b0(listener));
            if (future == null) {
                result = client.e();
            } else {
                return;
            }
        }
        // Reached when the query was not started or the future is null; the listener receives the
        // result with a null list.
        listener.a(result, null);
    }
}
