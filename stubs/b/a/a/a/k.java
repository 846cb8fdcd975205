// Stand-in for the billing client's SkuDetailsResponseListener.
package b.a.a.a;

import java.util.List;

public interface k {
    void a(g result, List<j> skuDetails);
}
