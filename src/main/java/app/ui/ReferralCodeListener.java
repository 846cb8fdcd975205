/*
 * Handles a query result on referral data. Children are logged, then a non-empty result calls
 * ReferralActivity.existingUserLogin and an empty one calls generateReferralCode(6).
 */
package app.ui;

import android.util.Log;

import b.b.c.o.b_2;
import b.b.c.o.b_2$a;
import b.b.c.o.b_2$a$a;

import com.melvalin.splitpdf.ReferralActivity;

public class ReferralCodeListener implements b.b.c.o.u {
    public final ReferralActivity activity;
    public ReferralCodeListener(ReferralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(b_2 snapshot) {

        b_2$a data = snapshot.a();
        b_2$a$a children = new b_2$a$a(data);
        while (children.hasNext()) {
            b_2 child = children.next();
            Log.v("trace--","orderchild referral_code :" + child.c());
        }
        // Here a match leads to the existing-user path, while in ReferralCodeCheckListener a match
        // leads to generating again.
        if (snapshot.b() > 0) {
            ReferralActivity.existingUserLogin(activity);
        } else {
           activity.generateReferralCode(6);
        }
    }

    @Override
    public void a(b.b.c.o.c_2 databaseError) {
        // Couldn't check
    }
}
