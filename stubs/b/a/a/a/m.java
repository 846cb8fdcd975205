// Stand-in for the billing client's buy-intent Callable for a SKU replacement.
package b.a.a.a;

public class m extends p {
    public m(d client, f params, j sku) {
        super(client, sku, sku.b());
    }
}
