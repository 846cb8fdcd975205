/*
 * Runs Main3Activity, which splits a PDF into parts of N pages, and MainActivity, which extracts
 * typed pages into one file or into one file per page, on PDFs built with PDFBox under
 * Robolectric. Every generated page's width encodes its page number, so pages reads an output file
 * back as the list of source pages it holds. Loading and converting run as AsyncTasks, so tests
 * call drain after each one to wait for the background step and then run its main-thread
 * completion. MainActivity tests first register the device document providers and pick files as
 * external-storage document URIs, which the activity maps to file paths.
 */
package com.melvalin.splitpdf;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Main3Activity and MainActivity on PDFs made with PDFBox. */
@RunWith(RobolectricTestRunner.class)
public class PdfJobsTest {
    /**
     * The permission both activities check before showing their main panel; grant gives it to the
     * whole application.
     */
    static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** A PDF whose page k is 100+k points wide, so a copy tells which page it is. */
    static File pdf(String name, int pages, String password) throws Exception {
        // Files go under external storage's Documents folder, the place the document ids built in
        // ma point to.
        File file = new File(Environment.getExternalStorageDirectory(), "Documents/" + name);
        file.getParentFile().mkdirs();
        try (PDDocument doc = new PDDocument()) {
            for (int k = 1; k <= pages; k++) doc.addPage(new PDPage(new PDRectangle(100 + k, 200)));
            // password becomes the user password, so opening the file needs it; owner is the owner
            // password.
            if (password != null) doc.protect(new StandardProtectionPolicy("owner", password, new AccessPermission()));
            doc.save(file);
        }
        return file;
    }

    /** A file named .pdf that holds no PDF. */
    static File broken() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Documents/bad.pdf");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "no pdf".getBytes());
        return file;
    }

    static String pages(File file) throws Exception {
        List<Integer> list = new ArrayList<>();
        try (PDDocument doc = PDDocument.load(file)) {
            // Each width minus 100 gives back the source page number, so a 103-point-wide page
            // reads as 3.
            for (PDPage page : doc.getPages()) list.add((int) page.getMediaBox().getWidth() - 100);
        }
        return list.toString();
    }

    /** Waits for the AsyncTasks queued so far, then runs their onPostExecute. */
    static void drain() throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one at a time in submission order, so the latch counts down
        // only once every earlier task's background work has ended; the idle then runs the
        // onPostExecute callbacks those tasks posted.
        AsyncTask.SERIAL_EXECUTOR.execute(latch::countDown);
        assertTrue(latch.await(30, TimeUnit.SECONDS));
        shadowOf(getMainLooper()).idle();
    }

    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
    }

    static Main3Activity m3(Uri data) throws Exception {
        // Permission is granted before building so onCreate takes the main-panel path, and drain
        // lets the load of data finish.
        grant();
        Main3Activity a = Robolectric.buildActivity(Main3Activity.class, new Intent(Intent.ACTION_MAIN, data)).setup().get();
        drain();
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean on(Activity a, int id) {
        return a.findViewById(id).isEnabled();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** The menu the framework action bar made through onCreateOptionsMenu. */
    static android.view.MenuItem item(Main3Activity a, int id) {
        return a.optionsMenu.findItem(id);
    }

    static Intent next(Activity a, Class<?> screen) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // ---- Main3Activity ----

    @Test
    public void m3PermissionPanelUntilGrantedThenMainPanel() {
        // Built without the permission, the activity shows only the permission panel.
        Main3Activity a = Robolectric.buildActivity(Main3Activity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.layoutPermission).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.layoutImage2).getVisibility());
        click(a, R.id.btn_ask_permission);
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(WRITE, request.requestedPermissions[0]);
        grant();
        // 0 is PackageManager.PERMISSION_GRANTED; delivering it swaps the permission panel for the
        // main one.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        assertEquals(View.GONE, a.findViewById(R.id.layoutPermission).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layoutImage2).getVisibility());
    }

    @Test
    public void m3SelectPdfOpensPickerAndPickedUriLoads() throws Exception {
        Main3Activity a = m3(null);
        assertFalse(on(a, R.id.buttonConvert3));
        click(a, R.id.buttonSelectPDF);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // The picker is an OPEN_DOCUMENT request limited to the PDF MIME type; Convert stays
        // disabled until a file loads.
        assertEquals("application/pdf", picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)[0]);
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf("seven.pdf", 7, null))));
        drain();
        assertEquals("seven.pdf", text(a, R.id.tv_path));
        assertTrue(on(a, R.id.buttonConvert3) && on(a, R.id.buttonClear));
        assertEquals(7, a.pageCount);
        // With checkActivities on the viewer intent cannot be resolved, so tapping the path shows
        // the no-app toast.
        shadowOf(a.getApplication()).checkActivities(true);
        click(a, R.id.tv_path);
        assertEquals("No app to open PDF", ShadowToast.getTextOfLatestToast());
        EditText parts = a.findViewById(R.id.et_select_page2);
        // The parts field refuses values above the page count: 8 is dropped on a 7-page file while
        // 7 is kept.
        parts.setText("8");
        assertEquals("", parts.getText().toString());
        parts.setText("7");
        assertEquals("7", parts.getText().toString());
    }

    @Test
    public void m3IntentDataUriLoadsAndReloadsAfterRecreate() throws Exception {
        grant();
        Uri uri = Uri.fromFile(pdf("seven.pdf", 7, null));
        ActivityController<Main3Activity> c =
                Robolectric.buildActivity(Main3Activity.class, new Intent(Intent.ACTION_MAIN, uri)).setup();
        drain();
        assertEquals("seven.pdf", text(c.get(), R.id.tv_path));
        // After recreate the Uri is still in pdfUri and the file is loaded again, so the path text
        // comes back.
        c.recreate();
        drain();
        assertEquals(uri, c.get().pdfUri);
        assertEquals("seven.pdf", text(c.get(), R.id.tv_path));
    }

    @Test
    public void m3PasswordProtectedOrBrokenPdfShowsToast() throws Exception {
        Main3Activity a = m3(Uri.fromFile(pdf("locked.pdf", 2, "secret")));
        // A protected file and a non-PDF each get their own toast, and both leave Convert
        // disabled.
        assertEquals("PDF file is password protected", ShadowToast.getTextOfLatestToast());
        assertFalse(on(a, R.id.buttonConvert3));
        a = m3(Uri.fromFile(broken()));
        assertEquals("PDF file cannot be opened", ShadowToast.getTextOfLatestToast());
        assertFalse(on(a, R.id.buttonConvert3));
    }

    @Test
    public void m3PickingAnotherFileStartsNewMain3Activity() throws Exception {
        Main3Activity a = m3(Uri.fromFile(pdf("seven.pdf", 7, null)));
        click(a, R.id.buttonSelectPDF);
        Uri other = Uri.fromFile(pdf("two.pdf", 2, null));
        // With a file already loaded, a picked Uri is not loaded in place; it starts a new
        // Main3Activity carrying that Uri.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(other));
        assertEquals(other, next(a, Main3Activity.class).getData());
    }

    @Test
    public void m3SplitIntoPartsOfThreeThenOpenResult() throws Exception {
        Main3Activity a = m3(Uri.fromFile(pdf("seven.pdf", 7, null)));
        ((EditText) a.findViewById(R.id.et_select_page2)).setText("3");
        click(a, R.id.buttonConvert3);
        drain();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "Split PDF/seven");
        assertEquals("[1, 2, 3]", pages(new File(folder, "page1-3.pdf")));
        assertEquals("[4, 5, 6]", pages(new File(folder, "page4-6.pdf")));
        assertEquals("[7]", pages(new File(folder, "page7-7.pdf")));
        assertEquals(3, folder.list().length);
        assertEquals(folder.getAbsolutePath(), text(a, R.id.tv_result_path));
        assertTrue(on(a, R.id.buttonOpenResult));
        // The Open result button and the result_files menu item both open ResultFolderActivity on
        // the same folder.
        click(a, R.id.buttonOpenResult);
        assertEquals(folder, next(a, ResultFolderActivity.class).getSerializableExtra("folder"));
        a.onOptionsItemSelected(item(a, R.id.result_files));
        assertEquals(folder, next(a, ResultFolderActivity.class).getSerializableExtra("folder"));
    }

    @Test
    public void m3SplitReportsAFolderThatCannotBeMade() throws Exception {
        Main3Activity a = m3(Uri.fromFile(pdf("seven.pdf", 7, null)));
        // A plain file named Split PDF blocks creating the output folder, so the split must fail.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Split PDF").createNewFile());
        click(a, R.id.buttonConvert3);
        drain();
        assertEquals("conversion failed", text(a, R.id.tv_result_path));
        assertFalse(on(a, R.id.buttonOpenResult));
        assertTrue(on(a, R.id.buttonClear));
        // The failed split must not write parts relative to the working directory either.
        assertFalse(new File("page1.pdf").exists());
    }

    /** Page ranges of SplitPdfTask: N = 1 (also split into page1..page7), N dividing, not dividing, above. */
    @Test
    public void m3SplitPageRanges() throws Exception {
        Main3Activity a = m3(Uri.fromFile(pdf("seven.pdf", 7, null)));
        // N = 1 yields single pages, saved as page1.pdf to page7.pdf with no range in the name.
        assertEquals("1,2,3,4,5,6,7", ranges(a, "1"));
        click(a, R.id.buttonConvert3);
        drain();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "Split PDF/seven");
        for (int k = 1; k <= 7; k++) assertEquals("[" + k + "]", pages(new File(folder, "page" + k + ".pdf")));
        assertEquals(7, folder.list().length);

        a = m3(Uri.fromFile(pdf("six.pdf", 6, null)));
        ((EditText) a.findViewById(R.id.et_select_page2)).setFilters(new InputFilter[0]);
        assertEquals("1-2,3-4,5-6", ranges(a, "2"));
        // Six pages by 4 give one full part 1-4 and a remainder 5-6; by 9 the whole file becomes
        // the single range 1-6.
        assertEquals("1-4,5-6", ranges(a, "4"));
        assertEquals("1-6", ranges(a, "9"));
    }

    static String ranges(Main3Activity a, String n) {
        ((EditText) a.findViewById(R.id.et_select_page2)).setText(n);
        // Only onPreExecute runs, which computes pageRanges from the field; the progress dialog it
        // shows is dismissed so it is not left open.
        Main3Activity.SplitPdfTask task = a.new SplitPdfTask();
        task.onPreExecute();
        task.progressDialog.dismiss();
        return task.pageRanges;
    }

    @Test
    public void m3ClearReturnsToNoFileState() throws Exception {
        Main3Activity a = m3(Uri.fromFile(pdf("seven.pdf", 7, null)));
        click(a, R.id.buttonClear);
        assertEquals("no file selected", text(a, R.id.tv_path));
        // Clear resets the parts field to 1, clears pdfDocument and disables everything except
        // Select PDF.
        assertEquals("1", text(a, R.id.et_select_page2));
        assertTrue(on(a, R.id.buttonSelectPDF));
        assertFalse(on(a, R.id.buttonConvert3) || on(a, R.id.buttonClear) || on(a, R.id.et_select_page2));
        assertEquals(null, a.pdfDocument);
    }

    @Test
    public void m3MenuRateAppAndMyPoints() throws Exception {
        Main3Activity a = m3(null);
        a.onOptionsItemSelected(item(a, R.id.rate_app));
        assertEquals("market://details?id=com.melvalin.splitpdf", shadowOf(a).getNextStartedActivity().getDataString());

        String http = "http://play.google.com/store/apps/details?id=com.melvalin.splitpdf";
        // With checkActivities on and only the web URL resolvable, the market intent fails and the
        // web URL is started instead; checking is turned off again afterwards.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(http)), new ResolveInfo());
        shadowOf(a.getApplication()).checkActivities(true);
        a.onOptionsItemSelected(item(a, R.id.rate_app));
        assertEquals(http, shadowOf(a).getNextStartedActivity().getDataString());
        shadowOf(a.getApplication()).checkActivities(false);

        a.onOptionsItemSelected(item(a, R.id.my_points));
        next(a, ReferralActivity.class);
    }

    // ---- MainActivity ----

    /** Answers the name and data queries of the downloads and media providers. */
    public static class Provider extends ContentProvider {
        /**
         * Every query returns the same single row, so downloads and media lookups both see display
         * name d.pdf and data path /media/m.pdf.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_display_name", "_data"});
            cursor.addRow(new Object[] {"d.pdf", "/media/m.pdf"});
            return cursor;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Authorities of the external-storage, downloads and media document providers, the three kinds
     * of document URI MainActivity maps.
     */
    static final String EXTERNAL = "com.android.externalstorage.documents";
    static final String DOWNLOADS = "com.android.providers.downloads.documents";
    static final String MEDIA = "com.android.providers.media.documents";

    /** The device's documents providers, as the host registers them. */
    static void documentProviders() {
        // Each authority gets a DocumentsContract.PROVIDER_INTERFACE intent filter, which
        // DocumentsContract.isDocumentUri looks for before treating a URI as a document URI.
        for (String authority : new String[] {EXTERNAL, DOWNLOADS, MEDIA}) {
            ProviderInfo info = new ProviderInfo();
            info.authority = authority;
            info.packageName = authority;
            info.name = authority + ".Provider";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateProvider(info);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForProvider(
                    new ComponentName(info.packageName, info.name), new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        }
    }

    /** MainActivity with file picked through the GET_CONTENT picker as an external-storage document. */
    static MainActivity ma(File file) throws Exception {
        grant();
        documentProviders();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(a, R.id.buttonSelectPDF);
        // MainActivity wraps its GET_CONTENT picker in a chooser, so the inner intent is taken
        // from EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        Intent picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("application/pdf", picker.getType());
        // The document id primary:Documents/<name> names the file pdf created under external
        // storage.
        Uri uri = DocumentsContract.buildDocumentUri(EXTERNAL, "primary:Documents/" + file.getName());
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        // Polls up to 400 times at 25 ms, about 10 seconds, until the latest dialog stops showing.
        for (int i = 0; i < 400 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        return a;
    }

    @Test
    public void maPickerMapsDocumentUrisToPathsAndLoads() throws Exception {
        File file = pdf("nine.pdf", 9, null);
        MainActivity a = ma(file);
        assertEquals(9, a.pageCount);
        assertEquals(file.getPath(), text(a, R.id.tv_path));
        assertEquals(file, a.inputFile);
        shadowOf(a.getApplication()).checkActivities(true);
        click(a, R.id.tv_path);
        assertEquals("No app to open PDF", ShadowToast.getTextOfLatestToast());
        // The same Provider answers the downloads authority and media, the MediaStore authority
        // queried for media documents.
        Robolectric.setupContentProvider(Provider.class, DOWNLOADS);
        Robolectric.setupContentProvider(Provider.class, "media");
        String root = Environment.getExternalStorageDirectory().toString();
        // A downloads id maps to the display name inside the Download folder, while both media ids
        // map to the _data column.
        assertEquals(root + "/Download/d.pdf", a.getPathFromUri(a, DocumentsContract.buildDocumentUri(DOWNLOADS, "12")));
        assertEquals("/media/m.pdf", a.getPathFromUri(a, DocumentsContract.buildDocumentUri(MEDIA, "image:5")));
        assertEquals("/media/m.pdf", a.getPathFromUri(a, DocumentsContract.buildDocumentUri(MEDIA, "document:7")));
    }

    @Test
    public void maBrokenFileAndFailedSavesAreReported() throws Exception {
        MainActivity a = ma(broken());
        assertEquals("PDF file cannot be opened", ShadowToast.getTextOfLatestToast());
        // A non-PDF leaves both convert buttons disabled.
        assertFalse(on(a, R.id.buttonConvert) || on(a, R.id.buttonConvert2));

        // A plain file named SplitPDF at the storage root blocks the output folder, so both kinds
        // of conversion must report failure.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "SplitPDF").createNewFile());
        for (int button : new int[] {R.id.buttonConvert, R.id.buttonConvert2}) {
            a = ma(pdf("nine.pdf", 9, null));
            click(a, button);
            drain();
            assertEquals("conversion failed", text(a, R.id.tv_result_path));
            assertFalse(on(a, R.id.buttonOpenResult));
        }
    }

    /** Page-field rules on a 9-page file. */
    @Test
    public void maPageFieldRules() throws Exception {
        MainActivity a = ma(pdf("nine.pdf", 9, null));
        EditText field = a.findViewById(R.id.et_select_page);
        // Comma-separated page numbers and ascending ranges within 1 to 9 turn the text black and
        // enable both buttons.
        field.setText("1,3-5,9");
        assertTrue(on(a, R.id.buttonConvert) && on(a, R.id.buttonConvert2));
        assertEquals(Color.BLACK, field.getCurrentTextColor());
        for (String bad : new String[] {"", "0", "03", ",1", "1,", "3-", "-3", "1-2-3", "10", "2-10"}) {
            // Resetting to 1 first puts the field in a valid, enabled state, so each check shows
            // that the bad value itself turned it red.
            field.setText("1");
            field.setText(bad);
            assertEquals(bad, Color.RED, field.getCurrentTextColor());
            assertFalse(bad, on(a, R.id.buttonConvert) || on(a, R.id.buttonConvert2));
        }
        field.setText("");
        field.getText().append("2a");
        // Appending 2a keeps only 2; the letter is dropped on entry.
        assertEquals("2", field.getText().toString());
    }

    @Test
    public void maConvertWritesTypedPagesInTypedOrder() throws Exception {
        MainActivity a = ma(pdf("nine.pdf", 9, null));
        assertEquals("1", text(a, R.id.et_select_page));
        assertEquals(Color.BLACK, ((EditText) a.findViewById(R.id.et_select_page)).getCurrentTextColor());
        assertTrue(on(a, R.id.buttonConvert) && on(a, R.id.buttonConvert2));
        // switch1 makes Convert write every page, ignoring the field's default of 1.
        click(a, R.id.switch1);
        click(a, R.id.buttonConvert);
        drain();
        assertEquals("[1, 2, 3, 4, 5, 6, 7, 8, 9]", pages(new File(Environment.getExternalStorageDirectory(), "SplitPDF/nine_split.pdf")));

        a = ma(pdf("nine.pdf", 9, null));
        ((EditText) a.findViewById(R.id.et_select_page)).setText("6,1-2,5-4");
        click(a, R.id.buttonConvert);
        drain();
        File out = new File(Environment.getExternalStorageDirectory(), "SplitPDF/nine_split.pdf");
        assertEquals("[6, 1, 2, 5, 4]", pages(out));
        assertEquals(out.getAbsolutePath(), text(a, R.id.tv_result_path));
        assertTrue(on(a, R.id.buttonOpenResult));
    }

    @Test
    public void maConvert2WritesEachPageThenOpenResultAndClear() throws Exception {
        MainActivity a = ma(pdf("nine.pdf", 9, null));
        ((EditText) a.findViewById(R.id.et_select_page)).setText("3-4,8");
        click(a, R.id.buttonConvert2);
        drain();
        File folder = new File(Environment.getExternalStorageDirectory(), "SplitPDF/nine_pages");
        // Convert2 writes one file per selected page into <name>_pages, numbered from page0 in
        // selection order: 3-4,8 gives page0 with 3, page1 with 4 and page2 with 8.
        assertEquals("[3]", pages(new File(folder, "page0.pdf")));
        assertEquals("[4]", pages(new File(folder, "page1.pdf")));
        assertEquals("[8]", pages(new File(folder, "page2.pdf")));
        assertEquals(3, folder.list().length);
        click(a, R.id.buttonOpenResult);
        assertEquals(folder, next(a, ResultFolderActivity.class).getSerializableExtra("folder"));

        click(a, R.id.buttonClear);
        assertEquals("no file selected", text(a, R.id.tv_path));
        // Unlike Main3Activity, clearing here leaves the page field empty and also disables Open
        // result.
        assertEquals("", text(a, R.id.et_select_page));
        assertTrue(on(a, R.id.buttonSelectPDF));
        assertFalse(on(a, R.id.buttonConvert) || on(a, R.id.buttonConvert2) || on(a, R.id.buttonOpenResult));
        assertEquals(null, a.pdfDocument);

        a = ma(pdf("four.pdf", 4, null));
        // With switch1, Convert2 writes every page of the 4-page file as page0.pdf to page3.pdf.
        click(a, R.id.switch1);
        click(a, R.id.buttonConvert2);
        drain();
        folder = new File(Environment.getExternalStorageDirectory(), "SplitPDF/four_pages");
        for (int k = 0; k < 4; k++) assertEquals("[" + (k + 1) + "]", pages(new File(folder, "page" + k + ".pdf")));
        assertEquals(4, folder.list().length);
    }
}
