/*
 * Handles a query result for a referrer. It keeps the c() value of the last child seen and, if the
 * result has any children, passes that value to ReferralActivity.addPoints; otherwise it only
 * logs.
 */
package app.ui;

import android.util.Log;

import b.b.c.o.b_2;
import b.b.c.o.b_2$a;
import b.b.c.o.b_2$a$a;

import com.melvalin.splitpdf.ReferralActivity;

public class ReferrerRewardListener implements b.b.c.o.u {
    public final ReferralActivity activity;
    public ReferrerRewardListener(ReferralActivity activity) {
        this.activity =activity;
    }

    @Override
    public void b(b_2 snapshot) {

        b_2$a data = snapshot.a();
        b_2$a$a children = new b_2$a$a(data);
        // Starts empty and is overwritten by each child, so with several children only the last
        // one's value reaches addPoints.
        String referrer = "";
        while (children.hasNext()) {
            b_2 child = children.next();
            referrer=  child.c();
            Log.v("trace--","reward referrer :" +  child.c());


        }
        if (snapshot.b() > 0) {
            Log.v("trace--","referrer found");
            ReferralActivity.addPoints(activity,referrer);

        } else {
            Log.v("trace--","referrer not found");
        }
    }

    @Override
    public void a(b.b.c.o.c_2 databaseError) {
        // Couldn't check
    }
}
