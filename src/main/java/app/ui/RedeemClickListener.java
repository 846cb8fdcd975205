/*
 * On click, redeems referral points when the balance is at least 1. Three calls address the
 * points, redeem_points and redeem_time paths under users/<segment>/, where the segment is read
 * from firebaseAuth. They pass 0, days_left plus the balance, and the current time in
 * milliseconds. A lower balance only shows a toast.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import b.b.c.m.g0.j0;

import com.melvalin.splitpdf.ReferralActivity;

import java.util.Date;

public class RedeemClickListener implements View.OnClickListener {
    public final ReferralActivity activity;

    public RedeemClickListener(ReferralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.userData.points_balance >= 1) {
            long currentTime = new Date().getTime();
            b.b.c.o.h.b().d("users" + "/" + ((j0) activity.firebaseAuth.f_3).h.g + "/" + "points").i(0);
            // The local userData balance is still used after the call on the points path, so
            // days_left 3 with 5 points passes 8.
            b.b.c.o.h.b().d("users" + "/" + ((j0) activity.firebaseAuth.f_3).h.g + "/" + "redeem_points").i(activity.days_left + activity.userData.points_balance);
            b.b.c.o.h.b().d("users" + "/" + ((j0) activity.firebaseAuth.f_3).h.g + "/" + "redeem_time").i(currentTime);
        } else {
            Toast.makeText(activity, "Points is not enough", Toast.LENGTH_SHORT).show();
        }
    }
}
