/*
 * Runs MyActivity under Robolectric once for each entry in the comma-separated "links" system
 * property, and prints the recorded WarpTemp.txt after each. Only the first entry launches the
 * activity; later ones reach that same activity through newIntent.
 */
package com.dev.mega;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts MyActivity with the comma-separated -Dlinks and prints WarpTemp.txt after each link. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        ActivityController<MyActivity> app = null;
        // A limit of -1 keeps trailing empty entries, and an unset property gives one empty entry,
        // so there is always at least one launch.
        for (String link : System.getProperty("links", "").split(",", -1)) {
            // An empty entry becomes a VIEW intent with null data.
            Intent intent = new Intent(Intent.ACTION_VIEW, link.isEmpty() ? null : Uri.parse(link));
            if (app == null)
                app = Robolectric.buildActivity(MyActivity.class, intent).setup();
            else
                app.newIntent(intent);
            File file = new File(app.get().getFilesDir(), "WarpTemp.txt");
            System.out.println(file + ": " + Files.readString(file.toPath()));
        }
    }
}
