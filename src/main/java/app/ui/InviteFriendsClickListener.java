/*
 * On each click, shares the referral activity's refLink as plain text through a system chooser
 * titled Invite friends.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.melvalin.splitpdf.ReferralActivity;

public class InviteFriendsClickListener implements View.OnClickListener {
    public final ReferralActivity activity;

    public InviteFriendsClickListener(ReferralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // refLink is read when the click happens, so a value set after this listener was built is
        // still the one sent.
        send.putExtra(Intent.EXTRA_TEXT, activity.refLink);
        activity.startActivity(Intent.createChooser(send, "Invite friends"));
    }
}
