/*
 * Checks ImagePickerSheet, the single-image picker, hosted in a bare FragmentActivity. Each test
 * grants or denies a permission through the shadow application, shows the sheet, clicks camera or
 * images, and then plays back the request the sheet started through ShadowActivity. The chosen
 * path is read from a PickedPathViewModel scoped to the host activity, so it stays readable after
 * the sheet dismisses and across recreation. The main looper is idled after each step because
 * fragment transactions and result delivery are posted to it.
 */
package com.sk.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.zquanta.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/** The single-image picker sheet, its permissions and the path it hands on. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerSheetTest {

    /**
     * The controller is kept so a test can recreate the activity; host is then replaced with the
     * new instance.
     */
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity host;

    @Before
    public void forgetFileProviderRoots() throws Exception {
        // FileProvider caches its roots statically; each Robolectric test has other storage dirs.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it is read reflectively with a null receiver. A
        // renamed field fails every test here with NoSuchFieldException.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private ImagePickerSheet showSheet() {
        // setup() brings the host to resumed before the sheet is shown, and the idle lets the show
        // transaction commit so getView() is non-null.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = controller.get();
        ImagePickerSheet sheet = ImagePickerSheet.newInstance();
        sheet.show(host.getSupportFragmentManager(), "picker");
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    private String pickedPath() {
        // Stays null until a pick succeeds, which the denied and cancelled tests rely on.
        return ViewModelProviders.of(host).get(PickedPathViewModel.class).value.getValue();
    }

    @Test
    public void cameraPhotoLandsInTheActivityViewModel() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ImagePickerSheet sheet = showSheet();
        // With CAMERA already granted, the click starts the capture intent with no permission
        // prompt.
        sheet.getView().findViewById(R.id.camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri comes from the app's FileProvider authority, so the camera app can write
        // to a private file.
        assertEquals("com.zquanta.android.fileprovider", output.getAuthority());
        // The camera app writes its picture into the file behind the Uri.
        File written = new File(host.getExternalCacheDir(), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(written)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A null result intent mirrors a camera that writes to EXTRA_OUTPUT, so the sheet must
        // take the path from its own request rather than from the result.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(written.getAbsolutePath(), pickedPath());
        assertTrue(written.length() > 0);
        // A successful pick dismisses the sheet.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void cameraPhotoArrivesAfterTheSheetIsRecreated() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        showSheet().getView().findViewById(R.id.camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The system recreates the app while the camera app is in front.
        host = controller.recreate().get();
        shadowOf(host).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new File(host.getExternalCacheDir(), output.getLastPathSegment()).getAbsolutePath(), pickedPath());
    }

    @Test
    public void galleryPickHandsOnTheFilePath() throws Exception {
        // The gallery path needs READ_EXTERNAL_STORAGE instead of CAMERA.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ImagePickerSheet sheet = showSheet();
        sheet.getView().findViewById(R.id.images).performClick();
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        File picked = new File(host.getCacheDir(), "picked.jpg");
        try (OutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries a file Uri, and the sheet hands on its absolute path.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picked.getAbsolutePath(), pickedPath());
        assertFalse(sheet.isAdded());
    }

    @Test
    public void deniedPermissionDismissesWithoutAPath() {
        // Denying CAMERA makes the click ask for permission instead of starting the camera.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ImagePickerSheet sheet = showSheet();
        sheet.getView().findViewById(R.id.camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The system asks the user, who refuses.
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The refusal is delivered to the host activity, and the sheet must close with no path
        // set.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
        assertNull(pickedPath());
    }

    @Test
    public void cancelledPickKeepsTheSheetOpen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ImagePickerSheet sheet = showSheet();
        sheet.getView().findViewById(R.id.images).performClick();
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        // A cancelled result leaves the sheet showing and sets no path, so the user can choose
        // again.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.isAdded());
        assertNull(pickedPath());
    }
}
