/*
 * Runs the image upload path under Robolectric against the backend that TestSupport provides.
 * setUp resets shared state and logs in a user before each test. uploadAndCheck writes a small
 * file and pushes it through ImageUploadViewModel. It then waits for the status to leave DOING,
 * downloads the object by the bucket and prefix the app stored in prefs, and compares the bytes.
 * The two tests differ only in where OssManager gets its client: straight from the config call, or
 * rebuilt from prefs whose token is marked expired.
 */
package app.oss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.prefs.PrefUtils;

import com.sk.app.viewmodel.ImageUploadViewModel;
import com.sk.app.viewmodel.Status;
import com.sk.testing.TestSupport;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Image upload, also the upload half of profile setup: ImageUploadViewModel -> OssManager -> the stand-in's OSS. */
@RunWith(RobolectricTestRunner.class)
public class OssUploadTest {
    /**
     * Fixed bytes, so the downloaded body can be compared byte for byte.
     */
    private static final byte[] IMAGE = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
        // Logging in first matters because the Authorization interceptor and the OSS prefix both
        // depend on a stored session.
        TestSupport.login("13900000003", "Uploader");
    }

    /** Uploads one image and checks the stand-in stores it under the user's prefix and key. */
    private void uploadAndCheck() throws Exception {
        File file = new File(app.getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(IMAGE);
        }
        ImageUploadViewModel model = new ImageUploadViewModel(app);
        model.addImage(file.getPath());
        // The wait ends on any status other than DOING, so a failure also ends it; the next assert
        // then tells SUCCESS from failure.
        TestSupport.await(() -> model.uploadStatus.getValue() != Status.DOING);
        assertEquals(Status.SUCCESS, model.uploadStatus.getValue());
        String key = model.getSingleUrl();
        // A key such as image_0_42 passes. The key itself is the failure message, so a mismatch
        // shows what was produced.
        assertTrue(key, key.matches("image_\\d+_\\d+"));
        String prefix = PrefUtils.getString("OSS_objectKey_prefix", "");
        assertFalse(prefix.isEmpty());
        // The object URL is the backend base URL followed by bucket, prefix and key, the last two
        // joined with '/'.
        String url = TestSupport.backend().baseUrl() + PrefUtils.getString("OSS_Bucket", "") + "/" + prefix + "/" + key;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(IMAGE, response.body().bytes());
        }
    }

    @Test
    public void imageIsUploadedWithTheConfigFromGetOssConfig() throws Exception {
        // The first getInstance starts building the client. Waiting until getClient is non-null
        // keeps the upload from starting before the config has arrived.
        OssManager.getInstance();
        TestSupport.await(() -> OssManager.getInstance().getClient() != null);
        uploadAndCheck();
    }

    @Test
    public void expiredStoredTokenIsRefreshedFromTheStsUrl() throws Exception {
        OssManager.getInstance();
        TestSupport.await(() -> OssManager.getInstance().getClient() != null);
        // A client built from prefs whose token has expired fetches a new one before uploading.
        PrefUtils.putString("OSS_expiration", "2000-01-01T00:00:00Z");
        PrefUtils.putString("OSS_SecurityToken", "stale");
        OssManager.reset();
        uploadAndCheck();
        // The new expiration can only have come from the backend's token response, which shows the
        // refresh really ran.
        assertEquals("2099-12-31T23:59:59Z", PrefUtils.getString("OSS_expiration", ""));
    }
}
