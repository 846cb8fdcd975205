/*
 * Completion callback that ignores its result and calls ReferralActivity.refreshUI for the
 * activity it was created with.
 */
package app.ui;

import com.melvalin.splitpdf.ReferralActivity;

public class ReferralSuccessCallback implements b.b.b.c.j.d {
public final ReferralActivity activity;
    public ReferralSuccessCallback(ReferralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object result) {
        ReferralActivity.refreshUI(activity);
    }
}
