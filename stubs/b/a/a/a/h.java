// Stand-in for the billing client's Purchase (its JSON) and Purchase.PurchasesResult.
package b.a.a.a;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class h {
    public final JSONObject c;

    public h(String json) throws JSONException {
        c = new JSONObject(json);
    }

    /** The purchase token. */
    public String a() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    /** The purchases a store answer Bundle lists under INAPP_PURCHASE_DATA_LIST (empty when none). */
    static List<h> b(Bundle bundle) throws JSONException {
        List<h> purchases = new ArrayList<>();
        ArrayList<String> data = bundle == null ? null : bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            for (String json : data) {
                purchases.add(new h(json));
            }
        }
        return purchases;
    }

    public static class a_2 {
        public List<h> a;
        public g b;

        public a_2(g result, List<h> purchases) {
            b = result;
            a = purchases;
        }
    }
}
