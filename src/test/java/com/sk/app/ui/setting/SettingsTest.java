/*
 * Drives the settings screen under Robolectric against the stub backend. Each test starts from a
 * reset backend with a signed-in user, opens SettingActivity, and reaches sub-pages by clicking
 * menu rows, then waiting until the matching fragment is resumed with a view. Logging out and
 * deleting the account must both land on LoginActivity with a cleared task and an empty stored
 * token. The privacy test checks that each switch writes its own server field, and that a refused
 * change puts the box back.
 */
package com.sk.app.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.prefs.PrefUtils;

import com.sk.app.binding.FragmentAccountSafeBinding;
import com.sk.app.binding.FragmentSettingBinding;
import com.sk.app.binding.PrivacyBinding;
import com.sk.app.ui.login.LoginActivity;
import com.sk.bean.UserPrivacyBean;
import com.sk.http.ApiService;
import com.sk.http.HttpManager;
import com.sk.testing.TestSupport;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings and logout, deleting the account, the privacy switches. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final String PHONE = "13800000001";
    /**
     * Uid of the user signed in by setUp; deleteAccount compares it with the uid that a fresh
     * sign-in of the same phone gets.
     */
    private long ann;
    private FragmentActivity settings;
    private FragmentSettingBinding menu;

    @Before
    public void setUp() {
        // Reset must run before login, or the new session would be emptied along with the rest of
        // the backend state.
        TestSupport.reset();
        ann = TestSupport.login(PHONE, "Ann");
        // The activity is built after login, so it starts with token, uid and nickname already in
        // prefs.
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        menu = DataBindingUtil.getBinding(shown(SettingFragment.class).getView());
    }

    /**
     * Waits through TestSupport.await (about 10 s at most) until a resumed fragment of the type
     * with a view exists anywhere in the activity's fragment tree, then looks it up again to
     * return it.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        TestSupport.await(() -> find(settings.getSupportFragmentManager().getFragments(), type) != null);
        return find(settings.getSupportFragmentManager().getFragments(), type);
    }

    /**
     * Depth-first: a matching fragment is returned before its children are searched. A fragment
     * that does not match, or is not resumed yet, still has its child fragments searched, so
     * nested pages are found. Returns null when nothing matches.
     */
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && fragment.getView() != null && fragment.isResumed()) {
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
     * Both ways out must start LoginActivity with FLAG_ACTIVITY_CLEAR_TASK, so no settings screen
     * stays under it, and must leave no token in prefs.
     */
    private void assertBackAtLogin() {
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", PrefUtils.getString("token", ""));
    }

    @Test
    public void logoutIsLocal() {
        menu.exitButton.performClick();
        assertBackAtLogin();
    }

    @Test
    public void deleteAccount() {
        menu.accountSafeLayout.performClick();
        ((FragmentAccountSafeBinding) DataBindingUtil.getBinding(shown(AccountSafeFragment.class).getView()))
                .clearLayout.performClick();
        // The toast text is matched literally, so changing the app's success string stalls this
        // wait until it fails.
        TestSupport.await(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertBackAtLogin();
        // Signing the same phone in again must give a different uid, which shows the server really
        // removed the old account.
        assertNotEquals(ann, TestSupport.login(PHONE, "Ann"));
    }

    @Test
    public void eachPrivacySwitchSendsItsOwnField() {
        ApiService api = HttpManager.getInstance().getApiService();
        // Changes a setting through the API before the page opens. The wait below for a checked
        // stranger box then also proves that the page loaded the server's values.
        api.updateUserSettings(ann, 1, null, null).blockingFirst();
        menu.privacyLayout.performClick();
        PrivacyBinding page = DataBindingUtil.getBinding(shown(PrivacyFragment.class).getView());
        TestSupport.await(page.strangerCheckbox::isChecked);

        // Each click waits for its own toast before the next one, so the three requests reach the
        // server one at a time and each count marks one finished request.
        page.storyCheckbox.performClick();
        TestSupport.await(() -> ShadowToast.shownToastCount() == 1);
        page.verifyCheckbox.performClick();
        TestSupport.await(() -> ShadowToast.shownToastCount() == 2);
        page.strangerCheckbox.performClick();
        TestSupport.await(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("已修改", ShadowToast.getTextOfLatestToast());
        // Read back from the server: the three values show that each switch changed its own field.
        UserPrivacyBean privacy = api.getUserPrivacy(ann, null).blockingFirst().data;
        assertEquals(10, privacy.strangerLimit);
        assertEquals(1, privacy.invitePermission);
        assertEquals(0, privacy.inviteCheck);

        // a change the server refuses (it no longer knows the session) puts the box back
        TestSupport.backend().reset();
        page.storyCheckbox.performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast().startsWith("修改失败"));
        // The first click checked the story box, so the refused click must leave it checked.
        assertTrue(page.storyCheckbox.isChecked());
    }
}
