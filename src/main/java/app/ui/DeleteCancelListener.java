/*
 * Closes the delete confirmation dialog by cancelling it; the adapter passed to the constructor is
 * ignored and the list is untouched.
 */
package app.ui;

import android.content.DialogInterface;

public class DeleteCancelListener implements DialogInterface.OnClickListener {
    public DeleteCancelListener(FileListAdapter adapter) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
