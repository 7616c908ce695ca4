/*
 * Records the data URI of the intent that starts or re-enters this Unity activity into a text file
 * named WarpTemp.txt. The file goes in app-specific external storage when it is mounted, and in
 * the internal files directory otherwise. Each write replaces the file's previous contents. When
 * the activity is created without data, the old file is deleted and a diagnostic text describing
 * the intent is written instead. Storage errors are logged and never rethrown.
 */
package com.dev.mega;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.FileOutputStream;

public class MyActivity extends UnityPlayerActivity {

    /**
     * Set in onCreate before either helper runs; both helpers read it.
     */
    Context mContext;

        @Override
        protected void onCreate(Bundle bundle) {

            super.onCreate(bundle);
            // Must come before the save and clear calls below, which dereference mContext.
            mContext = this;
            //读取Data
            if (getIntent().getData() != null)
                saveByScheme(getIntent().getData().toString());
            else {
                // Removes the previous file; the next line then recreates it holding only the
                // no-data message.
                clearScheme();
                saveByScheme("on onCreate nodata:" +getIntent().toString());
            }
        }

        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            // No clear is needed here because saveByScheme overwrites the file anyway.
            if (intent.getData() != null) {
                saveByScheme(intent.getData().toString());
            } else {
                saveByScheme("on new intent nodata:" + intent.toString());
            }
        }

        // 将Scheme存入SDCard
        private void saveByScheme(String s) {
            try {
                // clearScheme uses the same check, so it targets the same file as long as the
                // storage state is unchanged.
                if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
                    //SDCard存在，存SDCard中
                    Log.d("c8tag", mContext.getExternalFilesDir(null).toString());
                    File sdCardDir = mContext.getExternalFilesDir( null
                            );
                    File sdFile = new File(sdCardDir,"WarpTemp.txt");
                    // The stream is opened without append, so the file holds only the latest
                    // string, encoded in the platform default charset.
                    try (FileOutputStream os = new FileOutputStream(sdFile)) {
                        os.write(s.getBytes());
                    }
                } else {
                    //否则，存内存中
                    Log.d("c8tag", mContext.getFilesDir().toString());
                    File filesDir = mContext.getFilesDir();
                    File file = new File(filesDir,"WarpTemp.txt");
                    try (FileOutputStream os = new FileOutputStream(file)) {
                        os.write(s.getBytes());
                    }
                }
            } catch (Exception e) {
                Log.d("c8tag", e.toString(), e);
            }
        }

        // 删除Scheme
        private void clearScheme() {
            try {
                if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
                    //SDCard存在，删除SDCard中的文件
                    Log.d("c8tag", mContext.getExternalFilesDir(null).toString());
                    File sdCardDir = mContext.getExternalFilesDir(null);
                    File sdFile = new File(sdCardDir,"WarpTemp.txt");
                    // The boolean result is ignored, so a missing file is not treated as an error.
                    sdFile.delete();
                } else {
                    //否则，删除内存中的文件
                    Log.d("c8tag", mContext.getFilesDir().toString());
                    File filesDir = mContext.getFilesDir();
                    File file = new File(filesDir,"WarpTemp.txt");
                    file.delete();
                }
            } catch (Exception e) {
                Log.d("c8tag", e.toString(), e);
            }
        }
}
