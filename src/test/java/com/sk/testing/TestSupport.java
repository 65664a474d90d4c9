/*
 * Shared test helpers built around one StubBackend per class loader. backend() starts it lazily
 * and points api.base.url at it, and reset() empties it and drops app singletons. login() signs a
 * user in over plain OkHttp, then stores the session in prefs the way the app reads it. await() is
 * how tests wait for asynchronous app work, by idling the main looper in a loop. Tests call
 * reset() before login(), and both before building activities or view models, so those see the
 * fresh state.
 */
package com.sk.testing;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.concurrent.Callable;

import app.oss.OssManager;
import app.prefs.PrefUtils;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stub.backend.StubBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in for tests, a session through its real API, and waiting for work that
 * posts back to the main thread.
 */
public final class TestSupport {

    /**
     * Created by the first backend() call and kept for the life of the class loader; reset()
     * empties it but never replaces it.
     */
    private static StubBackend backend;

    private TestSupport() {
    }

    /**
     * The one stand-in of this JVM (class loader), started once on the port of api.base.url (the
     * build reserves a free one, so that the app, whichever test creates HttpManager first, reaches
     * it), else on a free port; api.base.url points at it.
     */
    public static synchronized StubBackend backend() {
        if (backend == null) {
            int port = URI.create(System.getProperty("api.base.url", "http://127.0.0.1/")).getPort();
            try {
                backend = StubBackend.start(Math.max(0, port));
            } catch (UncheckedIOException taken) {
                // another Robolectric sandbox of this JVM (another class loader) holds that port
                backend = StubBackend.start(0);
            }
        }
        // Set on every call, so after a fallback to another port the property still names the port
        // actually bound.
        System.setProperty("api.base.url", backend.baseUrl());
        return backend;
    }

    /**
     * Empties the stand-in and drops the app's singletons that would outlive the test's Application
     * and prefs: the OSS client (built from prefs) and the view-model factory holding the Application.
     * WorkManager is work-testing's on a SynchronousExecutor: work due now runs within its enqueue.
     */
    public static void reset() {
        backend().reset();
        OssManager.reset();
        // A new test WorkManager each time, so work enqueued by one test does not reach the next.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        try {
            // Every static field of the factory's own type is nulled by reflection, so the next
            // AndroidViewModelFactory.getInstance builds a factory for the current test's
            // Application. The field is found by type, so its name does not matter.
            for (Field field : ViewModelProvider.AndroidViewModelFactory.class.getDeclaredFields()) {
                if (field.getType() == ViewModelProvider.AndroidViewModelFactory.class) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Signs the phone up or in with the code the stand-in keeps, sets the nickname, and stores
     * token, uid and nickname as LoginActivity does. Returns the uid.
     */
    public static long login(String phone, String nickname) {
        // Requests a code first, so the backend has one to hand back through lastSmsCode.
        call(null, "api/login/sms", new FormBody.Builder().add("phone", phone));
        // One call serves both sign-up and sign-in; data holds token and info.id.
        JsonObject data = call(null, "api/login", new FormBody.Builder().add("phone", phone)
                .add("code", lastSmsCode(phone))).getAsJsonObject("data");
        String token = data.get("token").getAsString();
        long uid = data.getAsJsonObject("info").get("id").getAsLong();
        // The token goes in the Authorization header as is; this call fails the test unless the
        // backend accepts the new session.
        call(token, "api/user/nick", new FormBody.Builder().add("uid", String.valueOf(uid)).add("nick", nickname));
        Context context = RuntimeEnvironment.getApplication();
        // Written only after all three calls succeeded, so prefs never hold half a session.
        PrefUtils.putString(context, "token", token);
        PrefUtils.putLong(context, "uid", uid);
        PrefUtils.putString(context, "nickname", nickname);
        return uid;
    }

    /**
     * The code the backend kept for the phone's latest request; tests use it as a user would use
     * the SMS.
     */
    public static String lastSmsCode(String phone) {
        return backend().lastSmsCode(phone);
    }

    /** Writes a small JPEG picture to the file, as a picker or the cropper leaves one. */
    public static File picture(File file) throws IOException {
        // A 12x8 ARGB bitmap at JPEG quality 80; the stream is closed even when compress fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }

    /** Idles the main looper until the condition holds; fails after about 10 s. */
    public static void await(Callable<Boolean> condition) {
        try {
            // Each round runs what is queued on the main looper and then checks. 1000 rounds with
            // 10 ms sleeps make about 10 s, plus the time spent idling. An exception thrown by the
            // condition fails the wait at once instead of being retried.
            for (int i = 0; i < 1000; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("condition not met within 10 s");
    }

    /**
     * Posts the form to the backend and fails the test unless the JSON reply's code is 0. The
     * whole reply is returned, so callers pick fields under data. A token, when given, goes in the
     * Authorization header unchanged.
     */
    private static JsonObject call(String token, String path, FormBody.Builder form) {
        Request.Builder request = new Request.Builder().url(backend().baseUrl() + path).post(form.build());
        if (token != null) {
            request.header("Authorization", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject result = new Gson().fromJson(response.body().string(), JsonObject.class);
            if (result.get("code").getAsInt() != 0) {
                throw new AssertionError(path + ": " + result);
            }
            return result;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
