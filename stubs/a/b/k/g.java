// Stand-in for AppCompat's AlertDialog (a.b.k.g) and its Builder (g.a_2): builds a framework AlertDialog.
package a.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class g extends AlertDialog {
    /**
     * Only title, message, view and two buttons are copied; AppCompat also applies cancelable and
     * other builder settings.
     */
    protected g(Context context, AlertController.b_2 p) {
        super(context);
        if (p.f != null) setTitle(p.f);
        if (p.h != null) setMessage(p.h);
        if (p.t != null) setView(p.t);
        if (p.i != null) setButton(DialogInterface.BUTTON_POSITIVE, p.i, p.j);
        if (p.k != null) setButton(DialogInterface.BUTTON_NEGATIVE, p.k, p.l);
    }

    /** AlertDialog.Builder. */
    public static class a_2 {
        public final AlertController.b_2 a_5 = new AlertController.b_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /** create() */
        public g a() {
            return new g(context, a_5);
        }
    }
}
