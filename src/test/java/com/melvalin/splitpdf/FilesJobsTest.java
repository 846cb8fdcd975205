/*
 * Exercises ResultFolderActivity and SelectFile_Activity on real files under Robolectric: listing
 * order and filtering, size and date text, folder navigation, opening PDFs, and the open, share,
 * rename and delete options of each row. Each test writes its files to disk first, starts the
 * activity on them, then reads rows back by building fresh row views from the list adapter. Popups
 * and dialogs are driven through the latest ones the Robolectric shadows hold, and press idles the
 * main looper so their effect on the list lands before asserting.
 */
package com.melvalin.splitpdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.GregorianCalendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The result folder, the file options and the document browser. */
@RunWith(RobolectricTestRunner.class)
public class FilesJobsTest {
    /**
     * A fresh temporary directory for each test, deleted afterwards, so a listing sees only the
     * files that test made.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates any missing parent folders and a file of exactly size bytes; setLength fixes the
     * length without writing content, and only the length is checked.
     */
    static File file(File dir, String name, long size) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            r.setLength(size);
        }
        return f;
    }

    /**
     * folder is passed as a Serializable File extra and noAds as isNoAds, the extras the activity
     * reads when it starts.
     */
    ResultFolderActivity result(File folder, boolean noAds) {
        Intent i = new Intent().putExtra("folder", folder).putExtra("isNoAds", noAds);
        return Robolectric.buildActivity(ResultFolderActivity.class, i).setup().get();
    }

    static ListView list(android.app.Activity a) {
        return a.findViewById(R.id.fileList);
    }

    static String row(ListView lv, int pos, int id) {
        View v = lv.getAdapter().getView(pos, null, lv);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Each name is followed by a comma, so an empty list gives an empty string and a single file
     * gives for example doc.pdf,.
     */
    static String names(ListView lv) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) s.append(row(lv, i, R.id.tv_name)).append(',');
        return s.toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resultFolderListsTheGivenFolder() throws Exception {
        File dir = tmp.newFolder("out");
        new File(dir, "Sub").mkdir();
        File pdf = file(dir, "b.pdf", 2048);
        // GregorianCalendar months count from 0, so month 0 is January and the row shows 15 Jan
        // 2024.
        pdf.setLastModified(new GregorianCalendar(2024, 0, 15, 12, 0).getTimeInMillis());
        ResultFolderActivity a = result(dir, true);
        assertEquals(dir.getAbsolutePath(), ((TextView) a.findViewById(R.id.tv_result_folder)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.adView).getVisibility());
        ListView lv = list(a);
        // Folders come before files, so Sub is row 0 and b.pdf row 1.
        assertEquals("Sub,b.pdf,", names(lv));
        assertEquals("15 Jan 2024", row(lv, 1, R.id.tv_modified));
        // 2048 bytes / 1024 = 2, printed with two decimals as 2.00 KB.
        assertEquals("2.00 KB", row(lv, 1, R.id.tv_size));
    }

    @Test
    public void resultFolderTapsFolderThenOpensPdfThroughProvider() throws Exception {
        File dir = tmp.newFolder("out");
        File pdf = new File(dir, "Sub/x.pdf");
        pdf.getParentFile().mkdirs();
        byte[] bytes = "%PDF-1.4 test".getBytes();
        Files.write(pdf.toPath(), bytes);
        ResultFolderActivity a = result(dir, false);
        // Tapping a folder row moves the listing into that folder and updates the header path
        // instead of starting another screen.
        list(a).performItemClick(null, 0, 0);
        assertEquals(pdf.getParent(), ((TextView) a.findViewById(R.id.tv_result_folder)).getText().toString());
        assertEquals("x.pdf,", names(list(a)));
        list(a).performItemClick(null, 0, 0);
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        Uri uri = view.getData();
        // A tap opens the PDF through the app's own content provider rather than a file URI, and
        // that provider must report the PDF type and return the bytes written above.
        assertEquals("content://com.melvalin.splitpdf.provider", uri.getScheme() + "://" + uri.getAuthority());
        assertEquals("application/pdf", a.getContentResolver().getType(uri));
        try (InputStream in = a.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        // With checkActivities on, starting an intent that no activity resolves fails, so the same
        // tap must now show the no-app toast.
        shadowOf(a.getApplication()).checkActivities(true); // no PDF viewer
        list(a).performItemClick(null, 0, 0);
        assertEquals("No app to open PDF", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the row's visible options view and picks a popup item. */
    static void option(ListView lv, int pos, int itemId) {
        // Builds the row fresh, checks its options view is shown, clicks it, then calls the latest
        // popup's item-click listener with the chosen item.
        View opt = lv.getAdapter().getView(pos, null, lv).findViewById(R.id.item_file_option);
        assertEquals(View.VISIBLE, opt.getVisibility());
        opt.performClick();
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(p.getMenu().findItem(itemId));
    }

    static Intent chosen(android.app.Activity a) {
        Intent c = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        return c.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static void press(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    @Test
    public void fileOptionsOpenRenameShareDelete() throws Exception {
        File dir = tmp.newFolder("out");
        File pdf = file(dir, "doc.pdf", 10);
        ResultFolderActivity a = result(dir, false);
        ListView lv = list(a);

        // Open with and Share pass a plain file URI from Uri.fromFile, unlike the provider URI a
        // row tap uses.
        option(lv, 0, R.id.item_open_with);
        Intent open = chosen(a);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.fromFile(pdf), open.getData());

        option(lv, 0, R.id.item_share);
        Intent send = chosen(a);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(pdf), send.getParcelableExtra(Intent.EXTRA_STREAM));

        option(lv, 0, R.id.item_file_rename);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        EditText edit = d.findViewById(R.id.editText);
        // The rename dialog splits the name into an editable stem and a fixed extension, so the
        // typed text needs no .pdf.
        assertEquals("doc", edit.getText().toString());
        assertEquals(".pdf", ((TextView) d.findViewById(R.id.tv_ext)).getText().toString());
        edit.setText("other");
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(pdf.exists());
        assertEquals("doc.pdf,", names(lv));

        option(lv, 0, R.id.item_file_rename);
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.editText)).setText("new name");
        // Accepting appends the kept extension, giving new name.pdf, and the same ListView then
        // shows the new name.
        press(DialogInterface.BUTTON_POSITIVE);
        File renamed = new File(dir, "new name.pdf");
        assertTrue(renamed.exists());
        assertFalse(pdf.exists());
        assertEquals("new name.pdf,", names(lv));

        File taken = file(dir, "taken.pdf", 3);
        option(lv, 0, R.id.item_file_rename);
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.editText)).setText("taken");
        // Renaming onto an existing file must fail with a toast and leave both files alone,
        // taken.pdf keeping its 3 bytes.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Rename failed", ShadowToast.getTextOfLatestToast());
        assertTrue(renamed.exists());
        assertEquals(3, taken.length());
        // taken.pdf was made after the listing and stays unlisted here and after the delete, so
        // neither the failed rename nor the delete rereads the folder.
        assertEquals("new name.pdf,", names(lv));

        option(lv, 0, R.id.item_file_delete);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("new name.pdf"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(renamed.exists());
        assertEquals("", names(lv));
    }

    /**
     * Clicks each ImageButton in the toolbar, which is where its up button sits, then idles.
     */
    static void up(SelectFile_Activity a) {
        ViewGroup bar = a.findViewById(R.id.toolbar_select_file);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        idle();
    }

    static String path(SelectFile_Activity a) {
        return ((TextView) a.findViewById(R.id.tvPath)).getText().toString();
    }

    @Test
    public void selectFileBrowsesDocumentsAndOpensPdfInMain() throws Exception {
        File docs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        File pdf = file(new File(docs, "Sub"), "in.pdf", 5);
        file(docs, "a.pdf", 5);
        SelectFile_Activity a = Robolectric.buildActivity(SelectFile_Activity.class).setup().get();
        assertEquals(docs.getAbsolutePath(), path(a));
        assertEquals("Sub,a.pdf,", names(list(a)));
        list(a).performItemClick(null, 0, 0);
        assertEquals(pdf.getParent(), path(a));
        // Tapping a PDF starts Main3Activity with that file's URI and finishes the browser.
        list(a).performItemClick(null, 0, 0);
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(Main3Activity.class.getName(), main.getComponent().getClassName());
        assertEquals(Uri.fromFile(pdf), main.getData());
        assertTrue(a.isFinishing());

        SelectFile_Activity b = Robolectric.buildActivity(SelectFile_Activity.class).setup().get();
        list(b).performItemClick(null, 0, 0);
        // Up walks from Sub back to Documents and then to Documents' parent while staying in the
        // browser.
        up(b);
        assertEquals(docs.getAbsolutePath(), path(b));
        up(b);
        assertEquals(docs.getParent(), path(b));
        assertNull(shadowOf(b).getNextStartedActivity());
        // Up from Documents' parent leaves the browser: it starts Main3Activity and finishes.
        up(b);
        main = shadowOf(b).getNextStartedActivity();
        assertEquals(Main3Activity.class.getName(), main.getComponent().getClassName());
        assertTrue(b.isFinishing());
    }

    @Test
    public void listingRulesOrderFilterAndSizeUnits() throws Exception {
        File dir = tmp.newFolder("rules");
        new File(dir, "Zeta").mkdir();
        new File(dir, "alpha").mkdir();
        file(dir, "Cat.PDF", 3 * 1024 * 1024);
        file(dir, "beta.pdf", 500);
        file(dir, "notes.txt", 5);
        file(dir, "noext", 5);
        ListView lv = list(result(dir, true));
        // Folders come first, then files, each group sorted ignoring case, so alpha precedes Zeta
        // and beta.pdf precedes Cat.PDF; the .PDF suffix matches in any case, while notes.txt and
        // noext are left out.
        assertEquals("alpha,Zeta,beta.pdf,Cat.PDF,", names(lv));
        // 500 / 1024 is about 0.488, shown as 0.49 KB; 3 * 1024 * 1024 bytes is exactly 3 MB,
        // shown as 3.00 MB.
        assertEquals("0.49 KB", row(lv, 2, R.id.tv_size));
        assertEquals("3.00 MB", row(lv, 3, R.id.tv_size));
    }
}
