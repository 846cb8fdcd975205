// Stand-in for the billing client's BillingClientStateListener (setup finished).
package b.a.a.a;

public interface e {
    void a(g result);
}
