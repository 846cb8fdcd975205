/*
 * Completion callback that ignores its result and calls ReferralActivity.checkUser for the
 * activity it was created with.
 */
package app.ui;

import com.melvalin.splitpdf.ReferralActivity;

public class ReferralLoadCallback implements b.b.b.c.j.d {
    public final ReferralActivity activity;

    public ReferralLoadCallback(ReferralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object obj) {
        ReferralActivity.checkUser(activity);
    }
}
