/*
 * Checks what MyActivity records in WarpTemp.txt. The link text is recorded when the intent has
 * data, and a "nodata" message carrying the intent's string form when it has none. This holds on
 * first launch and on newIntent. The tests also check which directory receives the file, depending
 * on external storage state.
 */
package com.dev.mega;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    static Intent link(String s) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(s));
    }

    static String read(File dir) throws Exception {
        return Files.readString(new File(dir, "WarpTemp.txt").toPath());
    }

    @Test
    public void launchRecordsLinkOrNodata() throws Exception {
        MyActivity activity = Robolectric.buildActivity(MyActivity.class, link("mega://open?id=7")).setup().get();
        assertEquals("mega://open?id=7", read(activity.getFilesDir()));

        activity = Robolectric.buildActivity(MyActivity.class, new Intent()).setup().get();
        // The expected text is built from the activity's own intent, so it matches whatever
        // Intent.toString gives for an empty intent.
        assertEquals("on onCreate nodata:" + activity.getIntent(), read(activity.getFilesDir()));
    }

    @Test
    public void newIntentReplacesRecord() throws Exception {
        var app = Robolectric.buildActivity(MyActivity.class, link("mega://a")).setup();
        app.newIntent(link("mega://level/2"));
        assertEquals("mega://level/2", read(app.get().getFilesDir()));

        // The same Intent object is kept so that its toString in the expected text matches what
        // the activity writes.
        Intent none = new Intent();
        app.newIntent(none);
        assertEquals("on new intent nodata:" + none, read(app.get().getFilesDir()));
    }

    @Test
    public void mountedStorageUsesExternalFilesDir() throws Exception {
        // This is set before the activity is built, because setup already writes the file and
        // picks its directory then.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MyActivity activity = Robolectric.buildActivity(MyActivity.class, link("mega://x")).setup().get();
        assertEquals("mega://x", read(activity.getExternalFilesDir(null)));
        // With storage mounted, the internal files directory must not receive a copy as well.
        assertFalse(new File(activity.getFilesDir(), "WarpTemp.txt").exists());
    }
}
