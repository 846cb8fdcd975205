// Stand-in for AppCompat's AlertController: only its nested parameter holder b_2 (AlertParams) is used.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    /** AlertParams: what the dialog builder collects before building the dialog. */
    public static class b_2 {
        public CharSequence f;                    // title
        public CharSequence h;                    // message
        public CharSequence i;                    // positive button text
        public DialogInterface.OnClickListener j; // positive button listener
        public CharSequence k;                    // negative button text
        public DialogInterface.OnClickListener l; // negative button listener
        public View t;                            // custom view
        public int s;                             // custom view layout id (0: none)
        public boolean u;                         // custom view spacing set
    }
}
