/*
 * Drives Main3Activity and MainActivity under Robolectric through billing setup, the SKU query,
 * the buy flow, purchase callbacks and install-referrer saving. After each step it checks banner
 * visibility, the ad view's request count and the remove-ads menu item. Tests that need billing
 * call PlayStore.register before starting the activity, then poll with settle until the
 * asynchronous SKU query has filled skuDetailsList. After PlayStoreService.markOwned, a refresh
 * treats the SKU as owned, and PlayStoreService.acknowledged lists the purchase tokens
 * acknowledged so far. A rise in the ad request counter is the sign that the ads state was
 * refreshed.
 */
package com.melvalin.splitpdf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import b.a.a.a.d;
import b.a.a.a.g;
import b.a.a.a.h;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.vending.PlayStoreService;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Billing, ads state and install referrer, with and without the Play Store stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillingJobsTest {
    /**
     * Referrer registered by startWithStore; installReferrerSavedOnFirstStartOnly expects it saved
     * verbatim under the referrer preference.
     */
    static final String REF = "utm_source=invite&ref=ABC123";

    /**
     * Polls done up to 300 times, sleeping 10 ms and idling the main looper each round so
     * callbacks posted from background threads can run; that caps the wait near 3 seconds, and the
     * final assert fails the test if done never turned true.
     */
    static void settle(BooleanSupplier done) throws InterruptedException {
        for (int k = 0; k < 300 && !done.getAsBoolean(); k++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * setup() takes the activity through create, start, resume and visible; the extra idle runs
     * whatever the lifecycle posted to the main looper before the caller asserts.
     */
    static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Registers REF before the activity starts, then waits for the SKU query callback to set
     * skuDetailsList, so callers begin with billing connected and details loaded.
     */
    static Main3Activity startWithStore() throws InterruptedException {
        PlayStore.register(REF);
        Main3Activity a = start(Main3Activity.class);
        settle(() -> a.skuDetailsList != null);
        return a;
    }

    static AdView ad(Activity a) {
        return a.findViewById(R.id.adView);
    }

    static boolean removeAdsEnabled(Main3Activity a) {
        return a.optionsMenu.findItem(R.id.remove_ads).isEnabled();
    }

    /**
     * Builds a g through its builder with field a set to code; tests pass 0 for the OK path, the
     * value BillingConnectionListener compares detailsResult.a against.
     */
    static g result(int code) {
        g.a_2 builder = g.a();
        builder.a = code;
        return builder.a();
    }

    /**
     * Wraps each JSON string in an h, in argument order, ready to pass straight into the
     * activity's e callback.
     */
    static List<h> purchases(String... json) throws Exception {
        List<h> list = new ArrayList<>();
        for (String s : json) {
            list.add(new h(s));
        }
        return list;
    }

    @Test
    public void aloneBillingUnavailableAdsShown() {
        Main3Activity a = start(Main3Activity.class);
        // With no registration the billing client's a() check, the same one
        // BillingConnectionListener makes before querying, is false, so no SKU details arrive, yet
        // the banner still shows.
        assertFalse(((d) a.billingClient).a());
        assertNull(a.skuDetailsList);
        assertEquals(View.VISIBLE, ad(a).getVisibility());
        assertFalse(a.preferences.contains("didSetUpInstallReferrer"));
        MainActivity m = start(MainActivity.class);
        assertFalse(((d) m.billingClient).a());
        assertEquals(View.VISIBLE, ad(m).getVisibility());
        assertEquals(1, ad(m).requests);
    }

    @Test
    public void skuQueryLoadsBannerWhenNotOwned() throws Exception {
        Main3Activity a = startWithStore();
        // The first SKU detail must be the no-ads SKU from resources; because it is not owned, the
        // banner stays and the menu item stays enabled.
        assertEquals(a.getString(R.string.sku_noads), a.skuDetailsList.get(0).a());
        assertFalse(a.adsRemoved);
        assertEquals(View.VISIBLE, ad(a).getVisibility());
        assertEquals(1, ad(a).requests);
        assertTrue(removeAdsEnabled(a));
    }

    @Test
    public void removeAdsBuyFlowEndsUnbought() throws Exception {
        Main3Activity a = startWithStore();
        // The menu click must start ProxyBillingActivity with a BUY_INTENT extra; the test then
        // runs the buy screen itself and hands its result back to the proxy.
        shadowOf(a).clickMenuItem(R.id.remove_ads);
        Intent proxyIntent = shadowOf(a).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), proxyIntent.getComponent().getClassName());
        assertNotNull(proxyIntent.getParcelableExtra("BUY_INTENT"));
        ProxyBillingActivity proxy = Robolectric.buildActivity(ProxyBillingActivity.class, proxyIntent).setup().get();
        Intent buy = shadowOf(proxy).getNextStartedActivityForResult().intent;
        Activity store = Robolectric.buildActivity(PlayStoreService.BuyScreen.class, buy).setup().get();
        // receiveResult delivers the buy screen's result code and data as onActivityResult would;
        // afterwards the proxy must finish and the ads stay, since nothing became owned.
        shadowOf(proxy).receiveResult(buy, shadowOf(store).getResultCode(), shadowOf(store).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(proxy.isFinishing());
        assertFalse(a.adsRemoved);
        assertEquals(View.VISIBLE, ad(a).getVisibility());
        assertTrue(removeAdsEnabled(a));
    }

    @Test
    public void ownedSkuHidesBannerHereAndInResultFiles() throws Exception {
        Main3Activity a = startWithStore();
        // Marking the SKU owned changes nothing by itself; only after refreshAdsState asks again
        // does the banner go and the item become disabled.
        PlayStoreService.markOwned(a.getString(R.string.sku_noads));
        Main3Activity.refreshAdsState(a);
        assertTrue(a.adsRemoved);
        assertEquals(View.GONE, ad(a).getVisibility());
        assertFalse(removeAdsEnabled(a));
        shadowOf(a).clickMenuItem(R.id.result_files);
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The owned state reaches ResultFolderActivity as the isNoAds extra, which there hides the
        // banner before any ad request is made.
        assertTrue(intent.getBooleanExtra("isNoAds", false));
        ResultFolderActivity r = Robolectric.buildActivity(ResultFolderActivity.class, intent).setup().get();
        assertEquals(View.GONE, ad(r).getVisibility());
        assertEquals(0, ad(r).requests);
    }

    @Test
    public void purchasesUpdatedBroadcastAcknowledgesThenRefreshes() throws Exception {
        Main3Activity a = startWithStore();
        ArrayList<String> data = new ArrayList<>();
        data.add("{\"productId\":\"no_ads\",\"purchaseToken\":\"tok1\",\"acknowledged\":false}");
        a.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED")
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", data));
        // The second ad request marks the refresh after the broadcast is handled; by then tok1
        // must be the only acknowledged token, and the item stays enabled because no_ads was never
        // marked owned.
        settle(() -> ad(a).requests == 2);
        assertEquals(List.of("tok1"), PlayStoreService.acknowledged);
        assertTrue(removeAdsEnabled(a));
    }

    @Test
    public void installReferrerSavedOnFirstStartOnly() throws Exception {
        Main3Activity a = startWithStore();
        SharedPreferences prefs = a.getSharedPreferences("MyPreference", 0);
        assertTrue(prefs.getBoolean("didSetUpInstallReferrer", false));
        assertEquals(REF, prefs.getString("referrer", null));
        // After reset with another referrer, a second start must neither read a new referrer nor
        // overwrite the saved one; only the first start records it.
        PlayStoreService.reset("other");
        Main3Activity next = start(Main3Activity.class);
        assertNull(next.referrer);
        assertEquals(REF, prefs.getString("referrer", null));
    }

    @Test
    public void mainActivityBillingAndMenu() throws Exception {
        PlayStore.register(null);
        MainActivity m = start(MainActivity.class);
        // Two requests are awaited: the one at startup and the one after the SKU details arrive.
        settle(() -> m.skuDetailsList != null && ad(m).requests == 2);
        String sku = m.getString(R.string.sku_noads);
        assertEquals(sku, m.skuDetailsList.get(0).a());
        assertTrue(m.menu.findItem(R.id.remove_ads).isEnabled());
        shadowOf(m).clickMenuItem(R.id.remove_ads);
        Intent proxy = shadowOf(m).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), proxy.getComponent().getClassName());
        assertNotNull(proxy.getParcelableExtra("BUY_INTENT"));
        // Calling e directly with an unacknowledged purchase should acknowledge tok2 and then
        // cause a third ad request.
        m.e(result(0), purchases("{\"productId\":\"no_ads\",\"purchaseToken\":\"tok2\",\"acknowledged\":false}"));
        settle(() -> ad(m).requests == 3);
        assertEquals(List.of("tok2"), PlayStoreService.acknowledged);
        PlayStoreService.markOwned(sku);
        // updateAdsVisibility asks about ownership again, so only after markOwned do
        // noAdsPurchased turn true, the banner go and the menu item become disabled.
        MainActivity.updateAdsVisibility(m);
        assertTrue(m.noAdsPurchased);
        assertEquals(View.GONE, ad(m).getVisibility());
        assertFalse(m.menu.findItem(R.id.remove_ads).isEnabled());
        shadowOf(m).clickMenuItem(R.id.share_app);
        Intent chooser = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.melvalin.splitpdf"));
        shadowOf(m).clickMenuItem(R.id.rate_app);
        assertEquals("market://details?id=com.melvalin.splitpdf", shadowOf(m).getNextStartedActivity().getDataString());
    }

    @Test
    public void purchaseCallbackBranches() throws Exception {
        Main3Activity a = startWithStore();
        String unacknowledged = "{\"productId\":\"no_ads\",\"purchaseToken\":\"tok\",\"acknowledged\":false";
        a.e(result(0), purchases(
                unacknowledged + ",\"purchaseState\":4}",            // pending: skipped
                "{\"purchaseToken\":\"tok\",\"acknowledged\":true}",  // already acknowledged
                "{\"purchaseToken\":\"tok\"}"));                      // missing state and acknowledged: counts as acknowledged
        a.e(result(6), purchases(unacknowledged + "}"));               // not OK: ignored
        a.e(result(0), null);
        // The calls above, including the one with a null list, all left the count at the single
        // startup request.
        assertEquals(1, ad(a).requests);
        a.e(result(0), purchases("{\"acknowledged\":false}"));         // missing token: no acknowledgement, refresh at once
        // The count rises with no looper idle in between, so a purchase without a token refreshes
        // synchronously inside e.
        assertEquals(2, ad(a).requests);
        shadowOf(Looper.getMainLooper()).idle();
        // Even after idling no token was acknowledged, since each purchase holding one was
        // pending, already acknowledged, or came with a non-OK result.
        assertTrue(PlayStoreService.acknowledged.isEmpty());
    }
}
