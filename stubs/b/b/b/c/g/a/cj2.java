// Stand-in for the Mobile Ads IMobileAdsSettingManager service interface.
package b.b.b.c.g.a;

import android.os.RemoteException;

public interface cj2 {
    void h2(lk2.a_2 listener) throws RemoteException;

    void r2(ua adapterCreator) throws RemoteException;

    void M0() throws RemoteException;

    void k8(String appId, b.b.b.c.e.b_2<?> initRunnable) throws RemoteException;

    void O7(gl2 configuration) throws RemoteException;
}
