// Stand-in for the billing client's acknowledgePurchase Callable: sends the token to the store and
// hands the store's result to the listener on the main thread.
package b.a.a.a;

import java.util.concurrent.Callable;

public class d0 implements Callable<Object> {
    final d client;
    final a_2 params;
    final b_2 listener;

    public d0(d client, a_2 params, b_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        final g result = d.result(client.q.acknowledge(params.a));
        client.u.post(() -> listener.a(result));
        return null;
    }
}
