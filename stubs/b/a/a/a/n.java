// Stand-in for the billing client's buy-intent Callable with extra params (the store's buy Bundle).
package b.a.a.a;

import android.os.Bundle;

public class n extends p {
    public n(d client, int apiVersion, j sku, String type, f params, Bundle extraParams) {
        super(client, sku, type);
    }
}
