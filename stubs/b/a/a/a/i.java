// Stand-in for the billing client's PurchasesUpdatedListener.
package b.a.a.a;

import java.util.List;

public interface i {
    void e(g result, List<h> purchases);
}
