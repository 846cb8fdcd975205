/*
 * Closes the rename dialog by cancelling it; the adapter argument is ignored and the file is left
 * as it was.
 */
package app.ui;

import android.content.DialogInterface;

public class RenameCancelListener implements DialogInterface.OnClickListener {
    public RenameCancelListener(FileListAdapter adapter) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
