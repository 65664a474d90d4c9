/*
 * Drives the circle screens under Robolectric and checks what they did by reading toasts, result
 * intents and the server through the same ApiService. setUp logs in Bob and then Ann so that both
 * users exist. Ann creates Alpha and Beta, Bob joins Alpha with Ann's invite code, and Ann is
 * logged in again, so every test runs as Ann with Bob as a member of Alpha only. Tests on
 * CircleDetailActivity must call open first: it stores the activity in the shared detail field,
 * which nav and page then read for its navigation host and current page.
 */
package com.sk.app.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sk.app.circle.viewmodel.CircleSelectionViewModel;
import com.sk.app.dialog.PickedPathViewModel;
import com.sk.app.ui.circle.add.CircleAddActivity;
import com.sk.app.ui.circle.detail.CircleDetailActivity;
import com.sk.app.ui.circle.selector.CircleSelectorActivity;
import com.sk.app.viewmodel.ImageUploadViewModel;
import com.sk.bean.CircleBean;
import com.sk.bean.CircleInfoBean;
import com.sk.bean.CircleMemberBean;
import com.sk.http.ApiService;
import com.sk.http.HttpManager;
import com.sk.testing.TestSupport;
import com.sk.testing.Views;
import com.zquanta.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import app.prefs.PrefUtils;

/** The circle screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {
    /**
     * Login keys passed to TestSupport.login together with a display name; the uids it returns are
     * kept for later assertions.
     */
    private static final String ANN = "13900000001";
    private static final String BOB = "13900000002";
    private ApiService api;
    private long annUid;
    private long bobUid;
    private CircleBean alpha;
    private CircleBean beta;

    /**
     * Every field is rebuilt here before each test, so no test depends on the circles, members or
     * settings another test changed.
     */
    @Before
    public void setUp() {
        TestSupport.reset();
        // Bob logs in before Ann so that Ann is the current user when the circles are created and
        // ends up as their creator.
        bobUid = TestSupport.login(BOB, "Bob");
        annUid = TestSupport.login(ANN, "Ann");
        api = HttpManager.getInstance().getApiService();
        alpha = api.createCircle("Alpha", "first circle", "").blockingFirst().data;
        beta = api.createCircle("Beta", "second circle", "").blockingFirst().data;
        // The invite code is made by Ann and is valid for Alpha only, so Bob ends up in Alpha but
        // not in Beta.
        String code = api.createInviteCode(alpha.id, "wx").blockingFirst().data.code;
        // Switches to Bob so that joinCircle adds Bob rather than Ann; the assert stops setUp at
        // once if the join is refused.
        TestSupport.login(BOB, "Bob");
        assertTrue(api.joinCircle(code, alpha.id).blockingFirst().isSuccess());
        // Switching back leaves Ann logged in for every test.
        TestSupport.login(ANN, "Ann");
    }

    @Test
    public void createCircle() {
        // setup() takes the activity through create, start and resume, so the form is laid out and
        // its buttons can be clicked.
        Activity activity = Robolectric.buildActivity(CircleAddActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The edit texts come in layout order: the first is the name and the second the summary,
        // matching the two toasts checked below.
        List<EditText> edits = Views.all(root, EditText.class);
        // With both fields empty, the name check fires first and the summary is not checked yet.
        Views.click(root, "保存");
        assertEquals("请输入圈子名称", ShadowToast.getTextOfLatestToast());
        edits.get(0).setText("Gamma");
        Views.click(root, "保存");
        assertEquals("请输入圈子简介", ShadowToast.getTextOfLatestToast());
        edits.get(1).setText("third circle");
        // The token is saved and then cleared, so the next save passes the local checks but is
        // refused for missing login.
        String token = PrefUtils.getString("token", "");
        PrefUtils.putString(activity, "token", "");
        Views.click(root, "保存");
        // Awaited because the refusal comes back from an asynchronous request, unlike the two
        // local checks above, which show their toast at once.
        TestSupport.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        PrefUtils.putString(activity, "token", token);
        Views.click(root, "保存");
        // With the token restored the save succeeds, and the activity finishes with the new circle
        // as its result.
        TestSupport.await(activity::isFinishing);
        assertEquals("已成功创建圈子", ShadowToast.getTextOfLatestToast());
        CircleBean created = (CircleBean) shadowOf(activity).getResultIntent().getSerializableExtra("ouput_extra_item");
        assertEquals("Gamma", created.name);
        // Summary and admin are read from the server, because the result bean is only used here
        // for the name and id.
        CircleInfoBean info = api.getCircleInfo(created.id).blockingFirst().data;
        assertEquals("third circle", info.summary);
        assertEquals(annUid, info.adminUid);
    }

    @Test
    public void chooseCircle() {
        // Ann belongs to Alpha and Beta, so excluding Beta leaves exactly one row, Alpha, for
        // await to wait for.
        Intent intent = new Intent().putExtra("extra_exclude_id", beta.id);
        Activity activity = Robolectric.buildActivity(CircleSelectorActivity.class, intent).setup().get();
        RecyclerView list = await(activity, 1);
        // Clicking the done button with nothing selected must not finish the screen.
        Views.click(activity.getWindow().getDecorView(), "完成");
        assertFalse(activity.isFinishing());
        // Clicking the only row selects Alpha; the second done click then finishes the screen with
        // it.
        list.getChildAt(0).performClick();
        Views.click(activity.getWindow().getDecorView(), "完成");
        TestSupport.await(activity::isFinishing);
        // The key is plural, yet the extra holds a single CircleBean here.
        CircleBean chosen = (CircleBean) shadowOf(activity).getResultIntent().getSerializableExtra("ouput_extra_items");
        assertEquals(alpha.id, chosen.id);
    }

    @Test
    public void invitableCirclesLeaveOutTheUsersCircles() {
        // Given Bob's uid, the list shows Ann's circles that Bob is not in. Bob is already in
        // Alpha, so the single row is Beta.
        Intent intent = new Intent().putExtra("extra_uid", bobUid);
        Activity activity = Robolectric.buildActivity(CircleSelectorActivity.class, intent).setup().get();
        RecyclerView list = await(activity, 1);
        list.getChildAt(0).performClick();
        Views.click(activity.getWindow().getDecorView(), "完成");
        TestSupport.await(activity::isFinishing);
        CircleBean chosen = (CircleBean) shadowOf(activity).getResultIntent().getSerializableExtra("ouput_extra_items");
        assertEquals(beta.id, chosen.id);
    }

    @Test
    public void setMyNickname() {
        Bundle args = new Bundle();
        // The nick argument gives the page its starting text, which the test clears to reach the
        // empty-name check.
        args.putString("nick", "Ann");
        View page = open(R.id.action2fragment_nickname, args);
        EditText edit = Views.all(page, EditText.class).get(0);
        edit.setText("");
        Views.click(page, "完成");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        edit.setText("Annie");
        Views.click(page, "完成");
        TestSupport.await(() -> "昵称修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new nickname is checked on Alpha, because open always launches the detail screen for
        // Alpha.
        assertEquals("Annie", api.getCircleInfo(alpha.id).blockingFirst().data.myNickname);
    }

    @Test
    public void removeMembers() {
        // open passes null arguments, so the delete page takes everything it needs from the circle
        // in the launch intent.
        View page = open(R.id.action2fragment_delete, null);
        // Alpha has two members, Ann and Bob, but the list waits for one row. The check below
        // shows that the remaining member after the removal is Ann, so the row was Bob.
        RecyclerView list = awaitList(page, 1);
        list.getChildAt(0).performClick();
        Views.click(page, "完成");
        TestSupport.await(() -> "已删除成功".equals(ShadowToast.getTextOfLatestToast()));
        List<CircleMemberBean> members = api.getCircleMembers(alpha.id).blockingFirst().data.data;
        assertEquals(1, members.size());
        assertEquals(annUid, members.get(0).user.id);
    }

    @Test
    public void joinConfirmFlag() {
        View page = open(R.id.action2fragment_setting, null);
        // The box starts unchecked, which matches a joinConfirm of 0. One click must store 1 on
        // the server.
        CheckBox box = Views.first(page, CheckBox.class);
        assertFalse(box.isChecked());
        box.performClick();
        TestSupport.await(() -> "已修改配置".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, api.getCircleInfo(alpha.id).blockingFirst().data.joinConfirm);
    }

    @Test
    public void refusedSettingSavesKeepTheOldValues() {
        View page = open(R.id.action2fragment_setting, null);
        // The token is cleared only after the page has opened, so the page loads normally but each
        // save from here on is refused.
        PrefUtils.putString(detail, "token", "");
        CheckBox box = Views.first(page, CheckBox.class);
        box.performClick();
        TestSupport.await(() -> "修改配置失败 请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The toast count is recorded, and then half a second of wall-clock time passes. This
        // gives a second request the chance to show a second toast and lets the box revert.
        int shown = ShadowToast.shownToastCount();
        long later = System.currentTimeMillis() + 500;
        TestSupport.await(() -> System.currentTimeMillis() > later);
        // the box goes back and no second request is sent
        assertFalse(box.isChecked());
        assertEquals(shown, ShadowToast.shownToastCount());

        // The CircleSelectionViewModel is scoped to the detail activity, so its selected circle is
        // the one the settings pages share. Refused edits must leave its name and summary
        // unchanged.
        CircleBean shared = ViewModelProviders.of(detail).get(CircleSelectionViewModel.class).getSelectedCircle();
        page.findViewById(R.id.name_layout).performClick();
        View name = page();
        Views.all(name, EditText.class).get(0).setText("Alpha2");
        Views.click(name, "完成");
        // Each refused save shows exactly one more toast, so the counts shown + 1 and shown + 2
        // also prove that no save ran twice.
        TestSupport.await(() -> ShadowToast.shownToastCount() == shown + 1);
        assertEquals("Alpha", shared.name);
        // navigateUp returns from the name page to the settings page, whose summary row is clicked
        // next.
        nav().navigateUp();
        page().findViewById(R.id.desc_layout).performClick();
        View summary = page();
        Views.all(summary, EditText.class).get(0).setText("new words");
        Views.click(summary, "完成");
        TestSupport.await(() -> ShadowToast.shownToastCount() == shown + 2);
        assertEquals("first circle", shared.summary);
    }

    @Test
    public void renameCircle() {
        View page = openFromSetting(R.id.name_layout);
        EditText edit = Views.all(page, EditText.class).get(0);
        // A name made of a single space is rejected like an empty name.
        edit.setText(" ");
        Views.click(page, "完成");
        assertEquals("请输入圈子名称", ShadowToast.getTextOfLatestToast());
        edit.setText("Alpha2");
        Views.click(page, "完成");
        TestSupport.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        CircleInfoBean info = api.getCircleInfo(alpha.id).blockingFirst().data;
        assertEquals("Alpha2", info.name);
        // The summary is still the one from setUp, so the rename changed only the name.
        assertEquals("first circle", info.summary);
    }

    @Test
    public void editSummary() {
        View page = openFromSetting(R.id.desc_layout);
        EditText edit = Views.all(page, EditText.class).get(0);
        edit.setText("");
        Views.click(page, "完成");
        assertEquals("请输入圈子简介", ShadowToast.getTextOfLatestToast());
        edit.setText("new words");
        Views.click(page, "完成");
        TestSupport.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        CircleInfoBean info = api.getCircleInfo(alpha.id).blockingFirst().data;
        assertEquals("new words", info.summary);
        // The name is still Alpha, so editing the summary changed nothing else.
        assertEquals("Alpha", info.name);
    }

    @Test
    public void transferAdmin() {
        View page = openFromSetting(R.id.admin_layout);
        // The admin list waits for one row, which is Bob, the only other member of Alpha, as the
        // adminUid check shows.
        RecyclerView list = awaitList(page, 1);
        list.getChildAt(0).performClick();
        Views.click(page, "完成");
        TestSupport.await(() -> "已成功转让圈子管理员".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(bobUid, api.getCircleInfo(alpha.id).blockingFirst().data.adminUid);
        // The navigation that follows a successful transfer runs on the main looper, so the looper
        // is idled before the destination is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(R.id.fragment_home, nav().getCurrentDestination().getId());
    }

    @Test
    public void coverPickedEarlierIsNotUploadedAgainWhenSettingsReopen() throws Exception {
        // open is called only for its side effects: it sets detail, and page() waits until the
        // settings page is shown.
        open(R.id.action2fragment_setting, null);
        File picture = TestSupport.picture(new File(detail.getCacheDir(), "cover.jpg"));
        // Setting a path on the activity-scoped PickedPathViewModel acts as a cover picked in the
        // dialog, and the settings page uploads it.
        ViewModelProviders.of(detail).get(PickedPathViewModel.class).setPath(picture.getPath());
        TestSupport.await(() -> "已修改圈子头像".equals(ShadowToast.getTextOfLatestToast()));
        // Leaving and re-entering settings creates a new settings fragment, while the
        // PickedPathViewModel, scoped to the activity, still holds the old path.
        nav().popBackStack();
        nav().navigate(R.id.action2fragment_setting);
        page();
        // The settings fragment is the primary navigation fragment inside the nav host, which is
        // itself the activity's primary navigation fragment.
        Fragment settings = detail.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The new fragment's ImageUploadViewModel has an empty URL, so the path left over from
        // before did not start a second upload.
        assertEquals("", ViewModelProviders.of(settings).get(ImageUploadViewModel.class).getSingleUrl());
    }

    @Test
    public void circleHomeShowsEachResultOnceAfterReturningFromSettings() {
        open(R.id.action2fragment_setting, null);
        // Returning from settings shows the home page again, which page() waits for.
        nav().popBackStack();
        page();
        // The cleared token makes the next home refresh fail with a toast, so each result the home
        // page shows can be counted.
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "token", "");
        int shown = ShadowToast.shownToastCount();
        // incrementCount causes one refresh. Exactly one new toast shows that home reacts once,
        // not once more for each earlier visit.
        ViewModelProviders.of(detail).get(CircleSelectionViewModel.class).incrementCount();
        TestSupport.await(() -> ShadowToast.shownToastCount() > shown);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }

    // --- driving the circle screen (CircleDetailActivity and its navigation graph) ---

    private FragmentActivity detail;

    /**
     * Every call launches a new CircleDetailActivity for Alpha and replaces detail. It then
     * navigates by the action id and returns the view of the page it reaches.
     */
    private View open(int action, Bundle args) {
        Intent intent = new Intent().putExtra("extra_circle", alpha);
        detail = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
        nav().navigate(action, args);
        return page();
    }

    /**
     * Opens the settings page, clicks the given row and returns the page that row leads to.
     */
    private View openFromSetting(int row) {
        open(R.id.action2fragment_setting, null).findViewById(row).performClick();
        return page();
    }

    /**
     * The activity's primary navigation fragment is taken to be the NavHostFragment, so detail
     * must already be set.
     */
    private NavController nav() {
        return NavHostFragment.findNavController(detail.getSupportFragmentManager().getPrimaryNavigationFragment());
    }

    /**
     * Idles the main looper first, so pending navigation and fragment transactions finish before
     * the current page's view is read.
     */
    private View page() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment host = detail.getSupportFragmentManager().getPrimaryNavigationFragment();
        return host.getChildFragmentManager().getPrimaryNavigationFragment().getView();
    }

    private static RecyclerView await(Activity activity, int count) {
        return awaitList(activity.getWindow().getDecorView(), count);
    }

    /**
     * Waits for an adapter, count items and count laid-out children. The child count matters
     * because callers click getChildAt(0), which exists only once the rows are laid out.
     */
    private static RecyclerView awaitList(View root, int count) {
        RecyclerView list = Views.first(root, RecyclerView.class);
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        return list;
    }
}
