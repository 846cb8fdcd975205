// Stand-in for the billing client's queryPurchases Callable: the owned purchases the store lists.
package b.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class o implements Callable<h.a_2> {
    final d client;
    final String type;

    public o(d client, String type) {
        this.client = client;
        this.type = type;
    }

    @Override
    public h.a_2 call() throws Exception {
        Bundle answer = client.q.purchases(type);
        g result = d.result(answer);
        return new h.a_2(result, result.a == 0 ? h.b(answer) : null);
    }
}
