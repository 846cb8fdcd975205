/*
 * Lets the user pick a PDF, split it into files of a chosen number of pages each, and buy removal
 * of ads; it also runs a one-time install-referrer check. A picked or received Uri goes through
 * onPickedUri and loadPdfFromUri into LoadPdfTask, which opens the PDDocument in the background
 * and then enables the page field and the convert button. Convert runs startSplit, whose
 * SplitPdfTask builds a page-range string on the UI thread, writes one file per range through
 * createOutputFile, and shows the output folder. The fields pdfUri, pdfDocument, pageCount and
 * resultFolder carry state from step to step, so pdfUri must be set before loading, and a document
 * must be loaded before splitting. onCreate also starts the billing connection, and e acknowledges
 * new purchases and then calls refreshAdsState, which shows or hides ads and needs the options
 * menu to exist.
 */
package com.melvalin.splitpdf;

import a.b.k.j;
import a.b.k.m;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StrictMode;
import android.provider.OpenableColumns;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import b.a.a.a.d;
import b.a.a.a.d0;
import b.a.a.a.h0;
import b.a.a.a.i;
import b.a.a.a.n;
import b.a.a.a.o;
import b.a.a.a.p;
import b.a.a.a.v;
import b.a.a.a.x;
import b.a.a.a.y;
import b.b.b.c.a.e;
import b.b.b.c.g.a.cj2;
import b.b.b.c.g.a.gl2;
import b.b.b.c.g.a.kk2;
import b.b.b.c.g.a.lk2;
import b.b.b.c.g.a.mk2;
import b.b.b.c.g.a.nk2;
import b.b.b.c.g.a.pa;
import b.b.b.c.g.a.s;
import b.b.b.c.g.a.ua;
import b.b.b.c.g.a.xm;
import b.b.b.c.g.a.zh2;

import app.ui.ActivityCallback;
import app.ui.InstallReferrerListener;
import app.ui.PriceRangeFilter;
import app.ui.PurchaseQueryHandler;
import app.ui.UserData;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Extends j and implements i, whose e method below receives a billing result and a purchase list;
 * onCreate passes this activity into the billing client it builds.
 */
public class Main3Activity extends j implements i {

    public String pdfDisplayTitle = "";
    /**
     * Set as a side effect of createOutputFile, and null until a split has written a file or after
     * a folder failure; read by openResultFolder, the result_files menu item and
     * SplitPdfTask.onPostExecute.
     */
    public File resultFolder;
    /**
     * Captured in onCreateOptionsMenu; refreshAdsState looks up the remove_ads item in it without
     * a null check, so that method must not run before the menu is created.
     */
    public Menu optionsMenu;
    public b.a.a.a.c_2 billingClient;
    /**
     * Read by the remove_ads menu item without a null check, so it has to be set before that item
     * is used.
     */
    public List<b.a.a.a.j> skuDetailsList;
    /**
     * Filled in onCreate with the single no-ads SKU string.
     */
    public List skuNames;
    /**
     * The PDF being worked on. LoadPdfTask reads this field rather than a parameter, so it must be
     * set before loadPdfFromUri starts the task; it is saved and restored across recreation.
     */
    public Uri pdfUri;
    /**
     * Open document shared by LoadPdfTask on a background thread, the clear button and
     * SplitPdfTask; null when nothing is loaded or loading failed.
     */
    public PDDocument pdfDocument;
    public SharedPreferences preferences;

    /**
     * Page count of the loaded document, set in LoadPdfTask.onPostExecute and used as the upper
     * bound of the page field's filter.
     */
    public int pageCount;
    /**
     * Result of the last refreshAdsState query; passed to ResultFolderActivity as the isNoAds
     * extra.
     */
    public boolean adsRemoved = false;
    public String referrer;
    /**
     * Locks the inputs while a split runs: file picking, the page field, convert and open result
     * are disabled. Clear is enabled here, but SplitPdfTask.onPreExecute disables it again until
     * the task ends. A new task instance is made on each call, so execute runs once per instance.
     */
    public static void startSplit(final Main3Activity activity) {
        TextView tv_result_path = activity.findViewById(R.id.tv_result_path);

        tv_result_path.setText("no result file");
        tv_result_path.setPaintFlags(tv_result_path.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        activity.findViewById(R.id.et_select_page2).setEnabled(false);
        activity.findViewById(R.id.buttonSelectPDF).setEnabled(false);
        activity.findViewById(R.id.buttonConvert3).setEnabled(false);
        activity.findViewById(R.id.buttonClear).setEnabled(true);
        activity.findViewById(R.id.buttonOpenResult).setEnabled(false);

        tv_result_path.setText("Processing...");
        // Clearing all paint flags removes the underline set a few lines above while processing is
        // shown.
        tv_result_path.setPaintFlags(0);
        try {

            activity.new SplitPdfTask().execute();
        } catch (Exception e) {
            tv_result_path.setText("conversion failed");
            e.printStackTrace();
        }

    }
    /**
     * resultFolder is a File, which is Serializable, so it goes in as a serializable extra; it is
     * null until a split has produced a folder.
     */
    public static void openResultFolder(Main3Activity activity) {
        Intent intent = new Intent(activity.getApplicationContext(),ResultFolderActivity.class);
        intent.putExtra("folder",activity.resultFolder);
        intent.putExtra("isNoAds",activity.adsRemoved);
        activity.startActivity(intent);

    }
    /**
     * Asks the billing client for owned in-app purchases and sets adsRemoved when one has the
     * no-ads product id, then either hides the ads or shows and loads them. It blocks the calling
     * thread for up to 5000 ms while it waits for the query, and it needs optionsMenu to be
     * non-null.
     */
    public static void refreshAdsState(final Main3Activity activity) {
        String SKU_NOADS = activity.getString(R.string.sku_noads);
        d client = (d) activity.billingClient;
        boolean noadsBought = false;

        // query the owned in-app purchases
        b.a.a.a.h.a_2 result;
        // When client.a() is false, no query is made and the result carries v.l, so noadsBought
        // stays false and ads are shown.
        if (!client.a()) {
            result = new b.a.a.a.h.a_2(v.l, null);
        } else if (TextUtils.isEmpty("inapp")) {
            b.b.b.c.g.j.b_2.h("BillingClient", "Please provide a valid SKU type.");
            result = new b.a.a.a.h.a_2(v.g_2, null);
        } else {
            // The query runs through client.c with a 5000 ms limit and is also waited on for 5000
            // ms here; a timeout or cancellation maps to v.m, and any other failure to v.j.
            Future future = client.c(new o(client, "inapp"), 5000L, null);
            try {
                result = (b.a.a.a.h.a_2) future.get(5000L, TimeUnit.MILLISECONDS);
            } catch (TimeoutException | CancellationException ex) {
                result = new b.a.a.a.h.a_2(v.m, null);
            } catch (Exception ex) {
                result = new b.a.a.a.h.a_2(v.j, null);
            }
        }

        // Only a zero response code leads to the scan, and any other code leaves noadsBought
        // false. The scan stops at the first purchase whose productId equals SKU_NOADS.
        if (result.b.a == 0) {
            List<b.a.a.a.h> purchases = result.a;
            for (int i = 0; i < purchases.size(); i++) {

                if (purchases.get(i).c.optString("productId").equals(SKU_NOADS)) {
                    noadsBought = true;
                    break;
                }
            }
        }
        activity.adsRemoved = noadsBought;

        AdView adContainer = activity.findViewById(R.id.adView);
        // The ad request is built before the branch but is used only when ads are shown.
        e request = new e.a_2().a();
        // With ads removed, the menu item is disabled and the ad view is gone; otherwise the item
        // is enabled again, so a later call can switch the state either way.
        if(activity.adsRemoved){
            activity.optionsMenu.findItem(R.id.remove_ads).setEnabled(false);
            adContainer.setVisibility(View.GONE);
        }else{
            activity.optionsMenu.findItem(R.id.remove_ads).setEnabled(true);
            ActivityCallback callback = new ActivityCallback(activity);

            // initialize the mobile ads SDK once
            lk2 settingManager = lk2.c();
            // The lock on a_5 and the flag c let the setup block run once per settingManager, even
            // across repeated or concurrent calls. c is set true before the remaining setup calls,
            // so a RemoteException later in the block does not lead to a retry.
            synchronized (settingManager.a_5) {
                if (!settingManager.c) {
                    try {
                        // pa.b_4 is created lazily on first use and reused after that.
                        if (pa.b_4 == null) {
                            pa.b_4 = new pa();
                        }
                        pa.b_4.b(activity, null);
                        settingManager.b(activity);
                        settingManager.c = true;
                        settingManager.b_4.h2(settingManager.new a_2(callback, null));
                        settingManager.b_4.r2(new ua());
                        settingManager.b_4.M0();
                        cj2 manager = settingManager.b_4;
                        kk2 initRunnable = new kk2(settingManager, activity);
                        manager.k8(null, new b.b.b.c.e.b_2<>(initRunnable));
                        // The configuration is sent only when one of its two fields differs from
                        // -1; a failure to send it is logged and does not stop the rest of the
                        // setup.
                        if (settingManager.e_3.a != -1 || settingManager.e_3.b != -1) {
                            b.b.b.c.a.o configuration = settingManager.e_3;
                            try {
                                settingManager.b_4.O7(new gl2(configuration));
                            } catch (RemoteException ex) {
                                b.b.b.c.d.q.e.r2("Unable to set request configuration parcel.", ex);
                            }
                        }
                        s.a(activity);
                        b.b.b.c.g.a.i<Boolean> initFlag = s.v2;
                        // When the flag read through s.v2 is false and settingManager.a() does not
                        // end in "0", an mk2 is stored in f and an nk2 carrying the callback is
                        // posted through xm.b_4.
                        if (!zh2.j.f.a(initFlag).booleanValue() && !settingManager.a().endsWith("0")) {
                            b.b.b.c.d.q.e.a3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                            settingManager.f = new mk2(settingManager);
                            xm.b_4.post(new nk2(settingManager, callback));
                        }
                    } catch (RemoteException ex) {
                        b.b.b.c.d.q.e.z2("MobileAdsSettingManager initialization failed", ex);
                    }
                }
            }
            // The ad is loaded on every call that leaves ads shown, not only on the first one.
            adContainer.a(request);
        }
    }

    /**
     * Builds Documents/Split PDF/<name minus its last four characters>/page<range>.pdf. For
     * example, "report.pdf" with range "1-3" gives .../Split PDF/report/page1-3.pdf. The name must
     * be at least four characters long or substring throws. A folder outside the base folder, or one
     * that cannot be created, throws IOException.
     */
    public static File createOutputFile(Main3Activity activity, String rangeName) throws IOException {
        String fileName = activity.pdfFileName;
        // getName keeps only the last path element, so a display name such as "a/b.pdf" gives the
        // folder "b".
        String folderName = new File(fileName.substring(0, fileName.length() - 4)).getName();
        // Resolves to the public Documents directory plus "/Split PDF"; writing there depends on
        // the storage permission requested in requestStoragePermission.
        File baseFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                + "/Split PDF");
        // resultFolder is assigned before the checks and reset to null on failure, so after the
        // IOException below it is null and the result screens get no folder.
        activity.resultFolder = new File(baseFolder, folderName);
        if (!isInsideFolder(baseFolder, activity.resultFolder)) {
            activity.resultFolder = null;
        } else if (!activity.resultFolder.exists() && !activity.resultFolder.mkdirs()) {
            activity.resultFolder = null;
        }
        if (activity.resultFolder == null) {
            throw new IOException("Cannot create the folder for " + folderName);
        }
        // For example, range "4-6" gives page4-6.pdf and a single page "2" gives page2.pdf.
        return new File(activity.resultFolder, "page" + rangeName + ".pdf");
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links, so folder must be the base
     * itself or lie below it. With base /s/Split PDF, /s/Split PDF/report passes, while /s/Split
     * PDF2 fails because the prefix must end with a separator. Any IOException while resolving
     * counts as outside.
     */
    private static boolean isInsideFolder(File baseFolder, File folder) {
        try {
            String basePath = baseFolder.getCanonicalPath();
            String folderPath = folder.getCanonicalPath();
            return folderPath.equals(basePath) || folderPath.startsWith(basePath + File.separator);
        } catch (IOException ex) {
            return false;
        }
    }

    /**
     * Wires the buttons, requests storage permission, and loads the PDF from saved state or the
     * launching intent. It then reads stored user data, starts connecting the billing client and,
     * while a preference says it has not been done, the install-referrer client. Several referrer
     * branches return early, which ends onCreate there; nothing follows that block, so no other
     * setup is skipped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        // An empty builder yields a VM policy with no checks or penalties, which replaces any VM
        // policy set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // setup preference
        preferences = getSharedPreferences("MyPreference",MODE_PRIVATE);

        // Passes the write permission and request code 1 to a.i.d.a_2.k, the same as
        // requestStoragePermission; onRequestPermissionsResult handles the answer.
        Button btn_ask_permission = findViewById(R.id.btn_ask_permission);
        btn_ask_permission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.i.d.a_2.k(Main3Activity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            }
        });
        // An ActivityNotFoundException from the launcher is reported with a toast; the chosen
        // document arrives in onPickedUri.
        findViewById(R.id.buttonSelectPDF).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("trace","who call this ?");
                Log.v("trace","Pick File");
                try {
                    pickFileLauncher.a(new String[]{"application/pdf"},null);
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(Main3Activity.this,"Error on Pick File",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // set filter for Select page max, and to accept only value 1

        ((EditText)findViewById(R.id.et_select_page2)).setFilters(new InputFilter[]{new PriceRangeFilter("1","1")});
        // Returns the screen to its no-file state: texts are reset, only the select button is
        // enabled, the page field is set to "1" and limited to 1 again, and the open document is
        // closed and dropped. pdfUri is left unchanged, so a later pick of a different file still
        // starts a new activity in onPickedUri.
        findViewById(R.id.buttonClear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv_path = findViewById(R.id.tv_path);
                tv_path.setText("no file selected");
                tv_path.setPaintFlags(0);
                tv_path.setOnClickListener(null);

                TextView tv_result_path = findViewById(R.id.tv_result_path);
                tv_result_path.setText("no result file");
                tv_result_path.setPaintFlags(0);


                findViewById(R.id.buttonSelectPDF).setEnabled(true);
                findViewById(R.id.buttonConvert3).setEnabled(false);
                findViewById(R.id.buttonClear).setEnabled(false);
                findViewById(R.id.buttonOpenResult).setEnabled(false);
                EditText edt_select_page = findViewById(R.id.et_select_page2);
                edt_select_page.setText("1");
                edt_select_page.setEnabled(false);

                // A close failure is only logged; pdfDocument is set to null either way.
                try {
                    if (pdfDocument != null) {
                        pdfDocument.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                pdfDocument = null;
                edt_select_page.setFilters(new InputFilter[]{new PriceRangeFilter("1","1")});

            }
        });

        // Sends a done action to the page field before startSplit, so any editor-action handling
        // on it runs before SplitPdfTask reads its text.
        findViewById(R.id.buttonConvert3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditText)findViewById(R.id.et_select_page2)).onEditorAction(EditorInfo.IME_ACTION_DONE);
                Main3Activity.startSplit(Main3Activity.this);
            }
        });
        findViewById(R.id.buttonOpenResult).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Main3Activity.openResultFolder(Main3Activity.this);
            }
        });
        // The permission panel is shown by default and swapped for the main panel only when
        // requestStoragePermission finds the permission granted.
        findViewById(R.id.layoutPermission).setVisibility(View.VISIBLE);
        findViewById(R.id.layoutImage2).setVisibility(View.GONE);
        requestStoragePermission();

        // get pdf data
        if (savedInstanceState != null) {
            // After recreation, the Uri saved in onSaveInstanceState is used instead of the intent
            // data.
            pdfUri = savedInstanceState.getParcelable("uri");
            savedInstanceState.getInt("pageNumber");
            savedInstanceState.getString("pdfPassword");
        }else{
            // On first creation the PDF comes from the launching intent, such as the one
            // onPickedUri starts; it is null when the activity is opened without data.
            pdfUri = getIntent().getData();
            Log.v("trace","intent uri :"+pdfUri);

        }
        // A null Uri returns at once, which leaves the select button as the way to load a file.
        loadPdfFromUri(pdfUri);

        // Without a stored "User" JSON string, the default UserData is kept along with its default
        // field values.
        UserData userData = new UserData();
        Gson gson = new Gson();
        String jsonInString = preferences.getString("User","");
        if(jsonInString.length() > 0 ){
            userData = gson.fromJson(jsonInString,UserData.class);
        }
        // This is (free_days_awarded + 1) days in milliseconds: 2 gives 3 × 86,400,000 = 259,200,000 ms.
        // Then redeem_date is added and the current time subtracted.
        long firstInstallTime = (userData.free_days_awarded + 1) * 86400000L;
        // Example: with free_days_awarded 2 and redeem_date one day ago, timeLeft is 259,200,000 -
        // 86,400,000 = 172,800,000 ms, which is two days; it goes negative once the allowance has
        // passed.
        long timeLeft = firstInstallTime + userData.redeem_date - new Date().getTime();

        // Integer division truncates toward zero, so 1.9 days left gives 1, and a small negative
        // time gives 0.
        int totalDays = (int) (timeLeft / 86400000L);

        //prepare billing supplies

        skuNames = new ArrayList();
        skuNames.add(getString(R.string.sku_noads));
        // Kept in billingClient. refreshAdsState, e and the remove_ads item cast it back to d.
        d client = new d(true, this, this);
        billingClient = client;

        // handler gets the setup result from handler.a below on every path except a successful
        // bind, where it is passed to the connection object stored in client.g instead.
        PurchaseQueryHandler handler = new PurchaseQueryHandler(this);

        // connect to the billing service
        connect: {
            // The labeled block lets a successful bind jump past handler.a; that is the only path
            // that leaves setupResult unset.
            b.a.a.a.g setupResult;
            // A client for which client.a() is true reports v.k without binding again; states 1
            // and 3 turn the attempt away with v.d and v.l.
            if (client.a()) {
                b.b.b.c.g.j.b_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
                setupResult = v.k;
            } else {
                int connectionState = client.a;
                if (connectionState == 1) {
                    b.b.b.c.g.j.b_2.h("BillingClient",
                            "Client is already in the process of connecting to billing service.");
                    setupResult = v.d;
                } else if (connectionState == 3) {
                    b.b.b.c.g.j.b_2.h("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    setupResult = v.l;
                } else {
                    // The state is set to 1 before binding, so a second attempt during this one
                    // takes the state-1 branch above; every path that does not bind puts it back
                    // to 0.
                    client.a = 1;
                    x broadcastManager = client.d_3;
                    y purchasesReceiver = broadcastManager.b;
                    Context context = broadcastManager.a;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // The purchases receiver is registered only while its flag is false, so
                    // repeated setups do not register it twice.
                    if (!purchasesReceiver.b_4) {
                        context.registerReceiver(purchasesReceiver.c.b, filter);
                        purchasesReceiver.b_4 = true;
                    }
                    b.b.b.c.g.j.b_2.e("BillingClient", "Starting in-app billing setup.");
                    client.g = client.new a_2(handler, null);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Only the first resolved service is considered, and it must belong to
                    // com.android.vending and have a name; otherwise the reason is logged and
                    // setup falls through to the unavailable result.
                    List<ResolveInfo> intentServices = client.e.getPackageManager().queryIntentServices(intent, 0);
                    if (intentServices != null && !intentServices.isEmpty()) {
                        ServiceInfo serviceInfo = intentServices.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String name = serviceInfo.name;
                            String message;
                            if ("com.android.vending".equals(packageName) && name != null) {
                                ComponentName componentName = new ComponentName(packageName, name);
                                Intent bindIntent = new Intent(intent);
                                bindIntent.setComponent(componentName);
                                bindIntent.putExtra("playBillingLibraryVersion", client.b_4);
                                if (client.e.bindService(bindIntent, client.g, 1)) {
                                    b.b.b.c.g.j.b_2.e("BillingClient", "Service was bonded successfully.");
                                    break connect;
                                }
                                message = "Connection to Billing service is blocked.";
                            } else {
                                message = "The device doesn't have valid Play Store.";
                            }
                            b.b.b.c.g.j.b_2.h("BillingClient", message);
                        }
                    }
                    // Reached when no service resolves, when it is not the expected package, or
                    // when the bind is refused; the state returns to 0 so that a later setup can
                    // try again.
                    client.a = 0;
                    b.b.b.c.g.j.b_2.e("BillingClient", "Billing service unavailable on device.");
                    setupResult = v.c;
                }
            }
            handler.a(setupResult);
        }

        Log.v("refer>>>","cek referrer");
        // Initialize referrerClient
        b.a.b.a.b_2 referrerClient = new b.a.b.a.b_2(this);
        if(!preferences.getBoolean("didSetUpInstallReferrer",false)){
            Log.v("refer>>>","cek referrer 1");
            InstallReferrerListener stateListener = new InstallReferrerListener(this, referrerClient);
            // Every path ends in exactly one stateListener.a call with a code, except a successful
            // bind, which returns without calling it here.
            if (referrerClient.b()) {
                m.i.u0("InstallReferrerClient", "Service connection is valid. No need to re-initialize.");
                stateListener.a(0);
            } else {
                // Starts at 3, which the in-progress and closed branches report unchanged; it
                // becomes 2 once the service lookup has run.
                int responseCode = 3;
                if (referrerClient.a_5 == 1) {
                    m.i.v0("InstallReferrerClient", "Client is already in the process of connecting to the service.");
                } else if (referrerClient.a_5 != 3) {
                    m.i.u0("InstallReferrerClient", "Starting install referrer service setup.");
                    Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                    intent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
                    List<ResolveInfo> intentServices = referrerClient.b_4.getPackageManager().queryIntentServices(intent, 0);
                    responseCode = 2;
                    ServiceInfo serviceInfo;
                    // The lookup fails when nothing resolves or the first match has no service
                    // info; the state then returns to 0 and the listener gets 2.
                    if (intentServices != null && !intentServices.isEmpty() && (serviceInfo = intentServices.get(0).serviceInfo) != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        // A match from another package or without a name, or a Play Store below
                        // the version bound, falls out of this block to the incompatible log and
                        // code 2.
                        if ("com.android.vending".equals(packageName) && name != null) {
                            // Check version of finsky package
                            PackageManager pm = referrerClient.b_4.getPackageManager();
                            boolean isValid;
                            try {
                                // A missing package counts as too old, like a version code below the bound.
                                isValid = pm.getPackageInfo("com.android.vending", PackageManager.GET_META_DATA).versionCode >= 80837300;
                            }catch (final PackageManager.NameNotFoundException ex) {
                                isValid = false;
                            }
                            if (isValid) {
                                Intent bindIntent = new Intent(intent);
                                // The connection built with the listener is stored in
                                // referrerClient.d before the bind is attempted.
                                b.a.b.a.b_2.b_3 connection = referrerClient.new b_3(stateListener, null);
                                referrerClient.d = connection;
                                boolean bound;
                                try {
                                    // A SecurityException gives code 4 and a refused bind gives
                                    // code 1; both reset the state to 0 and return from onCreate.
                                    bound = referrerClient.b_4.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE);
                                } catch (SecurityException ex) {
                                    m.i.v0("InstallReferrerClient", "No permission to connect to service.");
                                    referrerClient.a_5 = 0;
                                    stateListener.a(4);
                                    return;
                                }
                                if (bound) {
                                    m.i.u0("InstallReferrerClient", "Service was bonded successfully.");
                                    return;
                                }
                                m.i.v0("InstallReferrerClient", "Connection to service is blocked.");
                                referrerClient.a_5 = 0;
                                stateListener.a(1);
                                return;
                            }
                        }
                        m.i.v0("InstallReferrerClient", "Play Store missing or incompatible. Version 8.3.73 or later required.");
                        referrerClient.a_5 = 0;
                    } else {
                        referrerClient.a_5 = 0;
                        m.i.u0("InstallReferrerClient", "Install Referrer service unavailable on device.");
                    }
                } else {
                    m.i.v0("InstallReferrerClient", "Client was already closed and can't be reused. Please create another instance.");
                }
                stateListener.a(responseCode);
            }
        }

    }

    /**
     * For a zero result code, each purchase that is valid and not yet acknowledged is
     * acknowledged, and the ad state is refreshed either at once or when the acknowledgement
     * answers. A null list or a non-zero code does nothing.
     */
    @Override
    public void e(b.a.a.a.g result, List<b.a.a.a.h> purchases) {
        if(result.a == 0 && purchases != null){
            for (int i=0;i<purchases.size();i++){
                b.a.a.a.h p = purchases.get(i);
                boolean valid;
                // A missing purchaseState defaults to 1 and counts as valid; only 4 marks a
                // purchase invalid, and every other value counts as valid.
                switch (p.c.optInt("purchaseState", 1)) {
                    case 4:
                        valid = false;
                        break;
                    case 1:
                    default:
                        valid = true;
                }

                // A missing acknowledged field defaults to true, so such purchases are skipped.
                if((valid &&  !p.c.optBoolean("acknowledged", true))){
                    // The token is read from "token" and falls back to "purchaseToken" when that
                    // key is absent.
                    String purchaseToken = p.c.optString("token",p.c.optString("purchaseToken"));
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    b.a.a.a.a_2 acknowledgePurchaseParams = new b.a.a.a.a_2(null);
                    acknowledgePurchaseParams.a = purchaseToken;
                    // The listener refreshes the ad state when the acknowledgement answers,
                    // whatever its result.
                    b.a.a.a.b_2 acknowledgePurchaseResponseListener = billingResult -> refreshAdsState(Main3Activity.this);

                    // acknowledge the purchase
                    d client = (d) billingClient;
                    // Each branch that cannot send the acknowledgement refreshes the ad state
                    // right away instead: client.a() false, an empty token, or client.l false.
                    if (!client.a()) {
                        refreshAdsState(this);
                    } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                        b.b.b.c.g.j.b_2.h("BillingClient", "Please provide a valid purchase token.");
                        refreshAdsState(this);
                    } else if (!client.l) {
                        refreshAdsState(this);
                    } else if (client.c(new d0(client, acknowledgePurchaseParams, acknowledgePurchaseResponseListener),
                            30000L, new h0(acknowledgePurchaseResponseListener)) == null) {
                        // When client.c returns null, client.e() runs and the refresh happens at
                        // once. When it returns a Future, the refresh waits for the listener; h0
                        // is built from the same listener and passed alongside the 30000 ms limit.
                        client.e();
                        refreshAdsState(this);
                    }
                }

            }
        }
    }

    /**
     * Below API 23 the permission counts as granted at install. From API 23 on, a missing
     * permission is requested with code 1 and the main panel stays hidden;
     * onRequestPermissionsResult calls this method again after a grant to swap the panels.
     */
    public void requestStoragePermission() {

        boolean hasWriteExternalStoragePermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasWriteExternalStoragePermission = this.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED;
            if(!hasWriteExternalStoragePermission){
                int PERMISSION_ALL = 1;
                String[] PERMISSIONS = {
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                };

                a.i.d.a_2.k(this, PERMISSIONS, PERMISSION_ALL);

            }
        }
        if (hasWriteExternalStoragePermission) {
            findViewById(R.id.layoutPermission).setVisibility(View.GONE);
            findViewById(R.id.layoutImage2).setVisibility(View.VISIBLE);
        }
    }
    /**
     * Handles four menu items, each returning true; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId() ) {
            case R.id.rate_app:
                // Tries the store app through a market: Uri; when no app handles it, the same
                // package page is opened as a web Uri.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                return true;
            case R.id.result_files:
                // Same as openResultFolder: resultFolder is null until a split has produced a
                // folder.
                Intent intent = new Intent(getApplicationContext(), ResultFolderActivity.class);
                intent.putExtra("folder", resultFolder);
                intent.putExtra("isNoAds", adsRemoved);
                startActivity(intent);
                return true;

            case R.id.my_points:
                Log.v("trace--","start activity : RefferalActivity");
                startActivity(new Intent(getApplicationContext(),ReferralActivity.class));
                return true;
            // Finds the SKU details whose id equals the no-ads SKU and starts the purchase flow
            // for that SKU alone. The loop breaks after the first match, and true is returned even
            // when nothing matches.
            case R.id.remove_ads:
                String SKU_NOADS = getString(R.string.sku_noads);

                for (int i = 0; i < skuDetailsList.size(); i++) {
                    if (!skuDetailsList.get(i).a().equals(SKU_NOADS)) {
                        continue;
                    }
                    b.a.a.a.j skuDetails2 = skuDetailsList.get(i);
                    ArrayList<b.a.a.a.j> skuDetailsArrayList = new ArrayList<>();
                    skuDetailsArrayList.add(skuDetails2);

                    // validate the SKU list of the billing flow params
                    if (skuDetailsArrayList.isEmpty()) {
                        throw new IllegalArgumentException("SkuDetails must be provided.");
                    }
                    for (int k = 0; k < skuDetailsArrayList.size(); k++) {
                        if (skuDetailsArrayList.get(k) == null) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                    }
                    if (skuDetailsArrayList.size() > 1) {
                        b.a.a.a.j firstDetails = skuDetailsArrayList.get(0);
                        String firstType = firstDetails.b();
                        for (int k = 0; k < skuDetailsArrayList.size(); k++) {
                            if (!firstType.equals(skuDetailsArrayList.get(k).b())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        String firstPackage = firstDetails.c();
                        if (TextUtils.isEmpty(firstPackage)) {
                            for (int k = 0; k < skuDetailsArrayList.size(); k++) {
                                if (!TextUtils.isEmpty(skuDetailsArrayList.get(k).c())) {
                                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                        } else {
                            for (int k = 0; k < skuDetailsArrayList.size(); k++) {
                                if (!firstPackage.equals(skuDetailsArrayList.get(k).c())) {
                                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                        }
                    }

                    // Only the SKU list is set; the other fields stay null, 0 or false, so
                    // replacesSku below is false and the prorationMode, accountId, profile and
                    // replacement extras are never added.
                    b.a.a.a.f ptBillingParam = new b.a.a.a.f(null);
                    ptBillingParam.a = null;
                    ptBillingParam.b = null;
                    ptBillingParam.e = null;
                    ptBillingParam.c = null;
                    ptBillingParam.d = null;
                    ptBillingParam.f = 0;
                    ptBillingParam.g = skuDetailsArrayList;
                    ptBillingParam.h = false;

                    // launch the billing flow
                    d client = (d) billingClient;
                    b.a.a.a.g launchResult;
                    // When client.a() is false, no flow is attempted and v.l is passed to
                    // client.b.
                    if (client.a()) {
                        ArrayList skusToBuy = new ArrayList<>();
                        skusToBuy.addAll(ptBillingParam.g);
                        b.a.a.a.j firstSku = (b.a.a.a.j) skusToBuy.get(0);
                        String skuType = firstSku.b();
                        // The SKU type is taken from the first SKU's b(); the "subs" type needs
                        // client.h.
                        if (skuType.equals("subs") && !client.h) {
                            b.b.b.c.g.j.b_2.h("BillingClient", "Current client doesn't support subscriptions.");
                            launchResult = v.n;
                        } else {
                            boolean replacesSku = ptBillingParam.c != null;
                            if (replacesSku && !client.i) {
                                b.b.b.c.g.j.b_2.h("BillingClient",
                                        "Current client doesn't support subscriptions update.");
                                launchResult = v.o;
                            } else {
                                // noEmptyPackage is true when every SKU has a non-empty c(). That
                                // alone makes hasExtraParams true, which then requires client.j.
                                boolean noEmptyPackage = true;
                                for (int k = 0; k < ptBillingParam.g.size(); k++) {
                                    if (((b.a.a.a.j) ptBillingParam.g.get(k)).c().isEmpty()) {
                                        noEmptyPackage = false;
                                        break;
                                    }
                                }
                                boolean hasExtraParams = ptBillingParam.h || ptBillingParam.b != null
                                        || ptBillingParam.a != null || ptBillingParam.e != null
                                        || ptBillingParam.f != 0 || noEmptyPackage;
                                if (hasExtraParams && !client.j) {
                                    b.b.b.c.g.j.b_2.h("BillingClient",
                                            "Current client doesn't support extra params for buy intent.");
                                    launchResult = v.h;
                                } else {
                                    // Joins the SKUs with ", " for the log line, so two SKUs give
                                    // their two string forms separated by a comma.
                                    String skuListText = "";
                                    for (int k = 0; k < skusToBuy.size(); k++) {
                                        skuListText = skuListText + String.valueOf(skusToBuy.get(k));
                                        if (k < skusToBuy.size() - 1) {
                                            skuListText = skuListText.concat(", ");
                                        }
                                    }
                                    b.b.b.c.g.j.b_2.e("BillingClient",
                                            "Constructing buy intent for " + skuListText + ", item type: " + skuType);
                                    Callable buyIntentCallable;
                                    // With client.j set, the extras bundle goes to n along with
                                    // apiVersion; h is false here, so apiVersion is 9 when
                                    // client.l is set and 6 otherwise.
                                    if (client.j) {
                                        Bundle extraParams = new Bundle();
                                        extraParams.putString("playBillingLibraryVersion", client.b_4);
                                        if (ptBillingParam.f != 0) {
                                            extraParams.putInt("prorationMode", ptBillingParam.f);
                                        }
                                        if (!TextUtils.isEmpty(ptBillingParam.b)) {
                                            extraParams.putString("accountId", ptBillingParam.b);
                                        }
                                        if (!TextUtils.isEmpty(ptBillingParam.e)) {
                                            extraParams.putString("obfuscatedProfileId", ptBillingParam.e);
                                        }
                                        if (ptBillingParam.h) {
                                            extraParams.putBoolean("vr", true);
                                        }
                                        if (!TextUtils.isEmpty(ptBillingParam.c)) {
                                            extraParams.putStringArrayList("skusToReplace",
                                                    new ArrayList<>(Arrays.asList(new String[]{ptBillingParam.c})));
                                        }
                                        if (!TextUtils.isEmpty(ptBillingParam.d)) {
                                            extraParams.putString("oldSkuPurchaseToken", ptBillingParam.d);
                                        }
                                        if (client.l && client.p) {
                                            extraParams.putBoolean("enablePendingPurchases", true);
                                        }
                                        if (!firstSku.b.optString("skuDetailsToken").isEmpty()) {
                                            extraParams.putString("skuDetailsToken",
                                                    firstSku.b.optString("skuDetailsToken"));
                                        }
                                        if (!TextUtils.isEmpty(firstSku.c())) {
                                            extraParams.putString("skuPackageName", firstSku.c());
                                        }
                                        if (!TextUtils.isEmpty(client.r)) {
                                            extraParams.putString("accountName", client.r);
                                        }
                                        if (skusToBuy.size() > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(skusToBuy.size() - 1);
                                            for (int k = 1; k < skusToBuy.size(); k++) {
                                                additionalSkus.add(((b.a.a.a.j) skusToBuy.get(k)).a());
                                            }
                                            extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                        }
                                        int apiVersion = client.l ? 9 : ptBillingParam.h ? 7 : 6;
                                        buyIntentCallable = new n(client, apiVersion, firstSku, skuType, ptBillingParam, extraParams);
                                    } else {
                                        // Without client.j, m is used for a replacement and p
                                        // otherwise; since c is null here, p is chosen.
                                        buyIntentCallable = replacesSku
                                                ? new b.a.a.a.m(client, ptBillingParam, firstSku)
                                                : new p(client, firstSku, skuType);
                                    }
                                    // As with the purchases query, the buy intent is fetched with
                                    // a 5000 ms limit both in client.c and in get.
                                    Future future = client.c(buyIntentCallable, 5000L, null);
                                    try {
                                        Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        int responseCode = b.b.b.c.g.j.b_2.a(buyIntentBundle, "BillingClient");
                                        String debugMessage = b.b.b.c.g.j.b_2.g(buyIntentBundle, "BillingClient");
                                        // A non-zero code becomes a result holding the code and
                                        // the debug message, which is passed to client.b; the
                                        // method then returns without starting any screen.
                                        if (responseCode != 0) {
                                            b.b.b.c.g.j.b_2.h("BillingClient",
                                                    "Unable to buy item, Error response code: " + responseCode);
                                            b.a.a.a.g.a_2 resultBuilder = b.a.a.a.g.a();
                                            resultBuilder.a = responseCode;
                                            resultBuilder.b = debugMessage;
                                            client.b(resultBuilder.a());
                                            return true;
                                        }
                                        // The buy PendingIntent from the bundle and client.s go as
                                        // extras to ProxyBillingActivity, which is started from
                                        // here.
                                        Intent buyIntent = new Intent(this, ProxyBillingActivity.class);
                                        buyIntent.putExtra("result_receiver", client.s);
                                        buyIntent.putExtra("BUY_INTENT",
                                                (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                        startActivity(buyIntent);
                                        return true;
                                    } catch (TimeoutException | CancellationException ex) {
                                        b.b.b.c.g.j.b_2.h("BillingClient",
                                                "Time out while launching billing flow: ; for sku: " + skuListText
                                                        + "; try to reconnect");
                                        // A timeout or cancellation becomes v.m and any other
                                        // exception becomes v.l; both then reach client.b below.
                                        launchResult = v.m;
                                    } catch (Exception ex) {
                                        b.b.b.c.g.j.b_2.h("BillingClient",
                                                "Exception while launching billing flow: ; for sku: " + skuListText
                                                        + "; try to reconnect");
                                        launchResult = v.l;
                                    }
                                }
                            }
                        }
                    } else {
                        launchResult = v.l;
                    }
                    // Reached by every failure above; the success and error-code paths return
                    // before this line.
                    client.b(launchResult);
                    break;
                }

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Display name set by loadPdfFromUri; it is shown in the UI and progress text, and
     * createOutputFile uses it to name the output folder.
     */
    public String pdfFileName = "";

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main3, menu);
        // Kept for refreshAdsState, which enables or disables the remove_ads item.
        optionsMenu = menu;
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads it back to reload the open PDF after recreation.
        outState.putParcelable("uri", pdfUri);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission();
        }
    }
    /**
     * Created as a field initializer, so it exists before onCreate wires the select button to it;
     * onPickedUri receives the Uri it reports and returns on null.
     */
    public final a.a.e.c_2<String[]> pickFileLauncher = u(new a.a.e.h.b_2(), this::onPickedUri);

    /**
     * Loads pdfUri into pdfDocument off the UI thread behind a progress dialog, then either
     * enables splitting or tells the user why the file could not be opened.
     */
    public class LoadPdfTask extends AsyncTask {
        public ProgressDialog progressDialog;
        /**
         * Set only by a wrong-password failure, so onPostExecute can tell that case apart from
         * other load failures.
         */
        public boolean passwordProtected = false;
        @Override
        public void onPreExecute() {
            Log.v("trace","preexecute : "+pdfFileName);
            progressDialog = new ProgressDialog(Main3Activity.this);
            progressDialog.setMessage("Loading "+pdfFileName);
            progressDialog.show();


        }
        @Override
        public Object doInBackground(Object[] objects) {

            try {
                // The previous document is closed and nulled first, so a failed load leaves
                // pdfDocument null rather than still holding the old file.
                if( pdfDocument!=null){
                    pdfDocument.close();
                }
                pdfDocument=null;

                // An unreadable Uri makes openInputStream throw FileNotFoundException, an
                // IOException, which leaves pdfDocument null.
                InputStream inputStream = getApplicationContext().getContentResolver().openInputStream(pdfUri);
                pdfDocument = PDDocument.load(inputStream);
            } catch (InvalidPasswordException ex) {
                // File is protected by password
                passwordProtected  = true;
            }
            catch (IOException e) {
                // InvalidPasswordException is an IOException subclass, which is why it has to be
                // caught first; every other read or parse failure is only logged.
                e.printStackTrace();
            }
            return null;
        }
        @Override
        public void onProgressUpdate(Object[] values) {

        }
        @Override
        public void onPostExecute(Object o) {

            // An IOException leaves pdfDocument null without the flag, so both are checked.
            if(!passwordProtected && pdfDocument != null){
                // pageCount becomes the upper bound of the page field's filter a few lines below.
                pageCount = pdfDocument.getNumberOfPages();
                TextView tv_path= findViewById(R.id.tv_path);

                tv_path.setText(pdfFileName);
                tv_path.setPaintFlags(tv_path.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                // Tapping the file name opens pdfUri in any app that views PDFs, and shows a toast
                // when no such app exists.
                tv_path.setOnClickListener((v)->{
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(pdfUri, "application/pdf");

                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Main3Activity.this,"No app to open PDF",Toast.LENGTH_SHORT).show();
                    }
                });
                EditText et_select_page = findViewById(R.id.et_select_page2);
                findViewById(R.id.buttonConvert3).setEnabled(true);
                findViewById(R.id.buttonClear).setEnabled(true);
                // Open result stays disabled until a split of this file completes.
                findViewById(R.id.buttonOpenResult).setEnabled(false);
                et_select_page.setText("1");
                et_select_page.setSelection(et_select_page.getText().length());
                et_select_page.setEnabled(true);
                // Example: a 12-page file gets the bounds "1" and "12"; SplitPdfTask also caps the
                // entered value at the page count.
                et_select_page.setFilters(new InputFilter[]{new PriceRangeFilter("1",String.valueOf(pageCount))});
            }else{
                Toast.makeText(Main3Activity.this,passwordProtected ? "PDF file is password protected" : "PDF file cannot be opened",Toast.LENGTH_SHORT).show();
            }
            progressDialog.dismiss();
            Log.v("trace","post execute : "+pdfFileName);
        }
    }
    /**
     * Splits pdfDocument into consecutive chunks of the size entered in the page field, one output
     * file per chunk, and reports progress on the result text and the dialog.
     */
    public class SplitPdfTask extends AsyncTask{
        /**
         * Comma-separated ranges built in onPreExecute, such as "1-3,4-6,7-7" or "1,2,3";
         * doInBackground makes one output per entry.
         */
        public String pageRanges;

        public ProgressDialog progressDialog;


        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(Main3Activity.this);
            progressDialog.setMessage("Processing...");
            progressDialog.show();
            TextView tv_resultPath = findViewById(R.id.tv_result_path);
            tv_resultPath.setVisibility(View.VISIBLE);
            tv_resultPath.setText("Processing...");
            // Clear stays disabled while the task runs and is enabled again in onPostExecute on
            // both outcomes.
            findViewById(R.id.buttonClear).setEnabled(false);

            EditText et_select_page = findViewById(R.id.et_select_page2);
            // An empty field counts as 1, and a value above the page count is lowered to it; so 20
            // on a 7-page file gives the single range "1-7".
            if(et_select_page.getText().toString().equals(""))
                et_select_page.setText("1");
            int page_num = Integer.parseInt(et_select_page.getText().toString());
            if(page_num > pdfDocument.getNumberOfPages() ){
                page_num = pdfDocument.getNumberOfPages();
            }

            // build the comma separated page ranges, one per output file
            pageRanges = "";
                // Trace for 7 pages and a chunk of 3: i=1 adds "1-3" and last_range becomes
                // 1+3+3-1=6; i=4 adds "4-6" and last_range becomes 4+6-1=9, capped to 7; i=7 adds
                // "7-7"; i=10 ends the loop. Removing the trailing comma gives "1-3,4-6,7-7".
                if(page_num > 1) {
                    int last_range = page_num + 1 - 1;
                    for (int i = 1; i <= pdfDocument.getNumberOfPages(); i = i + page_num) {
                        pageRanges = pageRanges + i + "-" + last_range + ",";
                        // last_range is computed for the next start, i+page_num, whose chunk ends
                        // page_num-1 pages later, and is then capped at the page count.
                        last_range = i + page_num + page_num - 1;
                        last_range = last_range > pdfDocument.getNumberOfPages() ? pdfDocument.getNumberOfPages() : last_range;
                    }
                    // Strips the comma the loop leaves after its last range; with no pages the
                    // string stays empty and nothing is stripped.
                    if (pageRanges != null && pageRanges.length() > 0 && pageRanges.charAt(pageRanges.length() - 1) == ',') {
                        pageRanges = pageRanges.substring(0, pageRanges.length() - 1);
                    }

                }else{
                    // A chunk of 1 or less lists every page on its own: for 4 pages the loop adds
                    // "1,2,3," and the last page is appended without a comma, giving "1,2,3,4".
                    for (int i = 1; i < pdfDocument.getNumberOfPages(); i = i + 1) {
                        pageRanges = pageRanges + i+",";
                    }
                    pageRanges = pageRanges+pdfDocument.getNumberOfPages();
                }
            Log.v("trace","max_number_range"+pdfDocument.getNumberOfPages());
            Log.v("trace","----------------range------------"+pageRanges);
        }

        @Override
        public Object doInBackground(Object[] objects) {
            Log.v("trace","do in background split2");
            final String[] rangeValues = pageRanges.split(",");

            try {

                PDDocument inputDocument = pdfDocument;
                List<PDDocument> outputDocuments = new ArrayList();
                int part;
                for(part=0;part<rangeValues.length;part++){
                    outputDocuments.add(new PDDocument());
                    publishProgress("prepare document :"+part+" of "+rangeValues.length);
                    String rangeString = rangeValues[part];
                    int start;
                    int end;
                    // A dash after the first character marks a range. Both ends are 1-based and
                    // inclusive, so "4-6" adds the pages at indexes 3, 4 and 5.
                    if(rangeString.indexOf("-") > 0){
                        String[] splitRange = rangeString.split("-");
                        start = Integer.parseInt(splitRange[0]);
                        end = Integer.parseInt(splitRange[1]);
                        Log.v("trace","get page from :"+start+" to "+end);
                        Log.v("trace","sampe sini?"+start+"--"+end);

                        for(int j=start;j<=end ;j=j+1){
                            outputDocuments.get(part).addPage(inputDocument.getPage(j-1));
                            Log.v("trace","add page up "+j);
                            Log.v("trace","pdoutputs size :"+outputDocuments.size());
                        }
                    }else{
                        // A single-page entry appears only in the all-singles form, where entry
                        // number part stands for page part+1, so index part is that page.
                        outputDocuments.get(part).addPage(inputDocument.getPage(part));

                    }
                }
                // Outputs and range strings share indexes, so output i is saved as
                // page<rangeValues[i]>.pdf; createOutputFile resolves the same folder each time.
                for (int i = 0; i < outputDocuments.size(); i++) {
                    File outputFile = createOutputFile(Main3Activity.this, rangeValues[i]);

                    Log.v("trace","save file to:"+outputFile.getAbsolutePath()+",is exists ?"+outputFile.exists());
                    PDDocument pdDocument = outputDocuments.get(i);
                    pdDocument.save(outputFile);
                    pdDocument.close();

                    publishProgress("processing "+outputFile.getName());
                }
                // The input is closed only after every part is saved, because the added pages are
                // taken from it.
                inputDocument.close();


            } catch (Exception e) {
                // Any exception stops the remaining parts. onPostExecute gets it and reports the
                // failure.
                e.printStackTrace();
                return e;
            }

            return null;
        }


        /**
         * Runs on the UI thread for each publishProgress string and shows it on both the result
         * text and the dialog.
         */
        @Override
        public void onProgressUpdate(Object[] values) {

            ((TextView) findViewById(R.id.tv_result_path)).setText((String) values[0]);
            progressDialog.setMessage((String) values[0]);
        }

        @Override
        public void onPostExecute(Object error) {
            Log.v("trace","split pdf post execute");
            // Any returned exception counts as a failure: the result text says so and clear is
            // enabled again, but open result stays disabled.
            if (error != null) {
                ((TextView) findViewById(R.id.tv_result_path)).setText("conversion failed");
                findViewById(R.id.buttonClear).setEnabled(true);
                progressDialog.dismiss();
                return;
            }
            ((TextView) findViewById(R.id.tv_result_path)).setText("Process Complete!");
            findViewById(R.id.tv_result_path).setVisibility(View.VISIBLE);
            findViewById(R.id.buttonOpenResult).setEnabled(true);
            findViewById(R.id.buttonClear).setEnabled(true);
            ((TextView) findViewById(R.id.tv_result_path)).setText( resultFolder.getAbsolutePath());
            Log.v("trace","then what happen ? 2 ");

            progressDialog.dismiss();
        }
    }

    /**
     * Gets a display name for the Uri, shows it as the task title, and starts LoadPdfTask. That
     * task reads pdfUri rather than this parameter, so callers set pdfUri to the same Uri first;
     * null does nothing.
     */
    public void loadPdfFromUri(Uri uri) {
        if (uri == null) {
            return;
        }
                String result = null;
                // For content Uris the name comes from the DISPLAY_NAME column of the first row; a
                // missing column, an empty cursor or a query exception leaves result null.
                if (uri.getScheme() != null && uri.getScheme().equals("content")) {
                    try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                        if (cursor != null && cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                            if (columnIndex != -1) {
                                result = cursor.getString(columnIndex);
                            }
                        }
                    } catch (Exception ex) {
                        android.util.Log.w("trace", "Couldn't retrieve file name", ex);
                    }
                }
                // Without a display name the last path segment is used, so a Uri ending in
                // /docs/a.pdf gives a.pdf.
                pdfFileName =  (result == null) ? uri.getLastPathSegment() : result;

                Log.v("trace","pdf file name : "+pdfFileName);
                setTaskDescription(new ActivityManager.TaskDescription(pdfFileName));
                (new LoadPdfTask()).execute();
    }

    /**
     * Null returns at once. When a PDF is already open and a different one is picked, a new
     * Main3Activity is started with it and this one is left as it is; otherwise the Uri becomes
     * pdfUri and is loaded here, so picking the same file again reloads it.
     */
    public final void onPickedUri(Uri uri) {
        Log.v("trace","uri : "+uri);
        if (uri == null)  return;

        if(pdfUri != null && !uri.equals(pdfUri)){
            Log.v("trace","startactivity");
            Intent intent = new Intent(this,Main3Activity.class);
            intent.setData(uri);
            startActivity(intent);

        }else{
            Log.v("trace","display from uri");
            pdfUri = uri;
            loadPdfFromUri(uri);
        }
	}

}
