/*
 * Copies the referral link shown in the activity's tv_ref_link view to the system clipboard when
 * the view is clicked, then confirms with a short toast.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.melvalin.splitpdf.ReferralActivity;

public class CopyLinkClickListener implements View.OnClickListener {
    public final ReferralActivity activity;
    public CopyLinkClickListener(ReferralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is read at click time, so whatever the view shows at that moment is copied, as
        // plain text with the label Referral Link.
        final ClipData clip = ClipData.newPlainText("Referral Link", activity.tv_ref_link.getText().toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(activity, "Referral Link Copied", Toast.LENGTH_SHORT).show();
    }
}
