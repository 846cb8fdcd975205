/*
 * Lists the PDF files and subfolders of an output folder and opens a tapped PDF in an outside
 * viewer app. onCreate shows or hides the banner ad based on the "isNoAds" extra, picks the folder
 * from the "folder" extra or a default Documents/Split PDF path, and then calls showFiles.
 * showFiles builds the sorted list and attaches FileItemClickListener. openFile is static and
 * takes the activity, building the view intent for one file.
 */
package com.melvalin.splitpdf;

import a.b.k.j;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ui.FileItem;
import app.ui.FileItemClickListener;
import app.ui.FileListAdapter;
import app.ui.FileNameComparator;

import b.b.b.c.a.e;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ResultFolderActivity extends j {
    public File folder;
    public boolean noAds=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.v("trace---","on create..");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_folder);

        // A missing extra counts as false, so ads load unless the caller asks otherwise.
        noAds = getIntent().getBooleanExtra("isNoAds",false);
        AdView mAdView = findViewById(R.id.adView);
        if(!noAds) {
            e.a_2 adRequestBuilder = new e.a_2();
            adRequestBuilder.a.n = "android_studio:ad_template";
            mAdView.a(adRequestBuilder.a());
        }else{
            mAdView.setVisibility(View.GONE);
        }

        Log.v("trace---","read files..");

        // Without a folder extra, Android 11 and later use the public Documents directory, and
        // earlier versions build the same path from the external storage root.
        if (getIntent().getSerializableExtra("folder") != null) {
            folder = (File) getIntent().getSerializableExtra("folder");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/Split PDF/");
        }else{
            folder = new File(Environment.getExternalStorageDirectory().toString() + "/Documents/Split PDF/");
        }

        showFiles();


    }

    public void showFiles(){
        Log.v("trace---","show files..");
        ((TextView) findViewById(R.id.tv_result_folder)).setText(folder.getAbsolutePath());
        ArrayList<FileItem> files = new ArrayList<FileItem>();
        File[] filesArray = folder.listFiles();
        // listFiles returns null when the folder is missing or unreadable, so an empty array gives
        // an empty list instead of a crash.
        if (filesArray == null) {
            filesArray = new File[0];
        }
        Arrays.sort(filesArray, new FileNameComparator());
        for (int i = 0; i < filesArray.length; i++) {
            if (filesArray[i].isDirectory()) {
                files.add(new FileItem(filesArray[i]));
            } else {
                int extIndex = filesArray[i].getName().lastIndexOf(".");
                // Requiring the dot past index 0 skips names with no dot and names that start with
                // one; lowercasing lets "A.PDF" through. Folders are always listed.
                if (extIndex > 0) {
                    String ext = filesArray[i].getName().substring(extIndex).toLowerCase();
                    if (ext.equals(".pdf")) {
                        files.add(new FileItem(filesArray[i]));
                    }
                }


            }

        }

        FileListAdapter adapter = new FileListAdapter(files, this);

        ListView lv = findViewById(R.id.fileList);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new FileItemClickListener(this));

    }

    public static void openFile(ResultFolderActivity resultFolderActivity, FileItem fileItem) {
        Intent viewIntent = new Intent("android.intent.action.VIEW");
        File file=fileItem.file;
        Uri uri = null;
        // Before Android 7 a file URI is passed directly; from Android 7 on, exposing file URIs to
        // other apps throws, so a FileProvider content URI with authority package name plus
        // ".provider" is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.a(resultFolderActivity.getApplicationContext(), resultFolderActivity.getApplicationContext().getPackageName() + ".provider").b(file);
        }

        viewIntent.setDataAndType(uri,"application/pdf");
        // The read grant lets the viewer open the content URI, and NO_HISTORY keeps the viewer off
        // the back stack.
        viewIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            resultFolderActivity.startActivity(viewIntent);
        } catch (ActivityNotFoundException e) {
            // Shown when no installed app handles PDF viewing.
            Toast.makeText(resultFolderActivity,"No app to open PDF",Toast.LENGTH_SHORT).show();
        }
    }
}
