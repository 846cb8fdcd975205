/*
 * Lets the user pick a PDF, loads it with PDFBox on a background thread, checks a typed page
 * selection such as "1,3-5,9" against the loaded page count, and then either merges the chosen
 * pages into one new PDF or writes each chosen page to its own PDF under a SplitPDF folder on
 * external storage. The picked content Uri becomes a file path, and the load fills pdfDocument and
 * pageCount. The text watcher turns the two convert buttons on or off from the selection.
 * startSplitTask or startExportTask locks the controls and runs the matching AsyncTask, whose
 * onPostExecute unlocks them and shows where the output went. These steps share inputFile,
 * pdfDocument, pageCount and outputFolder, so a file must finish loading before either task can
 * run. The activity also loads an ad into its ad view and, in the purchase callback e, passes the
 * token of each purchased but unacknowledged item to the billing client, then updates ads and the
 * remove-ads menu item from the no-ads purchase.
 */
package com.melvalin.splitpdf;

import a.b.k.j;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import app.main.listeners.AdsInitializationListener;
import app.main.listeners.BillingConnectionListener;

import b.a.a.a.d;
import b.a.a.a.h;
import b.a.a.a.i;
import b.b.b.a.a.e;

import com.google.android.gms.ads.AdView;

import org.apache.pdfbox.io.RandomAccessBufferedFileInputStream;
import org.apache.pdfbox.pdfparser.PDFParser;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * onCreate passes this activity twice to the d constructor, and e(...) below receives a result
 * object and a purchase list.
 */
public class MainActivity extends j implements i {

    /**
     * Built in onCreate, then used by the remove-ads menu item, by e(...) and by
     * updateAdsVisibility.
     */
    public b.a.a.a.c_2 billingClient;
    /**
     * Stored by onCreateOptionsMenu; updateAdsVisibility reads its remove-ads item, so the menu
     * must exist before that method runs.
     */
    public Menu menu;
    /**
     * Searched by the remove-ads menu item for the entry whose a() equals the no-ads SKU string;
     * it must be filled before that item is chosen.
     */
    public List<b.a.a.a.j> skuDetailsList;
    /**
     * Holds one entry, the sku_noads string, added in onCreate.
     */
    public List skuList;
    /**
     * Set after each PDF load and used as the upper bound by the page validator. It is 0 until a
     * file has loaded, and again while a newly picked file loads.
     */
    public int pageCount;
    /**
     * Set from the picked file's path; its name, minus the last four characters, names every
     * output file and folder.
     */
    public File inputFile;
    /**
     * Reassigned by getSplitOutputFile and getPageFile on every call. It is shown in the success
     * text and passed to ResultFolderActivity, so it names the folder of the last task run.
     */
    public File outputFolder;
    /**
     * Loaded on onActivityResult's background thread, closed by either task when it finishes, and
     * closed and set to null by the Clear button.
     */
    public PDDocument pdfDocument;
    public boolean noAdsPurchased = false;

    /**
     * Copies the selected pages, in the order typed, into one new document and saves it as
     * "<name>_split.pdf". doInBackground returns null on success and the exception text on
     * failure.
     */
    public class SplitTask extends AsyncTask<String, String, String> {
        public File outputFile;
        /**
         * Captured on the UI thread in onPreExecute so the background thread never reads the view.
         */
        public String pageRange;

        @Override
        public void onPreExecute() {
            // Read after startSplitTask has called uncheckAllPages, so an "all pages" selection
            // arrives here already expanded to "1-N".
            pageRange = ((EditText) findViewById(R.id.et_select_page)).getText().toString();
            Log.v("trace", "split pdf pre execute");
            TextView tvResult = findViewById(R.id.tv_result_path);
            tvResult.setVisibility(View.VISIBLE);
            tvResult.setText("Processing...");
            // Stays off until onPostExecute, so Clear cannot close pdfDocument while the
            // background thread is still reading pages from it.
            findViewById(R.id.buttonClear).setEnabled(false);
        }

        @Override
        public String doInBackground(String... strings) {
            // The validator has already ruled out empty parts, so "1,3-5,9" gives "1", "3-5" and
            // "9".
            String[] page = pageRange.split(",");
            try {
                PDDocument document = pdfDocument;
                PDDocument newDocument = new PDDocument();
                for (int j = 0; j < page.length; j++) {
                    Log.v("trace", "iteration " + j);
                    // A hyphen after the first character marks a range. For example, "3-5" adds
                    // pages 3, 4 and 5, "5-3" adds 5, 4 and 3, and "4-4" adds page 4 once.
                    if (page[j].indexOf("-") > 0) {
                        String[] pages = page[j].split("-");
                        int idx1 = Integer.parseInt(pages[0]);
                        int idx2 = Integer.parseInt(pages[1]);
                        Log.v("trace", "get page from :" + idx1 + " to " + idx2);
                        if (idx1 < idx2) {
                            Log.v("trace", "sampe sini?" + idx1 + "--" + idx2);
                            for (int p = idx1; p <= idx2; p++) {
                                // Typed page numbers start at 1 and getPage takes a 0-based index,
                                // so page 3 is getPage(2).
                                newDocument.addPage(document.getPage(p - 1));
                                Log.v("trace", "add page up " + p);
                            }
                        } else if (idx1 > idx2) {
                            // A descending range adds its pages in reverse order, so the new
                            // document keeps the order the user typed.
                            for (int p2 = idx1; p2 >= idx2; p2--) {
                                newDocument.addPage(document.getPage(p2 - 1));
                                Log.v("trace", "add page down " + p2);
                            }
                        } else {
                            newDocument.addPage(document.getPage(idx1 - 1));
                            Log.v("trace", "add single page " + idx1);
                        }
                    } else {
                        int idx = Integer.parseInt(page[j]);
                        newDocument.addPage(document.getPage(idx - 1));
                        Log.v("trace", "add page subint " + idx);
                    }
                }
                // Besides returning the target file, this call sets outputFolder, and
                // onPostExecute shows that folder.
                outputFile = getSplitOutputFile(MainActivity.this);
                Log.v("trace", "save file to:" + outputFile.getAbsolutePath() + ", is exists?" + outputFile.exists());
                newDocument.save(outputFile);
                // Closes the loaded source document as well as the new one, after the save has
                // read the copied pages.
                document.close();
                newDocument.close();
                Log.v("trace", "all is done...");
            } catch (IOException e) {
                e.printStackTrace();
                return e.toString();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(String... progress) {
            ((TextView) findViewById(R.id.tv_result_path)).setText(progress[0]);
        }

        @Override
        public void onPostExecute(String error) {
            Log.v("trace", "split pdf post execute");
            Log.v("trace", "then what happen ? 1 ");
            // doInBackground returns the error when the split failed.
            if (error != null) {
                ((TextView) findViewById(R.id.tv_result_path)).setText("conversion failed");
                findViewById(R.id.buttonClear).setEnabled(true);
                return;
            }
            ((TextView) findViewById(R.id.tv_result_path)).setText("Process Complete!");
            TextView tvResult2 = findViewById(R.id.tv_result_path);
            tvResult2.setText("Images result saved in :\n" + outputFolder.getAbsolutePath());
            tvResult2.setVisibility(View.VISIBLE);
            // Turned on only on the success path, so the result folder can be opened only after a
            // file has been written.
            findViewById(R.id.buttonOpenResult).setEnabled(true);
            findViewById(R.id.buttonClear).setEnabled(true);
            ((TextView) findViewById(R.id.tv_result_path)).setText(outputFile.getAbsolutePath());
            Log.v("trace", "then what happen ? 2 ");
        }
    }

    /**
     * Writes each selected page to its own one-page PDF inside "<name>_pages", in the order typed.
     * doInBackground returns null on success and the exception text on failure.
     */
    public class ExportPagesTask extends AsyncTask<String, String, String> {
        public String pageRange;

        @Override
        public void onPreExecute() {
            pageRange = ((EditText) findViewById(R.id.et_select_page)).getText().toString();
            Log.v("trace", "split pdf pre execute");
            TextView tvResult = findViewById(R.id.tv_result_path);
            tvResult.setVisibility(View.VISIBLE);
            tvResult.setText("Processing...");
            findViewById(R.id.buttonClear).setEnabled(false);
        }

        @Override
        public String doInBackground(String... strings) {
            String[] page = pageRange.split(",");
            try {
                PDDocument document = pdfDocument;
                // Every one-page document is built before any is saved, so a bad page number fails
                // the run before any file is written.
                ArrayList<PDDocument> output = new ArrayList<>();
                for (int j = 0; j < page.length; j++) {
                    if (page[j].indexOf("-") > 0) {
                        String[] pages = page[j].split("-");
                        int idx1 = Integer.parseInt(pages[0]);
                        int idx2 = Integer.parseInt(pages[1]);
                        Log.v("trace", "get page from :" + idx1 + " to " + idx2);
                        if (idx1 < idx2) {
                            Log.v("trace", "sampe sini?" + idx1 + "--" + idx2);
                            for (int p = idx1; p <= idx2; p++) {
                                PDDocument pageDocument = new PDDocument();
                                // Each new document receives one page from the shared source. Page
                                // numbers are 1-based, so page p is getPage(p - 1).
                                pageDocument.addPage(document.getPage(p - 1));
                                output.add(pageDocument);
                                Log.v("trace", "add page up " + p);
                            }
                        } else if (idx1 > idx2) {
                            for (int p2 = idx1; p2 >= idx2; p2--) {
                                PDDocument pageDocument = new PDDocument();
                                pageDocument.addPage(document.getPage(p2 - 1));
                                output.add(pageDocument);
                                Log.v("trace", "add page down " + p2);
                            }
                        } else {
                            PDDocument pageDocument = new PDDocument();
                            pageDocument.addPage(document.getPage(idx1 - 1));
                            output.add(pageDocument);
                            Log.v("trace", "add single page " + idx1);
                        }
                    } else {
                        int idx = Integer.parseInt(page[j]);
                        PDDocument pageDocument = new PDDocument();
                        pageDocument.addPage(document.getPage(idx - 1));
                        output.add(pageDocument);
                        Log.v("trace", "add page subint " + idx);
                    }
                }
                // Files are numbered by output position, not by source page. For example, "3-5,9"
                // writes page0.pdf with page 3, page1.pdf with page 4, page2.pdf with page 5 and
                // page3.pdf with page 9.
                for (int i = 0; i < output.size(); i++) {
                    // getPageFile resets outputFolder and runs mkdirs on each call, always with
                    // the same folder for the same input.
                    File outputFile = getPageFile(MainActivity.this, i);
                    Log.v("trace", "save file to:" + outputFile.getAbsolutePath() + ",is exists ?" + outputFile.exists());
                    PDDocument pageDocument = output.get(i);
                    pageDocument.save(outputFile);
                    pageDocument.close();
                }
                // Closes the loaded source only after all the one-page documents have been saved
                // and closed.
                document.close();
            } catch (Exception e) {
                e.printStackTrace();
                return e.toString();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(String... progress) {
            ((TextView) findViewById(R.id.tv_result_path)).setText(progress[0]);
        }

        @Override
        public void onPostExecute(String error) {
            // doInBackground returns the error when the export failed.
            if (error != null) {
                ((TextView) findViewById(R.id.tv_result_path)).setText("conversion failed");
                findViewById(R.id.buttonClear).setEnabled(true);
                return;
            }
            ((TextView) findViewById(R.id.tv_result_path)).setText("Process Complete!");
            TextView tvResult2 = findViewById(R.id.tv_result_path);
            tvResult2.setText("Images result saved in :\n" + outputFolder.getAbsolutePath());
            tvResult2.setVisibility(View.VISIBLE);
            // Open result is turned on only after every page file has been saved.
            findViewById(R.id.buttonOpenResult).setEnabled(true);
            findViewById(R.id.buttonClear).setEnabled(true);
            Log.v("trace", "then what happen ? 2 ");
        }
    }

    /**
     * On API 23 and above, a missing write permission makes this call a.i.d.a_2.j with request
     * code 1 and leave the permission layout in place. onRequestPermissionsResult calls this
     * method again after a grant, and that second pass swaps in the main layout.
     */
    public void checkStoragePermission() {
        boolean permitted = true;
        // Below API 23 the permission is granted at install time, so the image layout is shown
        // straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            a.i.d.a_2.j(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            permitted = false;
        }
        // Reached with permitted still true when the permission is already held, or on API levels
        // below 23.
        if (permitted) {
            findViewById(R.id.layoutPermission).setVisibility(View.GONE);
            findViewById(R.id.layoutImage2).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds "<external storage>/SplitPDF/<name>_split.pdf" and creates the folder if needed; for
     * example, "report.pdf" gives "report_split.pdf". The input file's name must have at least
     * four characters, or substring throws. outputFolder is set as a side effect.
     */
    public static File getSplitOutputFile(MainActivity activity) {
        File tmpDir = new File(Environment.getExternalStorageDirectory().toString() + "/SplitPDF/");
        activity.outputFolder = tmpDir;
        // The result of mkdirs is ignored. It is false when the folder already exists, and the
        // save then goes into that folder.
        tmpDir.mkdirs();
        String fname = activity.inputFile.getName();
        String suffix = fname.substring(0, fname.length() - 4) + "_split.pdf";
        return new File(activity.outputFolder, suffix);
    }

    /**
     * Builds "<external storage>/SplitPDF/<name>_pages/page<page>.pdf" and creates the folder. For
     * example, "report.pdf" with page 2 gives "report_pages/page2.pdf". It also sets outputFolder.
     */
    public static File getPageFile(MainActivity activity, int page) {
        String fname = activity.inputFile.getName();
        String folderName = fname.substring(0, fname.length() - 4) + "_pages/";
        File tmpDir = new File(Environment.getExternalStorageDirectory().toString() + "/SplitPDF/" + folderName);
        activity.outputFolder = tmpDir;
        tmpDir.mkdirs();
        return new File(activity.outputFolder, "page" + page + ".pdf");
    }

    /**
     * Wires every button, the switch and the page-field validator, starts the ad load and the
     * permission check, and builds the billing client.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        AdView adView = (AdView) findViewById(R.id.adView);
        e.a_2 adRequestBuilder = new e.a_2();
        adRequestBuilder.a.n = "android_studio:ad_template";
        adView.a(adRequestBuilder.a());
        findViewById(R.id.btn_ask_permission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same request code 1 as checkStoragePermission, so
                // onRequestPermissionsResult handles both requests the same way.
                a.i.d.a_2.j(MainActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            }
        });
        findViewById(R.id.buttonSelectPDF).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.v("trace", "who call this ?");
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("application/pdf");
                // Request code 19 is the one onActivityResult accepts; any other code shows the
                // "haven't picked" toast.
                startActivityForResult(Intent.createChooser(intent, "Select PDF"), 19);
            }
        });
        final Switch allPagesSwitch = findViewById(R.id.switch1);
        allPagesSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EditText etSelect = findViewById(R.id.et_select_page);
                TextView tvSelect = findViewById(R.id.tv_select_info);
                if (allPagesSwitch.isChecked()) {
                    // The label is hidden before the placeholder text is set. The text watcher
                    // returns early when the label is GONE, so the placeholder is never validated
                    // and the convert buttons keep their state.
                    tvSelect.setVisibility(View.GONE);
                    etSelect.setText("all pages selected");
                    etSelect.setTextColor(Color.BLACK);
                    etSelect.setEnabled(false);
                    return;
                }
                // The label is shown again before "1" is written, so the watcher validates "1"
                // against pageCount.
                tvSelect.setVisibility(View.VISIBLE);
                etSelect.setText("1");
                etSelect.setSelection(etSelect.getText().length());
                etSelect.setEnabled(true);
            }
        });
        // Resets the screen to the no-file state and closes and clears pdfDocument. SplitTask and
        // ExportPagesTask keep this button off while they run.
        findViewById(R.id.buttonClear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView tvPath = findViewById(R.id.tv_path);
                tvPath.setText("no file selected");
                tvPath.setPaintFlags(0);
                tvPath.setOnClickListener((View.OnClickListener) null);
                TextView tvResult = findViewById(R.id.tv_result_path);
                tvResult.setText("no result file");
                tvResult.setPaintFlags(0);
                ((ImageView) findViewById(R.id.imv_preview)).setImageResource(R.drawable.ic_picture_as_pdf_black_24dp);
                ((TextView) findViewById(R.id.et_inputfile)).setText("no file selected");
                Switch allPagesSwitch = findViewById(R.id.switch1);
                // Unchecking fires the switch listener, which shows the label and writes "1". The
                // empty text set below is then validated as invalid, so the label reads "invalid
                // selection" and both convert buttons go off.
                allPagesSwitch.setChecked(false);
                allPagesSwitch.setEnabled(false);
                findViewById(R.id.buttonSelectPDF).setEnabled(true);
                findViewById(R.id.buttonConvert).setEnabled(false);
                findViewById(R.id.buttonConvert2).setEnabled(false);
                findViewById(R.id.buttonClear).setEnabled(false);
                findViewById(R.id.buttonOpenResult).setEnabled(false);
                EditText et = findViewById(R.id.et_select_page);
                et.setText("");
                et.setEnabled(false);
                // A failed close is only logged, and the field is cleared either way.
                try {
                    if (pdfDocument != null) {
                        pdfDocument.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                pdfDocument = null;
            }
        });
        findViewById(R.id.buttonConvert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((EditText) findViewById(R.id.et_select_page)).onEditorAction(EditorInfo.IME_ACTION_DONE);
                // Reads the field's current text through the task's onPreExecute.
                startSplitTask(MainActivity.this);
            }
        });
        findViewById(R.id.buttonConvert2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((EditText) findViewById(R.id.et_select_page)).onEditorAction(EditorInfo.IME_ACTION_DONE);
                startExportTask(MainActivity.this);
            }
        });
        findViewById(R.id.buttonOpenResult).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openResult(MainActivity.this);
            }
        });
        ((EditText) findViewById(R.id.et_select_page)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Accepts a comma list in which each part is a page number, or two page numbers joined
            // by one hyphen. No number may start with '0' or exceed pageCount, and the text must
            // not be empty or contain empty parts. A valid list turns both convert buttons on, and
            // anything else turns them off and shows the field in red.
            @Override
            public void afterTextChanged(Editable s) {
                Boolean valid = true;
                // The label is hidden while "all pages" is on, and the placeholder
                // text in the field must not be checked.
                if (findViewById(R.id.tv_select_info).getVisibility() == View.GONE) {
                    return;
                }
                String txt = s.toString();
                // Commas are counted because String.split drops trailing empty parts. "1,2,"
                // splits into two parts but has two commas, and the check below then rejects it.
                int comma = 0;
                for (int i = 0; i < txt.length(); i++) {
                    if (txt.charAt(i) == ',') {
                        comma++;
                    }
                }
                if (txt.length() <= 0) {
                    valid = false;
                } else {
                    String[] nums = txt.split(",");
                    if (comma > nums.length - 1) {
                        valid = false;
                    } else {
                        int i2 = 0;
                        while (true) {
                            if (i2 >= nums.length) {
                                break;
                            }
                            // Catches empty parts in the middle or at the start: "1,,2" gives "1",
                            // "" and "2", and ",1" gives "" and "1".
                            if (nums[i2].length() == 0) {
                                valid = false;
                                break;
                            } else if (nums[i2].contains("-")) {
                                int hyp = 0;
                                for (int p = 0; p < nums[i2].length(); p++) {
                                    if (nums[i2].charAt(p) == '-') {
                                        hyp++;
                                    }
                                }
                                // "1-2-3" has two hyphens and is rejected here.
                                if (hyp > 1) {
                                    valid = false;
                                    break;
                                }
                                String[] rnums = nums[i2].split("-");
                                // "3-" splits into one part only, since trailing empties are
                                // dropped, and fails here. "-3" gives "" and "3" and fails the
                                // empty first bound below.
                                if (rnums.length != 2) {
                                    valid = false;
                                    break;
                                }
                                String val1 = rnums[0];
                                String val2 = rnums[1];
                                Log.v("trace", "val1 :" + val1 + ", val2 :" + val2);
                                if (val1.length() != 0) {
                                    // Neither bound may start with '0', which keeps out page 0 as
                                    // well as forms like "03". val2 is not empty here, because
                                    // split drops trailing empty parts and two parts remain.
                                    Boolean exc1 = Character.toString(val1.charAt(0)).equals("0");
                                    Boolean exc2 = Character.toString(val2.charAt(0)).equals("0");
                                    if (!exc1.booleanValue()) {
                                        if (!exc2.booleanValue()) {
                                            int ival1 = Integer.parseInt(val1);
                                            int ival2 = Integer.parseInt(val2);
                                            // With pageCount 10, "3-12" fails and "3-8" passes.
                                            // While no file is loaded, pageCount is 0 and every
                                            // number fails.
                                            if (ival1 > pageCount || ival2 > pageCount) {
                                                valid = false;
                                            } else {
                                                valid = true;
                                            }
                                            if (!valid.booleanValue()) {
                                                break;
                                            }
                                            // The index moves on only after a range passes, and
                                            // every failure above leaves the loop with break.
                                            i2++;
                                        } else {
                                            valid = false;
                                            break;
                                        }
                                    } else {
                                        valid = false;
                                        break;
                                    }
                                } else {
                                    valid = false;
                                    break;
                                }
                            } else {
                                // valid is first used as a "starts with 0" flag, so "0" and "07"
                                // fail. After that it is set to true only when the number is also
                                // within pageCount.
                                valid = Character.toString(nums[i2].charAt(0)).equals("0");
                                if (valid.booleanValue()) {
                                    valid = false;
                                    break;
                                } else if (Integer.parseInt(nums[i2]) > pageCount) {
                                    valid = false;
                                    break;
                                } else {
                                    valid = true;
                                    i2++;
                                }
                            }
                        }
                    }
                }
                // Runs only when the label is visible, since the GONE case returned at the top.
                Button btn = findViewById(R.id.buttonConvert);
                Button btn2 = findViewById(R.id.buttonConvert2);
                TextView tvSelectInfo = findViewById(R.id.tv_select_info);
                EditText etSelect = findViewById(R.id.et_select_page);
                if (valid.booleanValue()) {
                    tvSelectInfo.setText("valid selection");
                    etSelect.setTextColor(Color.BLACK);
                    btn.setEnabled(true);
                    btn2.setEnabled(true);
                    return;
                }
                tvSelectInfo.setText("invalid selection (Example : 1,3-5,9)");
                etSelect.setTextColor(Color.RED);
                btn.setEnabled(false);
                btn2.setEnabled(false);
            }
        });
        // The permission layout is shown first, and checkStoragePermission swaps it out at once
        // when the permission is already held.
        findViewById(R.id.layoutPermission).setVisibility(View.VISIBLE);
        findViewById(R.id.layoutImage2).setVisibility(View.GONE);
        checkStoragePermission();
        Log.v("trace", "this is setup billing...");
        skuList = new ArrayList();
        skuList.add(getString(R.string.sku_noads));
        // This activity is passed as both of the last two arguments, and it implements i, whose
        // e(...) handles purchase updates.
        b.a.a.a.c_2 build = new d(true, this, this);
        billingClient = build;
        build.d(new BillingConnectionListener(this));
    }

    /**
     * Puts outputFolder, a File, into the intent as a Serializable extra. It names the folder of
     * the last task that built an output path.
     */
    public static void openResult(MainActivity activity) {
        Intent intent = new Intent(activity, ResultFolderActivity.class);
        intent.putExtra("folder", activity.outputFolder);
        activity.startActivity(intent);
    }

    /**
     * Locks the selection controls and starts SplitTask on a new instance each time. AsyncTask
     * runs onPreExecute on this UI thread inside execute, so the page text that task reads is the
     * one left by uncheckAllPages.
     */
    public static void startSplitTask(MainActivity activity) {
        TextView tvResult = activity.findViewById(R.id.tv_result_path);
        tvResult.setText("no result file");
        tvResult.setPaintFlags(tvResult.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        activity.findViewById(R.id.et_select_page).setEnabled(false);
        activity.findViewById(R.id.buttonSelectPDF).setEnabled(false);
        activity.findViewById(R.id.buttonConvert).setEnabled(false);
        activity.findViewById(R.id.buttonConvert2).setEnabled(false);
        // Turned on here, but SplitTask's onPreExecute turns it off again until the task ends.
        activity.findViewById(R.id.buttonClear).setEnabled(true);
        Switch switch1 = activity.findViewById(R.id.switch1);
        // Must run before execute, because the switch listener rewrites the page field that
        // onPreExecute reads.
        uncheckAllPages(activity, switch1);
        switch1.setEnabled(false);
        activity.findViewById(R.id.buttonOpenResult).setEnabled(false);
        tvResult.setText("Processing...");
        tvResult.setPaintFlags(0);
        try {
            // onPreExecute runs inside execute, so this catch also covers exceptions thrown there.
            activity.new SplitTask().execute(new String[0]);
        } catch (Exception e) {
            tvResult.setText("conversion failed");
            e.printStackTrace();
        }
    }

    /**
     * Unchecks "All pages". Its listener then sets the page field back to "1", so if the switch
     * was on, the field gets every page, which the task's onPreExecute reads.
     */
    static void uncheckAllPages(MainActivity activity, Switch switch1) {
        // The state is read before unchecking, because the listener then overwrites the field with
        // "1". With pageCount 12 and the switch on, the field ends as "1-12", which the watcher
        // accepts.
        boolean allPages = switch1.isChecked();
        switch1.setChecked(false);
        if (allPages) {
            ((EditText) activity.findViewById(R.id.et_select_page)).setText("1-" + activity.pageCount);
        }
    }

    /**
     * Same control lockdown as startSplitTask, but runs ExportPagesTask to write one file per
     * page.
     */
    public static void startExportTask(MainActivity activity) {
        TextView tvResult = activity.findViewById(R.id.tv_result_path);
        tvResult.setText("no result file");
        tvResult.setPaintFlags(tvResult.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        activity.findViewById(R.id.et_select_page).setEnabled(false);
        activity.findViewById(R.id.buttonSelectPDF).setEnabled(false);
        activity.findViewById(R.id.buttonConvert).setEnabled(false);
        activity.findViewById(R.id.buttonConvert2).setEnabled(false);
        activity.findViewById(R.id.buttonClear).setEnabled(true);
        Switch switch1 = activity.findViewById(R.id.switch1);
        uncheckAllPages(activity, switch1);
        switch1.setEnabled(false);
        activity.findViewById(R.id.buttonOpenResult).setEnabled(false);
        tvResult.setText("Processing...");
        tvResult.setPaintFlags(0);
        try {
            activity.new ExportPagesTask().execute(new String[0]);
        } catch (Exception e) {
            tvResult.setText("conversion failed");
            e.printStackTrace();
        }
    }

    /**
     * Turns a picked Uri into a file path. Only document Uris from the external storage, downloads
     * and media providers are handled, and every other Uri returns null. A null path makes new
     * File throw in onActivityResult, where the outer catch shows the "Something wrong 2" toast.
     */
    public final String getPathFromUri(Context context, Uri uri) {
        Uri contentUri;
        Log.v("trace", uri.toString() + "========== is isDocumentUri " + DocumentsContract.isDocumentUri(context, uri));
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            Boolean isExternalStorageDocument = "com.android.externalstorage.documents".equals(uri.getAuthority());
            Log.v("trace", uri.toString() + " is external storage? " + uri.getAuthority() + " answer =" + isExternalStorageDocument);
            if (isExternalStorageDocument) {
                Log.v("trace", "it is extenal document");
                String docId = DocumentsContract.getDocumentId(uri);
                // A document id has the form "<volume>:<relative path>". "primary:Docs/a.pdf"
                // gives "<external storage>/Docs/a.pdf", and "SDCARD:a.pdf" gives
                // "storage/SDCARD/a.pdf".
                String[] split = docId.split(":");
                String type = split[0];

                if ("primary".equalsIgnoreCase(type)) {
                    // An id of "primary" with no path part resolves to the storage root.
                    if (split.length > 1) {
                        return Environment.getExternalStorageDirectory().toString() + "/" + split[1];
                    } else {
                        return Environment.getExternalStorageDirectory().toString() + "/";
                    }
                } else {
                    return "storage/" + docId.replace(":", "/");
                }
            }
            // Select for download
            Boolean isDownloads = "com.android.providers.downloads.documents".equals(uri.getAuthority());
            Log.v("trace", uri.toString() + " is downloads ?" + uri.getAuthority() + " answer =" + isDownloads);
            if (isDownloads) {
                Log.v("trace", "it is downloads document");

                Log.v("trace", uri.toString() + " is downloads ? nyampaikah?");

                // get the file path
                Log.v("trace", ">>>>get the file path of " + uri);

                String path;
                try {
                    // Queries the display name and assumes the file sits directly in the Download
                    // folder; for example, "a.pdf" gives "<external storage>/Download/a.pdf". A
                    // null cursor, a missing column or an empty result is caught and sets path to
                    // null, which takes the fallback below.
                    String[] projection = new String[]{"_display_name"};
                    Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
                    int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
                    cursor.moveToFirst();
                    path = cursor.getString(columnIndex);
                    cursor.close();
                    Log.v("trace", ">>>>get the file path of 2222" + path);
                } catch (Exception e) {
                    Log.v("trace", "error....");
                    path = null;
                }
                Log.v("trace", "get file path ======+++++" + path);

                if (path != null) {
                    return Environment.getExternalStorageDirectory().toString() + "/Download/" + path;
                } else {
                    String id = DocumentsContract.getDocumentId(uri);
                    // A "raw:" id carries a full path, which is returned when that file exists.
                    if (id.startsWith("raw:")) {
                        id = id.replaceFirst("raw:", "");
                        File file = new File(id);
                        if (file.exists())
                            return id;
                    }
                    // Any other id is parsed as a number, so a non-numeric id throws here, and the
                    // exception reaches onActivityResult's outer catch.
                    contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(id));
                    return getDataColumn(context, contentUri, null, null);
                }
            }
            Boolean isMediaDocument = "com.android.providers.media.documents".equals(uri.getAuthority());
            Log.v("trace", uri.toString() + " is media document ?" + uri.getAuthority() + " answer =" + isMediaDocument);
            if (isMediaDocument) {
                // MediaProvider
                Log.v("trace", "it is media document");

                final String docId = DocumentsContract.getDocumentId(uri);
                // Media ids have the form "<type>:<row id>". For example, "image:42" looks up _id
                // 42 in the images table.
                final String[] split = docId.split(":");
                final String type = split[0];

                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    // Other types, such as "document", are rows of the media files table.
                    contentUri = MediaStore.Files.getContentUri("external");
                }

                final String selection = "_id=?";
                // Assumes the id contains a ':'; without one, split[1] throws.
                final String[] selectionArgs = new String[] { split[1] };

                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        return null;
    }

    /**
     * Returns the _data column of the first matching row, or null when the query gives no cursor
     * or no rows. The finally block closes the cursor even on the early return.
     * getColumnIndexOrThrow throws when the provider has no _data column, and the caller receives
     * that exception.
     */
    public String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {

        Log.v("trace", "get data column of " + uri);
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = { column };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // 19 matches the picker request made in onCreate.
            if (requestCode != 19 || resultCode != RESULT_OK || data == null) {
                Toast.makeText(this, "You haven't picked File", Toast.LENGTH_SHORT).show();
            } else {
                // Loads the picked file: it stores inputFile, updates the path views, resets the
                // page field, and then parses the PDF on a new thread behind a progress dialog.
                String selectedFilePath = getPathFromUri(this, data.getData());
                inputFile = new File(selectedFilePath);
                ((ImageView) findViewById(R.id.imv_preview)).setImageBitmap(null);
                TextView tvPath = findViewById(R.id.tv_path);
                tvPath.setText(selectedFilePath);
                tvPath.setPaintFlags(tvPath.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                tvPath.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(Uri.fromFile(inputFile), "application/pdf");
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(MainActivity.this, "No app to open PDF", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                ((TextView) findViewById(R.id.et_inputfile)).setText(selectedFilePath);
                // Turned on here, but writing "1" to the field below fires the validator while
                // pageCount is 0, and that turns these two buttons off again.
                findViewById(R.id.buttonConvert).setEnabled(true);
                findViewById(R.id.buttonConvert2).setEnabled(true);
                findViewById(R.id.buttonClear).setEnabled(true);
                findViewById(R.id.buttonOpenResult).setEnabled(false);
                // 0 until this file has loaded, so the check below turns the convert buttons off.
                pageCount = 0;
                EditText et = findViewById(R.id.et_select_page);
                et.setText("1");
                et.setSelection(et.getText().length());
                et.setEnabled(true);
                findViewById(R.id.switch1).setEnabled(true);
                final ProgressDialog dialog = new ProgressDialog(this);
                dialog.setMessage("Loading " + inputFile.getName());
                // The dialog stays up until the load thread dismisses it, on success or on
                // IOException.
                dialog.show();
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            // Closes any document left from an earlier pick before parsing the new
                            // one, and pdfDocument stays null until the parse succeeds.
                            if (pdfDocument != null) {
                                pdfDocument.close();
                            }
                            pdfDocument = null;
                            PDFParser parser = new PDFParser(new RandomAccessBufferedFileInputStream(inputFile), "", null, null);
                            parser.parse();
                            pdfDocument = parser.getPDDocument();
                            // pageCount is written here, on the load thread, and read by the text
                            // watcher and by uncheckAllPages on the UI thread.
                            pageCount = pdfDocument.getNumberOfPages();
                            // The field's "1" was checked while pageCount was still 0; check it again.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    EditText et = findViewById(R.id.et_select_page);
                                    // Setting the field to its own text fires afterTextChanged.
                                    // For example, "1" on a 5-page file now passes and turns both
                                    // convert buttons on.
                                    et.setText(et.getText());
                                    et.setSelection(et.getText().length());
                                }
                            });
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // pageCount stays 0, so the convert buttons stay off.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    Toast.makeText(MainActivity.this, "PDF file cannot be opened", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                }.start();
            }
        } catch (Exception e2) {
            // Reached, for example, when getPathFromUri returns null and new File throws.
            Log.v("trace", "something wrong yess ..." + e2.toString());
            Toast.makeText(this, "Something wrong 2", Toast.LENGTH_SHORT).show();
        }
        // Called on every path, whether the pick succeeded, was cancelled or failed.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu2) {
        getMenuInflater().inflate(R.menu.menu_main3, menu2);
        // Kept so updateAdsVisibility can turn the remove-ads item on or off.
        menu = menu2;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Starts a flow for the no-ads item only if skuDetailsList has an entry whose a() matches
        // the sku_noads string. The builder gets a one-element list with that entry, and
        // billingClient.b receives the built params together with this activity. When nothing
        // matches, nothing is started, and the item still counts as handled.
        if (id == R.id.remove_ads) {
            String sNoads = getString(R.string.sku_noads);
            Log.v("trace", "start purchase...");
            for (int i = 0; i < skuDetailsList.size(); i++) {
                if (skuDetailsList.get(i).a().equals(sNoads)) {
                    b.a.a.a.f.a_2 flowParamsBuilder = new b.a.a.a.f.a_2(null);
                    b.a.a.a.j skuDetail = skuDetailsList.get(i);
                    ArrayList<b.a.a.a.j> arrayList = new ArrayList<>();
                    arrayList.add(skuDetail);
                    flowParamsBuilder.b = arrayList;
                    b.a.a.a.f billingFlowParams = flowParamsBuilder.a();
                    billingClient.b(this, billingFlowParams);
                    break;
                }
            }
            return true;
        } else if (id == R.id.share_app) {
            // Exceptions from starting the share chooser are ignored, and the item still counts as
            // handled.
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra("android.intent.extra.SUBJECT", "Split PDF");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + "com.melvalin.splitpdf" + "\n\n");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            } catch (Exception e2) {
            }
            return true;
        } else if (id != R.id.rate_app) {
            return super.onOptionsItemSelected(item);
        } else {
            Uri uri = Uri.parse("market://details?id=com.melvalin.splitpdf");
            Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
            goToMarket.addFlags(1208483840);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e2) {
                // When no activity handles the market Uri, this falls back to an http store page.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.melvalin.splitpdf")));
            }
            return true;
        }
    }

    @Override
    public void e(b.a.a.a.g billingResult, List<h> purchases) {
        if (billingResult.a == 0 && purchases != null) {
            for (int i = 0; i < purchases.size(); i++) {
                h purchase = purchases.get(i);
                // raw state 4 is pending (2), any other value counts as purchased (1)
                int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                // A missing acknowledged key is read as true, so such a purchase is skipped.
                if (purchaseState == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                    String token = purchase.a();
                    if (token == null) {
                        // A purchase without a token stops the loop with this exception before any
                        // later purchases are handled.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    b.a.a.a.a_2 params = new b.a.a.a.a_2(null);
                    params.a = token;
                    billingClient.a(params, new b.a.a.a.b_2() {
                        @Override
                        public void a(b.a.a.a.g result) {
                            // Runs whatever result arrives, so ads are re-evaluated after every
                            // call made here.
                            updateAdsVisibility(MainActivity.this);
                        }
                    });
                }
            }
        }
    }

    /**
     * Reads the purchases from billingClient.c("inapp"), and only when the result's b.a is 0.
     * noAdsPurchased becomes true if any purchase's productId equals the sku_noads string.
     * Requires menu to be set, since the remove-ads item is looked up on it.
     */
    public static void updateAdsVisibility(MainActivity activity) {
        Log.v("trace", "no ads is " + activity.noAdsPurchased);
        String noAdsId = activity.getString(R.string.sku_noads);
        h.a_2 purchasesResult = activity.billingClient.c("inapp");
        boolean find = false;
        if (purchasesResult.b.a == 0) {
            List<h> purchases = purchasesResult.a;
            if (!purchases.isEmpty()) {
                for (int i = 0; i < purchases.size(); i++) {
                    if (purchases.get(i).c.optString("productId").equals(noAdsId)) {
                        find = true;
                        break;
                    }
                }
            }
        }
        activity.noAdsPurchased = find;
        AdView adView = (AdView) activity.findViewById(R.id.adView);
        e adRequest = new e.a_2().a();
        // When the no-ads item is owned, the remove-ads item is turned off and the ad view's
        // visibility is changed instead of loading an ad.
        if (activity.noAdsPurchased) {
            activity.menu.findItem(R.id.remove_ads).setEnabled(false);
            adView.setVisibility(8);
            return;
        }
        activity.menu.findItem(R.id.remove_ads).setEnabled(true);
        // Otherwise the remove-ads item is turned back on, a.b.k.m.i.f0 is called with an
        // AdsInitializationListener, and a fresh request is loaded into the ad view.
        a.b.k.m.i.f0(activity, new AdsInitializationListener(activity));
        adView.a(adRequest);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, whatever the request code. A grant re-runs
        // checkStoragePermission, which swaps in the main layout, and a denial leaves the
        // permission layout showing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkStoragePermission();
        }
    }
}
