// Stand-in for the install-referrer client's InstallReferrerClientImpl: its state and context, and
// the connection to the Play Store referrer service (the stand-in com.android.vending.PlayStoreService
// when a test registers it).
package b.a.b.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.PlayStoreService;

public class b_2 extends a_2 {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a_5;
    public Context b_4;
    public Object c;
    public ServiceConnection d;

    public b_2(Context context) {
        b_4 = context.getApplicationContext();
    }

    /** isReady */
    public boolean b() {
        return a_5 == 2 && c != null && d != null;
    }

    @Override
    public d a() {
        if (!b()) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        return new d(((PlayStoreService.StoreBinder) c).installReferrer(b_4.getPackageName()));
    }

    @Override
    public void c() {
        a_5 = 3;
        if (d != null) {
            b_4.unbindService(d);
            d = null;
        }
        c = null;
    }

    /** The referrer service connection: reports the finished setup to its listener. */
    public class b_3 implements ServiceConnection {
        final c_2 listener;

        public b_3(c_2 listener, Object unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            c = binder;
            a_5 = 2;
            listener.a(0);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            c = null;
            a_5 = 0;
        }
    }
}
