/*
 * On completion, logs the referrer and adds 15 to the local points balance, then passes the new
 * total to the points path under users/<segment>/, where the segment is read from firebaseAuth.
 */
package app.ui;

import android.util.Log;

import b.b.c.m.g0.j0;

import com.melvalin.splitpdf.ReferralActivity;

public class RewardPointsCallback implements b.b.b.c.j.d {
    public final ReferralActivity activity;
    public RewardPointsCallback(ReferralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object result) {
        // Write was successful!
        Log.v("trace--","success reward referrer:" + activity.userData.reffered_by);
        // The local balance is raised first so the value passed on includes the reward: 10 becomes
        // 25, and two calls add 30.
        activity.userData.points_balance +=15;
        b.b.c.o.h.b().d("users" + "/" + ((j0) activity.firebaseAuth.f_3).h.g + "/" + "points").i(activity.userData.points_balance);
    }
}
