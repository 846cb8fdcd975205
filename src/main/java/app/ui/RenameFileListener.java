/*
 * Renames a file when the rename dialog's OK button is pressed, using the text in the dialog's
 * editText plus a .pdf suffix. On success the old row is removed and a fresh FileItem for the new
 * file is added to the adapter's list, then the view refreshes. On failure only a toast is shown.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.melvalin.splitpdf.R;

import java.io.File;

public class RenameFileListener implements DialogInterface.OnClickListener {
    public final View dialogView;
    public final FileListAdapter adapter;
    public final int position;
    public final File file;

    public RenameFileListener(FileListAdapter adapter, View dialogView, int position, File file) {
        this.dialogView = dialogView;
        this.adapter = adapter;
        this.position = position;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EditText edit = dialogView.findViewById(R.id.editText);
        String name = edit.getText().toString();
        // The entered name is trimmed and .pdf is appended whatever the old extension was, so "
        // report " becomes report.pdf in the same folder.
        File newFile = new File(file.getParentFile(), name.trim() + ".pdf");

        // renameTo would replace another file of that name
        if ((newFile.exists() && !newFile.equals(file)) || !file.renameTo(newFile)) {
            Toast.makeText(adapter.context,"Rename failed",Toast.LENGTH_SHORT).show();
            return;
        }
        // The renamed file is appended as a new item, so it moves to the end of the list instead
        // of keeping its place; its size and date are read again.
        adapter.items.remove(position);
        adapter.items.add(new FileItem(newFile));
        adapter.notifyDataSetChanged();
    }
}
