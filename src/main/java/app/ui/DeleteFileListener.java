/*
 * Deletes a file from disk when the delete dialog's OK button is pressed and, only if that
 * succeeds, drops its row from the adapter's list and refreshes the view.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

public class DeleteFileListener implements DialogInterface.OnClickListener {
    public final File file;
    public final FileListAdapter adapter;
    public final int position;

    public DeleteFileListener(FileListAdapter adapter, File file, int position) {
        this.adapter = adapter;
        this.file = file;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // On failure a toast is shown and the list is left as it was, so the row still matches
        // what is on disk.
        if (!file.delete()) {
            Toast.makeText(adapter.context,"Delete failed",Toast.LENGTH_SHORT).show();
            return;
        }
        // Removes by the position captured when the menu was opened; removing from items changes
        // what the adapter shows because it is the same list the adapter was built with.
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
    }
}
