// Stand-in for the billing client's acknowledge timeout Runnable.
package b.a.a.a;

public class h0 implements Runnable {
    final b_2 listener;

    public h0(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(v.m);
    }
}
