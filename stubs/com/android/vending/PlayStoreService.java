// Stand-in for the Play Store side: the in-app billing service and the install-referrer service
// the billing and referrer clients bind to (through a local Binder), and the store's buy screen.
// Nothing registers it when the app runs alone; a test registers it with Robolectric's package
// manager. It answers unpaid: nothing is owned until markOwned is called, and a buy ends canceled.
package com.android.vending;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PlayStoreService extends Service {
    static final Set<String> owned = new LinkedHashSet<>();
    /** Purchase tokens the store was asked to acknowledge, in order. */
    public static final List<String> acknowledged = new ArrayList<>();
    static String installReferrer;

    /** A test's own call: the store forgets owned SKUs and acknowledgements and keeps this referrer. */
    public static synchronized void reset(String referrer) {
        owned.clear();
        acknowledged.clear();
        installReferrer = referrer;
    }

    /** A test's own call: the store lists sku as owned from now on. */
    public static synchronized void markOwned(String sku) {
        owned.add(sku);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new StoreBinder(this);
    }

    /** The calls the clients make on the bound service. */
    public static class StoreBinder extends Binder {
        final Context context;

        StoreBinder(Context context) {
            this.context = context;
        }

        public Bundle skuDetails(String type, ArrayList<String> skus) {
            ArrayList<String> details = new ArrayList<>();
            for (String sku : skus) {
                details.add(json("productId", sku, "type", type, "price", "$0.99", "skuDetailsToken", "details-" + sku));
            }
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", 0);
            answer.putStringArrayList("DETAILS_LIST", details);
            return answer;
        }

        public Bundle purchases(String type) {
            ArrayList<String> data = new ArrayList<>();
            synchronized (PlayStoreService.class) {
                for (String sku : owned) {
                    data.add(json("productId", sku, "purchaseToken", "token-" + sku, "purchaseState", 0, "acknowledged", true));
                }
            }
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", 0);
            answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
            return answer;
        }

        public Bundle acknowledge(String purchaseToken) {
            synchronized (PlayStoreService.class) {
                acknowledged.add(purchaseToken);
            }
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", 0);
            return answer;
        }

        public Bundle buyIntent(String sku, String type) {
            Intent buy = new Intent(context, BuyScreen.class).putExtra("sku", sku).putExtra("type", type);
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", 0);
            answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, buy, PendingIntent.FLAG_IMMUTABLE));
            return answer;
        }

        public Bundle installReferrer(String packageName) {
            Bundle answer = new Bundle();
            answer.putString("install_referrer", installReferrer);
            return answer;
        }
    }

    /** The store's buy screen: the stand-in takes no payment, so the buy ends as canceled by the user. */
    public static class BuyScreen extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setResult(RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1).putExtra("DEBUG_MESSAGE", "User canceled."));
            finish();
        }
    }

    static String json(Object... pairs) {
        JSONObject object = new JSONObject();
        try {
            for (int k = 0; k < pairs.length; k += 2) {
                object.put((String) pairs[k], pairs[k + 1]);
            }
        } catch (JSONException ex) {
            throw new IllegalArgumentException(ex);
        }
        return object.toString();
    }
}
