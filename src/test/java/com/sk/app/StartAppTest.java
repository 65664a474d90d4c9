/*
 * Drives the first two screens end to end. It starts the backend, resolves the launcher intent
 * from the package manager and builds that activity. It then waits until that activity is
 * finishing, takes the intent it started and builds the next activity. show renders each
 * activity's decor view into a bitmap and writes it as a PNG, so the screens can be inspected
 * after the run.
 */
package com.sk.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sk.testing.TestSupport;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start as a user starts it, with Robolectric as its host: the backend stand-in
 * runs, the manifest's launcher activity opens, the splash passes and the screen it leads to
 * shows. Each screen reached is saved as target/start-N-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void start() throws Exception {
        // Called only so the backend is running before any activity makes requests.
        TestSupport.backend();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = show(launch, 1);
        // Waiting on isFinishing lets the splash's own delay or check complete before its started
        // intent is read.
        TestSupport.await(splash::isFinishing);
        // Null if the splash finished without starting anything, which assertNotNull then reports.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        show(next, 2);
    }

    private static Activity show(Intent intent, int n) throws Exception {
        // The class is loaded from the intent's component name, so the intent must name an
        // explicit component, as launcher and started intents here do.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // is laid out and has a size.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        TestSupport.await(() -> true);
        View screen = activity.getWindow().getDecorView();
        // ARGB_8888 gives a full-colour bitmap the size of the laid-out decor view.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        // The file name carries the step number and the activity's simple name, so each run
        // overwrites the same two files.
        try (FileOutputStream out = new FileOutputStream("target/start-" + n + "-" + type.getSimpleName() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }
}
