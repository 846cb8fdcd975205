// Stand-in for the billing client's AcknowledgePurchaseResponseListener.
package b.a.a.a;

public interface b_2 {
    void a(g result);
}
