/*
 * Drives the publish screen, the gallery and camera pages and the location shortcuts under
 * Robolectric, and checks what reaches the server through ApiService. setUp logs in one user,
 * creates the circles Alpha and Beta and empties FedGeocoder.places. creation launches
 * CreationActivity from image paths, an optional circle payload and an optional source moment, and
 * keeps its controller so that a test can recreate the screen. images writes small distinct JPEGs
 * to the cache directory. FedGeocoder answers Geocoder lookups from places, and FakeMediaStore
 * serves an images table to the gallery.
 */
package com.sk.app.ui.creation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.oss.OssManager;

import com.sk.app.ui.gallery.GalleryActivity;
import com.sk.app.ui.gallery.camera.CameraOldFragment;
import com.sk.app.ui.main.MainActivity;
import com.sk.app.viewmodel.ImageUploadViewModel;
import com.sk.app.viewmodel.Status;
import com.sk.bean.CircleBean;
import com.sk.bean.TimelineBean;
import com.sk.http.ApiService;
import com.sk.http.HttpManager;
import com.sk.testing.TestSupport;
import com.sk.testing.Views;
import com.zquanta.android.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.image.picker.internal.entity.MediaItem;
import okhttp3.Request;

/** Publishing, picking and taking photos, and the location. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PublishJobsTest.FedGeocoder.class)
public class PublishJobsTest {
    private ApiService api;
    private CircleBean alpha;
    private CircleBean beta;
    private Application app;
    /**
     * Set by each creation call and used to recreate the screen in the discard test.
     */
    private ActivityController<CreationActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.login("13900000001", "Ann");
        api = HttpManager.getInstance().getApiService();
        alpha = api.createCircle("Alpha", "first circle", "").blockingFirst().data;
        beta = api.createCircle("Beta", "second circle", "").blockingFirst().data;
        app = RuntimeEnvironment.getApplication();
        // places is static and outlives a test, so it is emptied before each one.
        FedGeocoder.places = new ArrayList<>();
    }

    /** OssManager runs on Robolectric's clock, so the three uploads begin in one millisecond. */
    @Test
    @Config(instrumentedPackages = "app.oss")
    public void publishTextImagesAndCircle() throws Exception {
        ArrayList<String> paths = images(3);
        Activity activity = creation(paths, alpha, null);
        this.<EditText>view(activity, R.id.edittext).setText("hello circle");
        Views.click(root(activity), "发布");
        TestSupport.await(activity::isFinishing);
        assertEquals("动态发布成功", ShadowToast.getTextOfLatestToast());

        // Alpha has no other moment, so the first item is the one just published.
        TimelineBean moment = api.getCircleMoments(alpha.id, 0, 20).blockingFirst().data.data.get(0);
        assertEquals("hello circle", moment.content);
        assertEquals(3, moment.pics.size());
        for (int i = 0; i < 3; i++) {
            // Each picture URL is fetched with the app's own HTTP client, and its bytes must equal
            // the file at the same index, so every upload kept both its content and its position.
            byte[] stored = HttpManager.getInstance().getHttpClient()
                    .newCall(new Request.Builder().url(moment.pics.get(i)).build()).execute().body().bytes();
            assertArrayEquals(Files.readAllBytes(new File(paths.get(i)).toPath()), stored);
        }
    }

    /** An uploaded image dropped in the preview and picked again goes out with the moment. */
    @Test
    public void imageDroppedAndPickedAgainIsPublished() throws Exception {
        // getInstance starts building the OSS client. The wait below makes sure the upload starts
        // with a client ready.
        OssManager.getInstance();
        TestSupport.await(() -> OssManager.getInstance().getClient() != null);
        ArrayList<String> paths = images(1);
        CreationActivity activity = (CreationActivity) creation(paths, alpha, null);
        ImageUploadViewModel upload = ViewModelProviders.of(activity).get(ImageUploadViewModel.class);
        // Waits until the one image has finished uploading before the preview drops it.
        TestSupport.await(() -> upload.uploadStatus.getValue() == Status.SUCCESS);
        Bundle kept = new Bundle();
        kept.putParcelableArrayList("state_selection", new ArrayList<MediaItem>());
        // Request code 3 with an empty state_selection acts as the preview returning with every
        // image deselected.
        activity.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("extra_result_bundle", kept));
        // Request code 1 then returns the same path as a fresh pick, and the moment must still
        // carry exactly one picture.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putStringArrayListExtra("ouput_extra_images", paths));
        this.<EditText>view(activity, R.id.edittext).setText("again");
        Views.click(root(activity), "发布");
        TestSupport.await(activity::isFinishing);
        assertEquals(1, api.getCircleMoments(alpha.id, 0, 20).blockingFirst().data.data.get(0).pics.size());
    }

    @Test
    public void repostCarriesItsSource() {
        // A text-only source moment with an empty picture list. It is fetched again so the bean
        // carries the server's fields.
        TimelineBean source = api.createMoment("original", 0, "[]", alpha.id, "", "", 0).blockingFirst().data;
        source = api.getMoment(source.id).blockingFirst().data;
        Activity activity = creation(new ArrayList<>(), beta, source);
        this.<EditText>view(activity, R.id.edittext).setText("look at this");
        Views.click(root(activity), "发布");
        TestSupport.await(activity::isFinishing);

        TimelineBean repost = api.getCircleMoments(beta.id, 0, 20).blockingFirst().data.data.get(0);
        assertEquals("look at this", repost.content);
        assertEquals(source.id, repost.source.id);
        // Reposting raises the source's quanCount from 0 to 1.
        assertEquals(1, api.getMoment(source.id).blockingFirst().data.quanCount);
    }

    @Test
    public void publishChecks() throws Exception {
        // Nine images and no circle. The empty text is reported before the missing circle.
        Activity activity = creation(images(9), null, null);
        Views.click(root(activity), "发布");
        assertEquals("请输入您的想法", ShadowToast.getTextOfLatestToast());
        this.<EditText>view(activity, R.id.edittext).setText("text");
        Views.click(root(activity), "发布");
        assertEquals("请选择圈子", ShadowToast.getTextOfLatestToast());

        // Positions 0 to 8 hold the nine images, so position 9 is the tile after them. Clicking it
        // at the limit shows the maximum toast.
        RecyclerView list = view(activity, R.id.recycler_view);
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(9).itemView.performClick();
        assertEquals("最多选择9张图片", ShadowToast.getTextOfLatestToast());
        // None of the failed attempts published anything.
        assertEquals(0, api.getMoments(0, 20).blockingFirst().data.data.size());
    }

    @Test
    public void discardQuestionWorksAfterTheScreenIsRecreated() {
        Activity activity = creation(new ArrayList<>(), null, null);
        // Back on an empty screen asks a question. The screen is then recreated, and the latest
        // dialog is taken to be the one shown after recreation.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog question = ShadowDialog.getLatestDialog();
        // Cancel must close the dialog and keep the recreated activity.
        Views.click(question.getWindow().getDecorView(), "取消");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(question.isShowing());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        // A second back followed by the confirm button must finish the activity that now exists.
        Views.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void galleryPicksTwoImagesAndHandsThemOn() throws Exception {
        ArrayList<String> paths = images(3);
        // paths must be set before setupContentProvider, because the provider's onCreate reads it.
        FakeMediaStore.paths = paths;
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        Bundle payload = new Bundle();
        payload.putSerializable("circle", alpha);
        // extra_type 1 opens the picker, and extra_output false makes the picks go on to
        // CreationActivity instead of coming back as a result.
        Intent intent = new Intent(app, GalleryActivity.class).putExtra("extra_type", 1)
                .putExtra("extra_output", false).putExtra("extra_payload", payload);
        Activity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        RecyclerView grid = view(activity, R.id.recyclerView);
        TestSupport.await(() -> grid.getChildCount() == 3);
        // The title opens the folder list. Choosing the folder that holds only the second image
        // leaves one tile, and choosing the all-photos entry restores three.
        activity.findViewById(R.id.title_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Views.click(root(activity), "Screenshots");
        TestSupport.await(() -> grid.getChildCount() == 1);
        activity.findViewById(R.id.title_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Views.click(root(activity), "全部照片");
        TestSupport.await(() -> grid.getChildCount() == 3);
        // Picks the third image and then the first. The done label counts them as 2, and the
        // handed lists keep this pick order.
        grid.getChildAt(2).performClick();
        grid.getChildAt(0).performClick();
        Views.click(root(activity), "完成(2)");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreationActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<String> handed = next.getStringArrayListExtra("extra_images");
        assertEquals(Arrays.asList(paths.get(2), paths.get(0)), handed);
        ArrayList<MediaItem> items = next.getParcelableArrayListExtra("extra_image_items");
        assertEquals(2, items.size());
        // Each MediaItem's content URI path is the file path itself.
        assertEquals(paths.get(2), items.get(0).getContentUri().getPath());
        // The payload with the circle is passed on unchanged to CreationActivity.
        assertEquals(alpha, next.getBundleExtra("extra_payload").getSerializable("circle"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cameraCaptureReturnsItsPath() {
        // extra_type 0 opens the camera page, and extra_output true returns the photo as this
        // activity's result.
        Intent intent = new Intent(app, GalleryActivity.class).putExtra("extra_type", 0).putExtra("extra_output", true);
        Activity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        shutter(activity).performClick();
        TestSupport.await(activity::isFinishing);
        ArrayList<String> result = shadowOf(activity).getResultIntent().getStringArrayListExtra("ouput_extra_images");
        assertEquals(1, result.size());
        assertTrue(new File(result.get(0)).length() > 0);
    }

    /** Phones before Android 5 shoot on the old camera page, which frees the camera while paused. */
    @Test
    public void oldCameraIsFreedWhilePausedAndOpenedAgainOnResume() {
        // One camera is registered so that the old camera page has a camera to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        CameraOldFragment page = new CameraOldFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The page keeps its camera in a private field named camera, which is read by reflection
        // before and after the pause.
        Camera opened = ReflectionHelpers.getField(page, "camera");
        // Pausing must release the camera, and resuming must hold an open camera again.
        host.pause();
        assertTrue(shadowOf(opened).isReleased());
        host.resume();
        Camera reopened = ReflectionHelpers.getField(page, "camera");
        assertFalse(shadowOf(reopened).isReleased());
        // The frame holds exactly one child after resume, so the earlier preview was replaced
        // rather than stacked.
        assertEquals(1, ((ViewGroup) page.getView().findViewById(R.id.frameLayout)).getChildCount());
    }

    /** A repost's source images count toward nine; gallery picks reach the preview. */
    @Test
    public void repostSourceImagesCountTowardNine() throws Exception {
        // A source moment with three pictures, reposted into Beta.
        TimelineBean source = api.createMoment("original", 0, "[\"a.jpg\",\"b.jpg\",\"c.jpg\"]", alpha.id, "", "", 0).blockingFirst().data;
        Activity activity = creation(new ArrayList<>(), beta, api.getMoment(source.id).blockingFirst().data);
        shadowOf(activity).clearNextStartedActivities(); // the location permission request
        RecyclerView list = view(activity, R.id.recycler_view);
        // Long-pressing the first tile opens a sheet, and choosing the album starts the gallery.
        list.getChildAt(0).performLongClick();
        Views.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        // The gallery may add 6, which is 9 minus the 3 source pictures.
        assertEquals(6, gallery.getIntExtra("extra_max_count", 0));

        ArrayList<String> paths = images(6);
        // Six paths come back from the gallery, making 3 plus 6, which is nine.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("ouput_extra_images", paths));
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performClick();
        // The preview opens with every pick in order; the sixth is checked against the sixth path.
        ArrayList<MediaItem> previewed = shadowOf(activity).getNextStartedActivity()
                .getBundleExtra("extra_default_bundle").getParcelableArrayList("state_selection");
        assertEquals(paths.get(5), previewed.get(5).getContentUri().getPath());

        // Position 6 follows the six picks. Asking for the camera there exceeds nine, so a toast
        // is shown and no activity starts.
        list.scrollToPosition(6);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(6).itemView.performLongClick();
        Views.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍摄");
        assertEquals("最多选择9张图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void longPressOnPublishOffersTheOwnCamera() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A long press on the publish button opens a sheet. Choosing the camera must dismiss it
        // and start the gallery on the camera page.
        Views.withText(root(main), "+").performLongClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        Views.click(sheet.getWindow().getDecorView(), "拍摄");
        assertFalse(sheet.isShowing());
        Activity gallery = Robolectric.buildActivity(GalleryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Taking the photo finishes the gallery and starts CreationActivity with that single
        // non-empty image.
        shutter(gallery).performClick();
        TestSupport.await(gallery::isFinishing);
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(CreationActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<String> images = next.getStringArrayListExtra("extra_images");
        assertEquals(1, images.size());
        assertTrue(new File(images.get(0)).length() > 0);
    }

    @Test
    public void locationShortcutsComeFromTheFixAndPlaces() throws Exception {
        // Location permission is granted so that the screen asks for a fix and looks up places.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Four places, all at the same coordinates as the fix, are fed to FedGeocoder.
        for (String name : new String[]{"Place A", "Place B", "Place C", "Place D"}) {
            Address address = new Address(java.util.Locale.CHINA);
            address.setFeatureName(name);
            address.setAdminArea("Shanghai");
            address.setLocality("Shanghai");
            address.setAddressLine(0, "Road 1");
            address.setLatitude(31.2);
            address.setLongitude(121.5);
            FedGeocoder.places.add(address);
        }
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Activity activity = creation(new ArrayList<>(), alpha, null);
        RecyclerView shortcuts = view(activity, R.id.location_recycler_view);
        // Four shortcuts must come from the geocoder, and at least one row must be laid out before
        // rows are searched by text.
        TestSupport.await(() -> shortcuts.getAdapter().getItemCount() == 4 && shortcuts.getChildCount() > 0);
        assertNotNull(Views.withText(shortcuts, "Place C"));
        // Clicking a shortcut puts its feature name in the location text, and that place goes out
        // with the moment.
        Views.click(shortcuts, "Place B");
        assertEquals("Place B", this.<TextView>view(activity, R.id.location_text).getText().toString());

        this.<EditText>view(activity, R.id.edittext).setText("here");
        Views.click(root(activity), "发布");
        TestSupport.await(activity::isFinishing);
        // The moment's region is JSON holding the chosen poi_title and the fix's latitude.
        JSONObject region = new JSONObject(api.getCircleMoments(alpha.id, 0, 20).blockingFirst().data.data.get(0).region);
        assertEquals("Place B", region.getString("poi_title"));
        assertEquals(31.2, region.getDouble("latitude"), 1e-9);
    }

    // --- helpers ---

    private Activity creation(ArrayList<String> paths, CircleBean circle, TimelineBean source) {
        // Each path is wrapped in a MediaItem with a file URI, so the paths and the items describe
        // the same images.
        ArrayList<MediaItem> items = new ArrayList<>();
        for (String path : paths) {
            items.add(new MediaItem(Uri.fromFile(new File(path))));
        }
        Intent intent = new Intent(app, CreationActivity.class).putExtra("extra_images", paths)
                .putParcelableArrayListExtra("extra_image_items", items);
        if (circle != null) {
            Bundle payload = new Bundle();
            payload.putSerializable("circle", circle);
            intent.putExtra("extra_payload", payload);
        }
        if (source != null) {
            intent.putExtra("extra_source", source);
        }
        // setup() runs the full start-up, and the controller is kept for recreate.
        controller = Robolectric.buildActivity(CreationActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Image i is (8 + i) by 8 pixels, so every file differs. For example, three images are 8, 9
     * and 10 pixels wide.
     */
    private ArrayList<String> images(int count) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(8 + i, 8, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /** The camera page's shutter: its one clickable image without an id. */
    private static ImageView shutter(Activity activity) {
        // Idles first so the camera page is attached before the views are searched.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView shutter = null;
        for (ImageView image : Views.all(root(activity), ImageView.class)) {
            // If more than one image matches, the loop keeps the last match; with no match it
            // returns null.
            if (image.getId() == View.NO_ID && image.hasOnClickListeners()) {
                shutter = image;
            }
        }
        return shutter;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    /** The places the test feeds to Android's Geocoder, for every Geocoder instance. */
    @Implements(Geocoder.class)
    public static class FedGeocoder {
        /**
         * Static, so every Geocoder instance answers from the same list; setUp empties it.
         */
        static List<Address> places = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Returns a copy of the first maxResults places. For example, maxResults 5 with four
            // places returns all four, and 2 returns Place A and Place B.
            return new ArrayList<>(places.subList(0, Math.min(maxResults, places.size())));
        }
    }

    /** The images the test puts in the device's MediaStore. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Read in onCreate, so it must be set before the provider is created.
         */
        static List<String> paths;
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // Passing null to create gives an in-memory database that lives as long as the
            // provider.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, bucket_id INTEGER,"
                    + " bucket_display_name TEXT, datetaken INTEGER, width INTEGER, height INTEGER)");
            // Row ids run from 1. datetaken is 1000 - i, so earlier paths look newer, and every
            // image is 8 by 8.
            for (int i = 0; i < paths.size(); i++) {
                // the second image alone is in a folder whose bucket id is negative, as many are
                db.execSQL("INSERT INTO images VALUES (?, ?, 'image/jpeg', ?, ?, ?, 8, 8)", new Object[]{i + 1,
                        paths.get(i), i == 1 ? -1739773001 : 7, i == 1 ? "Screenshots" : "Camera", 1000 - i});
            }
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The URI is ignored, and every query runs against the images table with the caller's
            // projection, selection and sort order.
            return db.query("images", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            // The provider only serves queries; the other operations change nothing and return
            // null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
