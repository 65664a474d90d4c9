/*
 * Drives the gallery preview screen under Robolectric, using real PNG files written to a temporary
 * folder. image() makes each file, and start() launches the activity with the list, the start
 * position and the editable flag as intent extras. Each test then clicks the toolbar's right image
 * and presses back. The tests check that deleting stops at one remaining image with a toast. They
 * also check that a result intent carries the surviving paths only when something was deleted, and
 * that a read-only launch opens at the given page with no visible delete.
 */
package com.sk.app.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.sk.testing.Views;
import com.zquanta.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/** The full-screen image pager and its delete-down-to-one rule. */
@RunWith(RobolectricTestRunner.class)
public class GalleryPreviewActivityTest {
    /**
     * Gives each test a fresh directory that JUnit deletes afterwards, so the PNG files never
     * carry over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a 40 by 30 bitmap filled with one colour as a PNG named after the argument and
     * returns its absolute path; an IOException from newFile or the stream propagates and fails
     * the test.
     */
    private String image(String name, int color) throws IOException {
        File file = folder.newFile(name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * The extra keys must match what GalleryPreviewActivity reads; setup() runs create, start and
     * resume, so the pager and toolbar exist when this returns.
     */
    private Activity start(ArrayList<String> images, int position, boolean editable) {
        Intent intent = new Intent().putStringArrayListExtra("extra_images", images)
                .putExtra("extra_position", position).putExtra("extra_editable", editable);
        ActivityController<GalleryPreviewActivity> controller = Robolectric.buildActivity(GalleryPreviewActivity.class, intent);
        return controller.setup().get();
    }

    @Test
    public void deletesTheShownImagesDownToOneAndReturnsTheRest() throws IOException {
        String a = image("a", Color.RED);
        String b = image("b", Color.GREEN);
        String c = image("c", Color.BLUE);
        // A mutable ArrayList is passed because putStringArrayListExtra takes one; starting at
        // position 0 means the first click removes a.
        Activity activity = start(new ArrayList<>(Arrays.asList(a, b, c)), 0, true);
        View root = activity.getWindow().getDecorView();
        ViewPager pager = Views.first(root, ViewPager.class);
        assertEquals(3, pager.getAdapter().getCount());
        View delete = root.findViewById(R.id.toolbar_right_image);

        delete.performClick(); // a, shown first, goes; b is shown
        // Idling the main looper lets the pager and adapter settle after a removal, so the next
        // click acts on the newly shown page.
        shadowOf(Looper.getMainLooper()).idle();
        delete.performClick(); // b goes; c is shown
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getAdapter().getCount());
        // With one image left, the click only shows the toast and the count stays 1.
        delete.performClick();
        assertEquals("动态至少需要一张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pager.getAdapter().getCount());

        // Back finishes with RESULT_OK and the list of what is left, here only c.
        activity.onBackPressed();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Arrays.asList(c), shadow.getResultIntent().getStringArrayListExtra("ouput_extra_images"));
    }

    @Test
    public void viewOnlyPagesFromTheGivenPositionWithoutDelete() throws IOException {
        Activity activity = start(new ArrayList<>(Arrays.asList(image("a", Color.RED), image("b", Color.GREEN))), 1, false);
        View root = activity.getWindow().getDecorView();
        ViewPager pager = Views.first(root, ViewPager.class);
        assertEquals(1, pager.getCurrentItem());
        View delete = root.findViewById(R.id.toolbar_right_image);
        // Passes whether the delete view is missing from the layout or present but not shown.
        assertFalse(delete != null && delete.isShown());
        activity.onBackPressed();
        // Nothing was deleted, so no result intent is set.
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void aSingleImageCannotBeDeleted() throws IOException {
        Activity activity = start(new ArrayList<>(Arrays.asList(image("a", Color.RED))), 0, true);
        // The delete is refused at one image, so back returns no result, the same as in the
        // view-only case.
        activity.findViewById(R.id.toolbar_right_image).performClick();
        assertEquals("动态至少需要一张图片", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertNull(shadowOf(activity).getResultIntent());
    }
}
