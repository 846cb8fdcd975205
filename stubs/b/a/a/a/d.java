// Stand-in for the billing client's BillingClientImpl: binds to the Play Store billing service
// (the stand-in com.android.vending.PlayStoreService when a test registers it), runs the store
// calls on a background executor and hands listener callbacks to the main thread.
package b.a.a.a;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.vending.PlayStoreService;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class d extends c_2 {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public String b_4 = "3.0.3";
    public x d_3;
    public Context e;
    public a_2 g;
    public boolean h;
    public boolean i;
    public boolean j;
    public boolean l;
    public boolean o;
    public boolean p;
    public String r;
    public ResultReceiver s;

    /** The bound store service; null until connected. */
    PlayStoreService.StoreBinder q;
    final Handler u = new Handler(Looper.getMainLooper());
    final ExecutorService w = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "billing");
        thread.setDaemon(true);
        return thread;
    });
    final i c;

    public d(boolean enablePendingPurchases, Context context, i listener) {
        e = context.getApplicationContext();
        p = enablePendingPurchases;
        c = listener;
        d_3 = new x(e, listener);
        s = new ResultReceiver(u) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                deliver(c, resultData);
            }
        };
    }

    /** isReady */
    public boolean a() {
        return a == 2 && q != null && g != null;
    }

    /** Runs the store call off the main thread; on timeout the runnable runs on the main thread. */
    public <T> Future<T> c(Callable<T> callable, long timeoutMillis, Runnable onTimeout) {
        final Future<T> future = w.submit(callable);
        if (onTimeout != null) {
            u.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, (long) (timeoutMillis * 0.95));
        }
        return future;
    }

    /** The result for a call that could not be scheduled. */
    public g e() {
        return a == 0 || a == 3 ? v.l : v.j;
    }

    /** Hands a result to the purchases listener. */
    public void b(g result) {
        c.e(result, null);
    }

    @Override
    public void a(b.a.a.a.a_2 params, b_2 listener) {
        if (!a()) {
            listener.a(v.l);
        } else if (TextUtils.isEmpty(params.a)) {
            b.b.b.c.g.j.b_2.h("BillingClient", "Please provide a valid purchase token.");
            listener.a(v.g_2);
        } else if (!l) {
            listener.a(v.j);
        } else if (c(new d0(this, params, listener), 30000L, new h0(listener)) == null) {
            listener.a(e());
        }
    }

    @Override
    public g b(Activity activity, f params) {
        if (!a()) {
            b(v.l);
            return v.l;
        }
        // Takes only the first SKU and always asks for the plain buy intent, ignoring the other
        // flow params, unlike the library, which switches to the extra-params or replacement buy
        // intent when those params are set.
        j sku = params.g.get(0);
        g launchResult;
        try {
            Bundle buyIntentBundle = c(new p(this, sku, sku.b()), 5000L, null).get(5000L, TimeUnit.MILLISECONDS);
            launchResult = result(buyIntentBundle);
            if (launchResult.a == 0) {
                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                intent.putExtra("result_receiver", s);
                intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                activity.startActivity(intent);
                return launchResult;
            }
        } catch (TimeoutException ex) {
            launchResult = v.m;
        } catch (Exception ex) {
            launchResult = v.l;
        }
        b(launchResult);
        return launchResult;
    }

    @Override
    public h.a_2 c(String skuType) {
        if (!a()) {
            return new h.a_2(v.l, null);
        }
        try {
            // Makes one store call, unlike the library, which keeps calling with the continuation
            // token until every page of purchases is read.
            return c(new o(this, skuType), 5000L, null).get(5000L, TimeUnit.MILLISECONDS);
        } catch (TimeoutException ex) {
            return new h.a_2(v.m, null);
        } catch (Exception ex) {
            return new h.a_2(v.j, null);
        }
    }

    @Override
    public void d(e listener) {
        if (a()) {
            listener.a(v.k);
            return;
        }
        if (a == 1) {
            listener.a(v.d);
            return;
        }
        if (a == 3) {
            listener.a(v.l);
            return;
        }
        a = 1;
        if (!d_3.b.b_4) {
            d_3.a.registerReceiver(d_3.b, new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"));
            d_3.b.b_4 = true;
        }
        g = new a_2(listener, null);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        List<ResolveInfo> services = e.getPackageManager().queryIntentServices(intent, 0);
        if (services != null && !services.isEmpty()) {
            ServiceInfo info = services.get(0).serviceInfo;
            if (info != null && "com.android.vending".equals(info.packageName) && info.name != null) {
                Intent bindIntent = new Intent(intent);
                bindIntent.setComponent(new ComponentName(info.packageName, info.name));
                bindIntent.putExtra("playBillingLibraryVersion", b_4);
                if (e.bindService(bindIntent, g, Context.BIND_AUTO_CREATE)) {
                    return;
                }
            }
        }
        a = 0;
        b.b.b.c.g.j.b_2.e("BillingClient", "Billing service unavailable on device.");
        listener.a(v.c);
    }

    /** Hands the result and purchases a store answer Bundle carries to the purchases listener. */
    static void deliver(i listener, Bundle bundle) {
        List<h> purchases;
        try {
            purchases = b.a.a.a.h.b(bundle);
        } catch (Exception ex) {
            purchases = null;
        }
        listener.e(result(bundle), purchases);
    }

    /** The result a store answer Bundle carries (RESPONSE_CODE, DEBUG_MESSAGE). */
    static g result(Bundle bundle) {
        g.a_2 builder = new g.a_2();
        builder.a = b.b.b.c.g.j.b_2.a(bundle, "BillingClient");
        builder.b = b.b.b.c.g.j.b_2.g(bundle, "BillingClient");
        return builder.a();
    }

    /** BillingServiceConnection: reports the finished setup to its listener. */
    public class a_2 implements ServiceConnection {
        final e listener;

        public a_2(e listener, Object unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            q = (PlayStoreService.StoreBinder) binder;
            // The stand-in store supports every feature this client asks about.
            h = true;
            i = true;
            j = true;
            l = true;
            o = true;
            a = 2;
            listener.a(v.k);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only resets the state, unlike the library, whose connection also tells the listener
            // through onBillingServiceDisconnected.
            q = null;
            a = 0;
        }
    }
}
