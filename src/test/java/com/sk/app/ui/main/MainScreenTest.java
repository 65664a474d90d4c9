/*
 * Checks MainActivity behaviour that depends on login state and on stored flags. While logged out,
 * a non-home tab opens LoginActivity. The privacy dialog appears only on the first start. An
 * invite code on the clipboard opens the invite dialog, which joins a circle. Each test starts
 * from TestSupport.reset() and launches a fresh MainActivity through start(). The invite test
 * prepares its circle and code through the API as one user before switching to another.
 */
package com.sk.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.core.util.ClipboardUtils;

import com.sk.app.binding.FriendInviteDialogBinding;
import com.sk.app.circle.list.CircleListFragment;
import com.sk.app.ui.login.LoginActivity;
import com.sk.bean.CircleBean;
import com.sk.http.ApiService;
import com.sk.http.HttpManager;
import com.sk.testing.TestSupport;
import com.sk.testing.Views;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Main screen: the login gate of the tabs, the privacy dialog, the clipboard invite. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tabsOtherThanHomeNeedLogin() {
        MainActivity main = start();
        // Clicking the tab by its label while logged out starts login, and the circle list
        // fragment is never added.
        Views.click(main.getWindow().getDecorView(), "圈子");
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(main.getSupportFragmentManager().findFragmentByTag(CircleListFragment.class.getName()));
    }

    @Test
    public void privacyDialogIsShownOnce() {
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Accepting records that the dialog was seen, so the second start below shows none;
        // ShadowDialog.reset clears the earlier dialog so getLatestDialog can return null.
        Views.click(dialog.getWindow().getDecorView(), "好的");
        assertFalse(dialog.isShowing());
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void inviteOnTheClipboardOpensTheDialogAndJoins() {
        TestSupport.login("13800000001", "Ann");
        ApiService api = HttpManager.getInstance().getApiService();
        // Ann creates the circle and the invite code; Bob then logs in, so he is the one who
        // joins.
        CircleBean circle = api.createCircle("Hiking", "trails", "").blockingFirst().data;
        String content = api.createInviteCode(circle.id, "share").blockingFirst().data.content;
        TestSupport.login("13800000002", "Bob");
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", content));

        MainActivity main = start();
        TestSupport.await(() -> main.getSupportFragmentManager().findFragmentByTag("friend_invite") != null);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("friend_invite");
        // The clipboard is emptied once the invite is read, so the same code does not open the
        // dialog again.
        assertTrue(ClipboardUtils.getText(context).isEmpty());
        ((FriendInviteDialogBinding) DataBindingUtil.getBinding(dialog.getView())).buttonView.performClick();
        TestSupport.await(() -> "已加入".equals(ShadowToast.getTextOfLatestToast()));
        // Bob's first circle is the one from the invite, which shows the join reached the server.
        assertEquals(circle.id, api.getMyCircles("").blockingFirst().data.get(0).id);
    }
}
