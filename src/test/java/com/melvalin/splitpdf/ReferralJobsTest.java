/*
 * Drives ReferralActivity under Robolectric. Helpers write users under users/<uid> paths, read
 * stored values back through a listener after idling the main looper, and answer the sign-in
 * screen that the Get referral code button starts. Each test begins signed out, seeds shared
 * preferences or stored users, and builds the activity. It then clicks buttons and checks views,
 * toasts, started intents and stored values. start() idles the looper after setup, so a user
 * stored beforehand is already loaded when the checks run.
 */
package com.melvalin.splitpdf;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ui.UserData;

import b.b.c.m.g0.j0;
import b.b.c.m.t;
import b.b.c.o.b_2;
import b.b.c.o.c_2;
import b.b.c.o.h;
import b.b.c.o.o;
import b.b.c.o.u;
import b.b.c.o.y.s0;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReferralJobsTest {
    /**
     * Expected prefix of every referral link; the tests append the user's code to it.
     */
    static final String LINK = "https://play.google.com/store/apps/details?id=com.melvalin.splitpdf&referrer=";
    /**
     * One day in milliseconds, used to put redeem times half a day or several days in the past.
     */
    static final long DAY = 86400000L;

    /**
     * Runs before each test; with f_3 nulled no user is signed in, which the tests treat as the
     * signed-out state.
     */
    @Before
    public void signedOutEmptyDb() {
        h.reset();
        FirebaseAuth.getInstance().f_3 = null;
    }

    /**
     * Runs the main-looper tasks that are due now, so clicks and listener callbacks finish before
     * the next check.
     */
    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static ReferralActivity start() {
        // setup() takes the activity through create, start and resume; the idle afterwards lets
        // the work it posted complete.
        ReferralActivity a = Robolectric.buildActivity(ReferralActivity.class).setup().get();
        idle();
        return a;
    }

    static UserData user(String email, String code, int points) {
        UserData d = new UserData();
        d.email = email;
        d.refer_code = code;
        d.points_balance = points;
        return d;
    }

    /** Writes a user under the uid the auth stand-in gives its email; returns the uid (signed in). */
    static String store(UserData d) {
        // Signs the email in first so that its uid exists, then writes the user there. The user
        // stays signed in, so callers that want a signed-out start null f_3 afterwards.
        FirebaseAuth.getInstance().c(new t(d.email, null));
        String uid = ((j0) FirebaseAuth.getInstance().f_3).h.g;
        h.b().d("users/" + uid).i(d);
        return uid;
    }

    static Object read(String path) {
        Object[] out = new Object[1];
        o ref = h.b().d(path);
        // The anonymous listener copies the value it is handed into out[0], and its error callback
        // does nothing. A failed or undelivered read therefore returns null. Numbers come back as
        // Long and objects as Map.
        ref.a(new s0(ref.a_5, new b.b.c.o.m(ref, new u() {
            @Override public void b(b_2 s) { out[0] = s.a.g.getValue(); }
            @Override public void a(c_2 e) { }
        }), ref.c()));
        // The callback only runs once the looper is idled, so the value is read after this.
        idle();
        return out[0];
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** Clicks "Get referral code" and answers the sign-in intent (email null = cancelled). */
    static void signIn(ReferralActivity a, String email) {
        a.findViewById(R.id.btn_get_referral_code).performClick();
        // The click must come first: this takes the activity that the click started for result.
        Intent signIn = shadowOf(a).getNextStartedActivityForResult().intent;
        // A null email stands for a cancelled sign-in with no data; otherwise the email is also
        // sent as the id_token extra.
        Intent data = email == null ? null : new Intent().putExtra("email", email).putExtra("id_token", email);
        shadowOf(a).receiveResult(signIn, email == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        idle();
    }

    @Test
    public void signedOutShowsSavedUser() {
        // Saved user: 7 points, 2 redeemed days, and a redeem time half a day ago. No whole day
        // has passed, so 2 days remain.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPreference", Context.MODE_PRIVATE).edit()
                .putString("User", "{\"points\":7,\"redeem_points\":2,\"redeem_time\":"
                        + (System.currentTimeMillis() - DAY / 2) + "}").commit();
        ReferralActivity a = start();
        assertEquals(View.VISIBLE, shown(a, R.id.btn_get_referral_code));
        assertEquals(View.GONE, shown(a, R.id.btn_invite_friends));
        assertEquals(View.GONE, shown(a, R.id.btn_copy_link));
        assertEquals(View.GONE, shown(a, R.id.tv_ref_link));
        assertEquals("Reward Points : 7", text(a, R.id.tv_points));
        assertEquals("Disable ads : 2 days left", text(a, R.id.tv_disable_ads));
        assertTrue(text(a, R.id.tv_redeem_info).endsWith(" : redeem 2 points."));
    }

    @Test
    public void getReferralCodeSignsInNewUserAndRewardsReferrer() {
        // The referrer starts at 5 points; store signs it in, so the next line signs out again.
        String referrerUid = store(user("ref@example.com", "REF001", 5));
        FirebaseAuth.getInstance().f_3 = null;
        // The saved referrer code matches the stored user, whose points the later checks expect to
        // rise.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPreference", Context.MODE_PRIVATE).edit()
                .putString("referrer", "REF001").commit();
        ReferralActivity a = start();

        // A cancelled sign-in must leave the screen signed out, with the button still showing.
        signIn(a, null);
        assertNull(FirebaseAuth.getInstance().f_3);
        assertEquals(View.VISIBLE, shown(a, R.id.btn_get_referral_code));

        signIn(a, "new@example.com");
        String uid = ((j0) FirebaseAuth.getInstance().f_3).h.g;
        Map<?, ?> stored = (Map<?, ?>) read("users/" + uid);
        // Read by its stored key. It must be a fresh six-character code of capitals and digits,
        // not the referrer's.
        String code = (String) stored.get("referral_code");
        assertTrue(code.matches("[A-Z0-9]{6}"));
        assertNotEquals("REF001", code);
        assertEquals("new@example.com", stored.get("email"));
        assertEquals(View.VISIBLE, shown(a, R.id.tv_ref_link));
        assertEquals(View.GONE, shown(a, R.id.btn_get_referral_code));
        assertEquals(LINK + code, text(a, R.id.tv_ref_link));
        // Referrer 5 + 15 = 20, and the new user also starts with 15.
        assertEquals(20L, read("users/" + referrerUid + "/points"));
        assertEquals(15L, stored.get("points"));
        assertEquals("Reward Points : 15", text(a, R.id.tv_points));
    }

    @Test
    public void existingEmailIsReadBack() {
        UserData d = user("old@example.com", "OLD123", 9);
        // 3 awarded days redeemed half a day ago: no whole day has passed, so 3 remain.
        d.free_days_awarded = 3;
        d.redeem_date = System.currentTimeMillis() - DAY / 2;
        store(d);
        FirebaseAuth.getInstance().f_3 = null;
        ReferralActivity a = start();
        signIn(a, "old@example.com");
        assertEquals("Reward Points : 9", text(a, R.id.tv_points));
        assertEquals("Disable ads : 3 days left", text(a, R.id.tv_disable_ads));
        assertTrue(text(a, R.id.tv_redeem_info).endsWith(" : redeem 3 points."));
        assertEquals(LINK + "OLD123", text(a, R.id.tv_ref_link));
        // The signed-in user is also cached as Gson JSON under User in MyPreference, with its code
        // and points.
        String json = a.getSharedPreferences("MyPreference", Context.MODE_PRIVATE).getString("User", "");
        UserData saved = new Gson().fromJson(json, UserData.class);
        assertEquals("OLD123", saved.refer_code);
        assertEquals(9, saved.points_balance);
    }

    @Test
    public void copyLink() {
        // store leaves this user signed in, so the activity shows its link as soon as it starts.
        store(user("c@example.com", "COPY01", 0));
        ReferralActivity a = start();
        a.findViewById(R.id.btn_copy_link).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LINK + "COPY01", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Referral Link Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteFriends() {
        store(user("i@example.com", "INVT01", 0));
        ReferralActivity a = start();
        a.findViewById(R.id.btn_invite_friends).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the plain-text SEND intent that carries the link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(LINK + "INVT01", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void redeem() {
        String uid = store(user("r@example.com", "RDM001", 4));
        ReferralActivity a = start();
        // Taken just before the click, so the redeem time checked below must come from this
        // redeem.
        long before = System.currentTimeMillis();
        a.findViewById(R.id.btn_redeem).performClick();
        idle();
        // All 4 points move to redeem_points, giving 4 days without ads.
        assertEquals(0L, read("users/" + uid + "/points"));
        assertEquals(4L, read("users/" + uid + "/redeem_points"));
        assertTrue((Long) read("users/" + uid + "/redeem_time") >= before);
        assertEquals("Disable ads : 4 days left", text(a, R.id.tv_disable_ads));

        // Points are now 0, so a second redeem is refused with a toast.
        a.findViewById(R.id.btn_redeem).performClick();
        assertEquals("Points is not enough", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void daysLeftArithmetic() {
        ReferralActivity a = start();
        long now = System.currentTimeMillis();
        // Each row is awarded days, redeem time and expected days left. The expectations fit
        // awarded minus whole days since the redeem, floored at 0: 5 − 1 = 4 (one day and a second
        // ago), 2 − 4 gives 0, and no redeem gives 0.
        long[][] cases = {{5, now - DAY - 1000, 4}, {2, now - 4 * DAY, 0}, {0, 0, 0}}; // some, expired, none
        for (long[] c : cases) {
            a.userData.free_days_awarded = (int) c[0];
            a.userData.redeem_date = c[1];
            // The fields are set directly, then updateUI is called by hand to recompute days_left
            // and the label.
            a.updateUI();
            assertEquals(c[2], a.days_left);
            assertEquals("Disable ads : " + c[2] + " days left", text(a, R.id.tv_disable_ads));
        }
        // After the last row, which has no redeem time, the info line reports no record.
        assertEquals("no redeem record", text(a, R.id.tv_redeem_info));
    }
}
