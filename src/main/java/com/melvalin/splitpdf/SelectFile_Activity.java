/*
 * A folder browser that starts in the public Documents directory, lists subfolders and PDF files,
 * and hands a chosen PDF to Main3Activity. onCreate installs the toolbar as the action bar, sets
 * currentDir and the fixed stop point parentDir, and calls showFiles. showFiles rebuilds the list
 * and slides it in from the side matching the direction. Tapping a folder moves deeper, and
 * tapping a file opens it. D climbs one level per back press until currentDir reaches parentDir,
 * then returns to Main3Activity.
 */
package com.melvalin.splitpdf;

import a.b.k.j;
import a.b.k.m;
import a.b.k.u;
import a.b.k.x;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.FileItem;
import app.ui.FileListAdapter;
import app.ui.FileNameComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class SelectFile_Activity extends j {
    public File currentDir;
    public File parentDir;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_file);
        Toolbar toolbar = findViewById(R.id.toolbar_select_file);
        // use the toolbar as this activity's action bar
        m delegate = (m) z();
        // When the current action bar is an x, the code throws with the theme-conflict message.
        // Otherwise a u wrapping the toolbar becomes delegate.n, and its callback is set on the
        // window; a null toolbar clears the action bar.
        if (delegate.i_2 instanceof Activity) {
            delegate.F();
            a.b.k.a_2 actionBar = delegate.n;
            if (actionBar instanceof x) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.o_2 = null;
            if (actionBar != null) {
                actionBar.h();
            }
            Window window;
            Window.Callback callback;
            if (toolbar != null) {
                Object host = delegate.i_2;
                u toolbarActionBar = new u(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.p, delegate.l_2);
                delegate.n = toolbarActionBar;
                window = delegate.k;
                callback = toolbarActionBar.c;
            } else {
                delegate.n = null;
                window = delegate.k;
                callback = delegate.l_2;
            }
            window.setCallback(callback);
            delegate.g();
        }
        A().m(true);
        A().n(true);


        // parentDir is fixed at the starting folder's parent and serves as the stop point for D.
        currentDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        parentDir=currentDir.getParentFile();
        showFiles(false);
    }

    public void showFiles(boolean isMovingForward){
        ((TextView)findViewById(R.id.tvPath)).setText(currentDir.getAbsolutePath());
        ArrayList<FileItem> files= new ArrayList<FileItem>();
        File[] filesArray = currentDir.listFiles();
        // listFiles returns null for unreadable folders; an empty array keeps the loop and adapter
        // working.
        if(filesArray==null){
            filesArray = new File[0];
        }
        Arrays.sort(filesArray,new FileNameComparator());
        for(int i=0;i<filesArray.length;i++){
            if (filesArray[i].isDirectory()){
                files.add(new FileItem(filesArray[i]));
            }else{
                int extIndex = filesArray[i].getName().lastIndexOf(".");
                // Names with no dot or a leading dot are skipped, and the extension check ignores
                // case.
                if (extIndex>0){
                    String ext= filesArray[i].getName().substring(extIndex).toLowerCase();
                    if(ext.equals(".pdf")){
                        files.add(new FileItem(filesArray[i]));
                    }
                }


            }

        }

        FileListAdapter adapter = new FileListAdapter(files,this);

        ListView lv = findViewById(R.id.fileList);
        lv.setAdapter(adapter);

        Animation a;
        // Moving forward slides the list in from one parent width to the right, and moving back
        // from one width to the left, each over 200 ms.
        if(isMovingForward) {
            a = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
            a.setDuration(200);
            a.setInterpolator(new AccelerateInterpolator());
        }else{

            a = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
            a.setDuration(200);
            a.setInterpolator(new AccelerateInterpolator());
        }
        lv.startAnimation(a);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                FileItem fileItem = (FileItem) parent.getAdapter().getItem(position);

                // Folders become the new currentDir and animate forward; any other item is a PDF,
                // since showFiles lists only those.
                if(fileItem.file.isDirectory()){
                    currentDir=fileItem.file;
                    showFiles(true);
                }else{
                    openInMain(SelectFile_Activity.this, fileItem.file);
                }

            }
        });
    }

    public static void openInMain(SelectFile_Activity selectFileActivity, File file) {

        Intent i = new Intent(selectFileActivity, Main3Activity.class);
        // The file is passed as a file URI, and finishing this screen keeps it off the back stack
        // behind Main3Activity.
        i.setData(Uri.fromFile(file));
        selectFileActivity.startActivity(i);
        selectFileActivity.finish();
    }

    @Override
    public boolean D() {
        // handle back
        if (currentDir.getAbsolutePath().equals(parentDir.getAbsolutePath())){
            startActivity(new Intent(this, Main3Activity.class));
            finish();
            return false;
        }else {

            // Going up one level reuses showFiles with the backward slide.
            currentDir = currentDir.getParentFile();
            showFiles(false);
            return true;
        }

    }


}
