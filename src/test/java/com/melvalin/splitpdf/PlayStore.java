/*
 * Installs a fake com.android.vending package in Robolectric's package manager. It makes two bind
 * intents, in-app billing and install referrer, resolve to services of that package and bind to
 * the one binder from PlayStoreService. register must run before the code under test binds, since
 * the resolve entries and bind mappings are looked up at bind time.
 */
package com.melvalin.splitpdf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import com.android.vending.PlayStoreService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** A test's own call: registers the Play Store stand-in's billing and install-referrer services. */
public final class PlayStore {
    public static void register(String installReferrer) {
        PlayStoreService.reset(installReferrer);
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        pm.installPackage(store);
        // One service instance supplies the binder that both bindings below return.
        IBinder binder = Robolectric.setupService(PlayStoreService.class).onBind(null);
        ComponentName billing = new ComponentName(store.packageName, "com.android.vending.billing.InAppBillingService");
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage(store.packageName);
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = pm.addServiceIfNotPresent(billing);
        pm.addResolveInfoForIntent(bind, info);
        // The mapping is keyed on a copy that also names the component, while the resolve entry
        // above uses the package-only intent.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(bind).setComponent(billing), billing, binder);
        ComponentName referrer = new ComponentName(store.packageName, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        // This intent already names its component, so the same object serves both the resolve
        // entry and the bind mapping.
        Intent bindReferrer = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(referrer);
        info = new ResolveInfo();
        info.serviceInfo = pm.addServiceIfNotPresent(referrer);
        pm.addResolveInfoForIntent(bindReferrer, info);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bindReferrer, referrer, binder);
    }
}
