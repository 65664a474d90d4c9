/*
 * Exercises the start flow against the fake backend that TestSupport resets before each test. It
 * covers splash routing by login state, requesting an SMS code and logging in on LoginFragment,
 * and filling in nickname, gender and avatar on LoginInfoFragment. The helpers launch
 * LoginActivity with extra_type and wait until a fragment of the wanted type has a view. They
 * search child fragment managers recursively because the pages sit inside a navigation host, and
 * they read which activity was started next. Outcomes are checked through toasts, stored prefs,
 * the navigation destination and the user record fetched back from the API.
 */
package com.sk.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import app.oss.OssManager;
import app.prefs.PrefUtils;

import com.sk.app.binding.FragmentLoginBinding;
import com.sk.app.binding.LoginInfoBinding;
import com.sk.app.dialog.PickedPathViewModel;
import com.sk.app.ui.main.MainActivity;
import com.sk.app.ui.splash.SplashActivity;
import com.sk.bean.UserBean;
import com.sk.http.HttpManager;
import com.sk.testing.TestSupport;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.zquanta.android.R;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Splash, login with an SMS code, profile setup, and the checks they make. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
    /**
     * An 11-digit number the form accepts; the form-checks test shows that a 7-digit one is
     * refused.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        // Clears the logged-in state and the backend data, so each test begins logged out.
        TestSupport.reset();
    }

    /**
     * Returns the class name of the activity this one started, or null when none was started.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String afterSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash decides asynchronously, so this waits until it finishes before reading which
        // activity it started.
        TestSupport.await(splash::isFinishing);
        return next(splash);
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // Waits until a matching fragment has a view, then searches again to return it.
        TestSupport.await(() -> find(activity.getSupportFragmentManager().getFragments(), type) != null);
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    /**
     * Depth-first: a fragment of the type that has a view wins; otherwise its child fragments are
     * searched, and a match without a view is skipped.
     */
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager().getFragments(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * extra_type 0 opens the login page and 1 opens the profile setup page, as the tests below use
     * them.
     */
    private static FragmentActivity login(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("extra_type", type);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void splashLeadsToLoginWhenLoggedOutAndToMainWhenLoggedIn() {
        assertEquals(LoginActivity.class.getName(), afterSplash());
        // The same splash, now with a stored login, leads to MainActivity instead.
        TestSupport.login(PHONE, "Ann");
        assertEquals(MainActivity.class.getName(), afterSplash());
    }

    @Test
    public void loginWithTheCodeLeadsToProfileSetupOnFirstLogin() {
        FragmentActivity activity = login(0);
        FragmentLoginBinding page = DataBindingUtil.getBinding(shown(activity, LoginFragment.class).getView());
        page.passwordEdit.setText(PHONE);
        // Clicking titleText requests a code for the number typed into passwordEdit.
        page.titleText.performClick();
        // no second code can be asked for while the request runs
        assertFalse(page.titleText.isEnabled());
        // A label starting with the countdown prefix shows the request succeeded, so the backend
        // now holds a code for this phone.
        TestSupport.await(() -> page.titleText.getText().toString().startsWith("剩余"));
        // The code the fake backend issued for this phone is read back and typed into accountEdit.
        page.accountEdit.setText(TestSupport.lastSmsCode(PHONE));
        page.loginButton.performClick();
        // A first login has no nickname yet, so navigation moves on to the info destination.
        TestSupport.await(() -> Navigation.findNavController(activity, R.id.nav_host_fragment)
                .getCurrentDestination().getId() == R.id.navigation_info);
        assertTrue(!PrefUtils.getString("token", "").isEmpty());
        // the login also sets up the uploader with the OSS settings the backend hands out
        TestSupport.await(() -> OssManager.getInstance().getClient() != null);
    }

    @Test
    public void setupWithNicknameAndAvatarLeadsToMain() throws Exception {
        // The returned user id is used later to fetch the saved profile; the empty nickname pref
        // makes the setup page necessary.
        long uid = TestSupport.login(PHONE, "Ann");
        PrefUtils.putString("nickname", "");
        FragmentActivity activity = login(1);
        // the user picks a picture once the OSS settings fetched after login have arrived
        TestSupport.await(() -> OssManager.getInstance().getClient() != null);
        LoginInfoBinding page = DataBindingUtil.getBinding(shown(activity, LoginInfoFragment.class).getView());
        File picture = TestSupport.picture(new File(activity.getCacheDir(), "face.jpg"));
        // Setting the path on the activity-scoped view model stands for choosing a picture and
        // makes the screen start the cropper for a result.
        ViewModelProviders.of(activity).get(PickedPathViewModel.class).value.setValue(picture.getPath());
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The cropper runs on that same intent, and its result code and intent are handed back the
        // way the system would deliver them.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        page.inputEdit.setText("Annie");
        // optionOneRadio corresponds to gender 1, which is checked on the server record below.
        page.optionOneRadio.performClick();
        page.submitButton.performClick();
        TestSupport.await(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), next(activity));
        // Reads the user straight from the API to confirm the server received the nickname, gender
        // and avatar URL.
        UserBean user = HttpManager.getInstance().getApiService().getUserInfo(uid, "").blockingFirst().data;
        assertEquals("Annie", user.nickname);
        assertEquals(1, user.gender);
        assertEquals(user.avatar, PrefUtils.getString("avatar", ""));
        assertTrue(user.avatar.startsWith("http"));
    }

    @Test
    public void checksOfTheLoginAndSetupForms() {
        FragmentLoginBinding page = DataBindingUtil.getBinding(shown(login(0), LoginFragment.class).getView());
        // The checks run in this order: empty phone, then a too-short phone, then a missing code;
        // each shows its own toast, and no code is ever issued.
        page.titleText.performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        page.passwordEdit.setText("1380000");
        page.titleText.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        page.passwordEdit.setText(PHONE);
        page.loginButton.performClick();
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(null, TestSupport.lastSmsCode(PHONE));

        TestSupport.login(PHONE, "Ann");
        LoginInfoBinding info = DataBindingUtil.getBinding(shown(login(1), LoginInfoFragment.class).getView());
        info.submitButton.performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // the server refuses the profile (it no longer knows the session): the user may submit again
        TestSupport.backend().reset();
        info.inputEdit.setText("Annie");
        info.submitButton.performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast().startsWith("修改用户资料失败"));
        assertTrue(info.submitButton.isEnabled());
    }
}
