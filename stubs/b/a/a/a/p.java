// Stand-in for the billing client's plain buy-intent Callable.
package b.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class p implements Callable<Bundle> {
    final d client;
    final j sku;
    final String type;

    public p(d client, j sku, String type) {
        this.client = client;
        this.sku = sku;
        this.type = type;
    }

    @Override
    public Bundle call() {
        return client.q.buyIntent(sku.a(), type);
    }
}
