// Stand-in for the billing client's SKU-details timeout Runnable.
package b.a.a.a;

public class b0 implements Runnable {
    final k listener;

    public b0(k listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(v.m, null);
    }
}
