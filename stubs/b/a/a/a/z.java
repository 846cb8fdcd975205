// Stand-in for the billing client's SKU-details Callable: asks the store for the details of the
// given SKUs and hands them to the listener on the main thread.
package b.a.a.a;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class z implements Callable<Object> {
    final d client;
    final String type;
    final ArrayList<String> skus;
    final k listener;

    public z(d client, String type, List skus, Object unused, k listener) {
        this.client = client;
        this.type = type;
        this.skus = new ArrayList<String>(skus);
        this.listener = listener;
    }

    @Override
    public Object call() throws Exception {
        Bundle answer = client.q.skuDetails(type, skus);
        final g result = d.result(answer);
        final List<j> details = result.a == 0 ? new ArrayList<>() : null;
        ArrayList<String> list = answer.getStringArrayList("DETAILS_LIST");
        if (details != null && list != null) {
            for (String json : list) {
                details.add(new j(json));
            }
        }
        client.u.post(() -> listener.a(result, details));
        return null;
    }
}
