/*
 * Handles taps on rows of the result folder list. A folder row navigates into that folder, and any
 * other row is opened through ResultFolderActivity.openFile.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.melvalin.splitpdf.ResultFolderActivity;

public class FileItemClickListener implements AdapterView.OnItemClickListener {
    public final ResultFolderActivity activity;
    public FileItemClickListener(ResultFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FileItem item = (FileItem) parent.getAdapter().getItem(position);
        if(item.file.isDirectory())
        {
            // The folder is set before showFiles so the refresh lists the tapped directory's
            // contents.
            activity.folder = item.file;
            activity.showFiles();
        }
        else
            ResultFolderActivity.openFile(activity, item);
    }
}
