/*
 * Exercises LoginViewModel against the stub backend over real HTTP. Each test waits on the
 * LiveData until a Resource arrives, then checks for success or for the server's error. A new
 * phone sends a code, logs in with the code the backend recorded, and comes back registered with a
 * token and a positive uid; a wrong code surfaces the server's message. The last test checks that
 * a body that is not JSON becomes an error Resource with code 2 and the raw text as its message.
 */
package com.sk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import app.api.service.TimelineService;

import com.sk.app.ui.login.LoginViewModel;
import com.sk.app.viewmodel.Resource;
import com.sk.bean.LoginResultBean;
import com.sk.bean.TimelinesBean;
import com.sk.testing.TestSupport;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SMS login's data path (LoginViewModel -> LoginService -> ApiService over HTTP) and the converter. */
@RunWith(RobolectricTestRunner.class)
public class LoginDataPathTest {
    private LoginViewModel model;

    @Before
    public void setUp() {
        TestSupport.reset();
        // Built after reset, so the model works against the emptied backend and fresh app
        // singletons.
        model = new LoginViewModel(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the first value the LiveData holds after the main looper is idled; fails after about
     * 10 s if none arrives.
     */
    private static <T> Resource<T> result(LiveData<Resource<T>> live) {
        TestSupport.await(() -> live.getValue() != null);
        return live.getValue();
    }

    @Test
    public void smsCodeLogsInANewPhoneAsARegistration() {
        assertTrue(result(model.sendSmsCode("13900000001")).data);
        Resource<LoginResultBean> login = result(model.login("13900000001", TestSupport.lastSmsCode("13900000001")));
        assertTrue(login.isSuccess());
        assertFalse(login.data.token.isEmpty());
        assertTrue(login.data.register);
        assertTrue(login.data.userInfo.id > 0);
    }

    @Test
    public void wrongCodeGivesTheServersMessage() {
        // A code is requested first so the phone has a pending code, which leaves the mismatch as
        // the only reason to fail.
        result(model.sendSmsCode("13900000002"));
        Resource<LoginResultBean> login = result(model.login("13900000002", "not-the-code"));
        assertTrue(login.isError());
        assertEquals("验证码错误", login.error.message);
    }

    @Test
    public void nonJsonBodyBecomesCode2() throws Exception {
        // The PUT places the plain text at this URL on the stub backend. searchTimelines is then
        // pointed at that URL, so the converter receives a body that is not JSON.
        String url = TestSupport.backend().baseUrl() + "bucket/plain.txt";
        new OkHttpClient().newCall(new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("text/plain"), "not json")).build()).execute().close();
        Resource<TimelinesBean> moments = TimelineService.getInstance(HttpManager.getInstance().getApiService())
                .searchTimelines(url, new HashMap<>(), 0, 10).blockingFirst();
        assertEquals(2, moments.error.code);
        assertEquals("not json", moments.error.message);
    }
}
