// Stand-in for the Mobile Ads Runnable that reports initialization to the listener (which has no methods).
package b.b.b.c.g.a;

import b.b.b.c.a.w.c_2;

public class nk2 implements Runnable {
    public nk2(lk2 manager, c_2 listener) {
    }

    @Override
    public void run() {
    }
}
