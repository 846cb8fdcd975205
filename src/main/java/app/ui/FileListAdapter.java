/*
 * Backs a list of FileItem rows, each showing name, icon, date and size, plus an options button
 * for files. The button's tag holds the row position, and onClick turns it into a popup menu whose
 * entries open, rename, share or delete the file. Rename and delete show dialogs whose OK
 * listeners edit items directly and call notifyDataSetChanged, so the rows follow the list's
 * current state.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import com.melvalin.splitpdf.R;

import java.io.File;
import java.util.ArrayList;

public class FileListAdapter extends ArrayAdapter<FileItem> implements View.OnClickListener{

    public Context context;
    /**
     * Same list instance handed to the superclass, so the rename and delete listeners can edit it
     * through this field and the adapter shows the change after notifyDataSetChanged.
     */
    public ArrayList<FileItem> items;

    public FileListAdapter(ArrayList<FileItem> items, Context context)
    {
        super(context, R.layout.row_item_select_file, items);
        this.items = items;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FileItem item = getItem(position);

        ViewHolder v;
        // Row views are recycled. A new row is inflated and its child views are cached in a
        // ViewHolder stored as the row's tag, while a reused row gets its holder back from the
        // tag, so findViewById runs only on inflation.
        if (convertView == null) {
            v = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.row_item_select_file, parent, false);
            v.name = convertView.findViewById(R.id.tv_name);
            v.icon = convertView.findViewById(R.id.iconView);
            v.modified = convertView.findViewById(R.id.tv_modified);
            v.size = convertView.findViewById(R.id.tv_size);

            v.optionsButton = convertView.findViewById(R.id.item_file_option);
            convertView.setTag(v);
        }
        else
        {
            v = (ViewHolder) convertView.getTag();
        }

        v.name.setText(item.name);

        // Set the icon based on the extension
        if(item.file.isDirectory()) {
            // Folders get no options button and no size; INVISIBLE hides them but keeps their
            // space, so the row layout keeps its shape.
            v.icon.setImageResource(R.drawable.ic_folder_black_24dp);
            v.optionsButton.setVisibility(View.INVISIBLE);
            v.size.setVisibility(View.INVISIBLE);
        }
        else {
            String ext = item.extension;
            if(ext.equals("pdf"))
                v.icon.setImageResource(R.drawable.ic_pdf);
            else if (ext.equals("jpg")) {
                // A jpg row shows the image itself, decoded from the file each time the row is
                // bound.
                Bitmap bitmap = BitmapFactory.decodeFile(item.file.getAbsolutePath());
                v.icon.setImageBitmap(bitmap);
            }
            // Visibility is set again here because a recycled row may have been a folder row with
            // these views hidden.
            v.optionsButton.setVisibility(View.VISIBLE);
            v.size.setVisibility(View.VISIBLE);
        }
        v.modified.setText(item.modified);
        v.size.setText(item.size);
        // The tag is reset on every bind because a recycled button would otherwise carry the
        // position of the row it showed before; onClick reads this tag.
        v.optionsButton.setOnClickListener(this);
        v.optionsButton.setTag(position);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Position comes from the tag set in getView; the button's tag holds an Integer, unlike
        // the row's tag, which holds the ViewHolder.
        int position=(Integer) v.getTag();
        final FileItem item= getItem(position);

        if(v.getId() == R.id.item_file_option) {
            // A new popup is built on each click, anchored to the pressed button and filled from
            // select_file_menu.
            PopupMenu popup = new PopupMenu(context, v);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.select_file_menu, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    int id = menuItem.getItemId();
                    if(id == R.id.item_open_with) {
                        //  use an intent to launch the file
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri;
                        String type = "";

                        // Only pdf and jpg set data and a type; for any other extension the intent
                        // goes to the chooser with no data.
                        if (item.extension.equals("pdf")) {
                            uri = Uri.fromFile(item.file);
                            type = "application/pdf";
                            intent.setDataAndType(uri, type);
                        } else if (item.extension.equals("jpg")) {
                            uri = Uri.fromFile(item.file);
                            type = "image/*";
                            intent.setDataAndType(uri, type);
                        }

                        // FLAG_ACTIVITY_NO_HISTORY keeps the viewer activity out of the back stack
                        // once the user leaves it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        context.startActivity(Intent.createChooser(intent, "Open File"));
                        return true;
                    }
                    else if(id == R.id.item_file_rename) {
                        a.b.k.g.a_2 alert = new a.b.k.g.a_2(context);
                        alert.a_5.f = "Rename File";

                        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
                        final View dialogView = inflater.inflate(R.layout.dialog_layout, null);
                        AlertController.b_2 viewParams = alert.a_5;
                        viewParams.t = dialogView;
                        viewParams.s = 0;
                        viewParams.u = false;

                        final EditText edit = dialogView.findViewById(R.id.editText);

                        String fileName=item.file.getName();
                        // Pre-fills the editor with the name minus its last four characters, so
                        // scan.pdf becomes scan; the cursor is then placed at the end of the text.
                        fileName = fileName.substring(0, fileName.length() - 4); // drop the four-character extension
                        Log.v("trace","file name :" + fileName);
                        edit.setText(fileName);
                        edit.setSelection(edit.getText().length());

                        String currentName=item.file.getName();
                        String extension = "";

                        // The extension label is everything from the last dot, such as .pdf; a dot
                        // only at index 0, or no dot at all, leaves it empty.
                        int i = currentName.lastIndexOf(".");
                        if (i > 0) {
                            extension = currentName.substring(i);
                        }

                        TextView fileExt = dialogView.findViewById(R.id.tv_ext);
                        fileExt.setText(extension);

                        // The listener keeps dialogView and reads the edited name from it only
                        // when OK is pressed.
                        RenameFileListener okListener = new RenameFileListener(FileListAdapter.this,dialogView,position,item.file);
                        AlertController.b_2 okParams = alert.a_5;
                        okParams.i = "OK";
                        okParams.j = okListener;

                        RenameCancelListener cancelListener = new RenameCancelListener(FileListAdapter.this);
                        // viewParams, okParams and cancelParams all refer to the same alert.a_5
                        // object, so these assignments all land on one set of dialog parameters.
                        AlertController.b_2 cancelParams = alert.a_5;
                        cancelParams.k = "CANCEL";
                        cancelParams.l = cancelListener;
                        alert.a().show();
                        return true;
                    }
                    else if(id == R.id.item_share) {
                        //  use an intent to share the file
                        Intent intent = new Intent();
                        // The file is sent as a stream with the type application/pdf, and the
                        // subject and text are both Sharing File....
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("application/pdf");
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(item.file));
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...");
                        intent.putExtra(Intent.EXTRA_TEXT, "Sharing File...");
                        context.startActivity(Intent.createChooser(intent, "Share File"));
                        return true;
                    }
                    else if (id == R.id.item_file_delete) {
                        a.b.k.g.a_2 alert = new a.b.k.g.a_2(context);
                        alert.a_5.f = "Delete File";

                        // The confirmation names the file, so the user sees which one will be
                        // removed.
                        alert.a_5.h = "Are you sure want to delete \n" + item.file.getName() + " ?";
                        // Position and file are captured now, and DeleteFileListener uses them
                        // after the user confirms.
                        DeleteFileListener okListener = new DeleteFileListener(FileListAdapter.this,item.file,position);
                        AlertController.b_2 okParams = alert.a_5;
                        okParams.i = "OK";
                        okParams.j = okListener;

                        DeleteCancelListener cancelListener = new DeleteCancelListener(FileListAdapter.this);
                        AlertController.b_2 cancelParams = alert.a_5;
                        cancelParams.k = "CANCEL";
                        cancelParams.l = cancelListener;
                        alert.a().show();
                        return true;
                    }
                    return onMenuItemClick(menuItem);
                }
            });
            popup.show();
        }
    }

    /**
     * Holds one row's child views so they are looked up only when the row is inflated.
     */
    public static class ViewHolder
    {
        public ImageView icon;
        public TextView name;
        public TextView size;
        public TextView modified;
        public ImageView optionsButton;
    }

}
