/*
 * Tests the profile tab and the profile edit screens against the fake backend, with Ann logged in
 * before each test and her id kept in ann. Fragments are found through shown() and find(), which
 * wait for a view and search nested fragment managers. Image changes go through crop(), which sets
 * the picked path on PickedPathViewModel and feeds the CropImageActivity result back. Results are
 * checked on three sides: the toast, the record returned by ApiService, and the prefs or views the
 * screen shows.
 */
package com.sk.app.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import app.prefs.PrefUtils;

import com.sk.app.binding.FragmentCircleNicknameEditBinding;
import com.sk.app.binding.MineFragmentBinding;
import com.sk.app.binding.MyUserInfoBinding;
import com.sk.app.dialog.PickedPathViewModel;
import com.sk.app.event.ProfileChangedEvent;
import com.sk.app.ui.main.MainActivity;
import com.sk.app.ui.profile.edit.GenderSelectDialog;
import com.sk.app.ui.profile.edit.MyNicknameEditFragment;
import com.sk.app.ui.profile.edit.MyProfileEditActivity;
import com.sk.app.ui.profile.edit.MyProfileEditFragment;
import com.sk.app.ui.profile.home.ProfileFragment;
import com.sk.http.ApiService;
import com.sk.http.HttpManager;
import com.sk.testing.TestSupport;
import com.sk.testing.Views;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.zquanta.android.R;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** My profile tab, editing avatar and gender, editing the nickname. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private ApiService api;
    /**
     * Id of the user logged in by setUp, used for every API read and write about her.
     */
    private long ann;

    @Before
    public void setUp() {
        TestSupport.reset();
        ann = TestSupport.login("13800000001", "Ann");
        api = HttpManager.getInstance().getApiService();
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        TestSupport.await(() -> find(activity.getSupportFragmentManager().getFragments(), type) != null);
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    /** The fragment of that type, also inside a navigation host. */
    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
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
     * Launches the edit activity and waits until its fragment has a view.
     */
    private MyProfileEditFragment editScreen() {
        return shown(Robolectric.buildActivity(MyProfileEditActivity.class).setup().get(), MyProfileEditFragment.class);
    }

    @Test
    public void tabShowsTheUsersHeaderAndTabs() {
        // One moment and gender 1 give the header and the first tab known values to show.
        api.createMoment("summit", 0, "[]", "", "", "", 0).blockingFirst();
        api.updateUserGender(ann, 1).blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Views.click(main.getWindow().getDecorView(), "我的");
        MineFragmentBinding tab = DataBindingUtil.getBinding(shown(main, ProfileFragment.class).getView());
        TestSupport.await(() -> "Ann".contentEquals(tab.titleText.getText()));
        // The tab count follows what getUserTabs returns, and the first tab's label carries the
        // moment count of 1.
        assertEquals(api.getUserTabs(ann, "").blockingFirst().data.size(), tab.tabLayout.getTabCount());
        assertEquals("动态 1", tab.tabLayout.getTabAt(0).getText().toString());
        // the header drawn again from the prefs on a profile change keeps her gender
        EventBus.getDefault().post(new ProfileChangedEvent());
        assertEquals(R.drawable.profile_gender_female, shadowOf(tab.iconImage.getDrawable()).getCreatedFromResId());

        // a view made again gets its tabs on the next load
        ProfileFragment profile = shown(main, ProfileFragment.class);
        // Detaching and then attaching destroys and recreates the fragment's view, so refresh must
        // fill the new tab layout.
        main.getSupportFragmentManager().beginTransaction().detach(profile).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(profile).commitNow();
        profile.refresh();
        MineFragmentBinding again = DataBindingUtil.getBinding(profile.getView());
        TestSupport.await(() -> again.tabLayout.getTabCount() > 0);
    }

    @Test
    public void avatarChangeUploadsIsSavedAndShows() throws Exception {
        MyProfileEditFragment screen = editScreen();
        FragmentActivity edit = screen.requireActivity();
        // a picked file that is gone by the crop: the crop error is told
        crop(edit, new File(edit.getCacheDir(), "gone.jpg"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片裁剪失败"));

        File picture = TestSupport.picture(new File(edit.getCacheDir(), "face.jpg"));
        crop(edit, picture);

        TestSupport.await(() -> "已修改用户头像".equals(ShadowToast.getTextOfLatestToast()));
        // After upload the server holds a URL, and the same URL is stored in prefs.
        String avatar = api.getUserInfo(ann, "").blockingFirst().data.avatar;
        assertTrue(avatar.startsWith("http"));
        assertEquals(avatar, PrefUtils.getString("avatar", ""));
        MyUserInfoBinding page = DataBindingUtil.getBinding(screen.getView());
        TestSupport.await(() -> page.headImage.getDrawable() != null);
    }

    /** Picks the file and hands the cropper's result back to the edit screen. */
    private static void crop(FragmentActivity edit, File file) {
        // Setting the path makes the screen start the cropper for a result; that intent is taken
        // and run in an activity of its own.
        ViewModelProviders.of(edit).get(PickedPathViewModel.class).value.setValue(file.getPath());
        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(edit).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    @Test
    public void genderIsSentOnlyWhenItChanged() {
        MyProfileEditFragment screen = editScreen();
        MyUserInfoBinding page = DataBindingUtil.getBinding(screen.getView());
        // The first pick equals her current gender, so no request is made and no toast appears;
        // the second pick differs and is saved as 1.
        pickGender(screen, page, "男");
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        pickGender(screen, page, "女");
        TestSupport.await(() -> "已修改用户性别".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, api.getUserInfo(ann, "").blockingFirst().data.gender);
        assertEquals("女", page.nameText.getText().toString());
    }

    private static void pickGender(MyProfileEditFragment screen, MyUserInfoBinding page, String gender) {
        page.headLayout.performClick();
        Views.click(shown(screen.requireActivity(), GenderSelectDialog.class).getView(), gender);
        // Waits for the dialog to leave the screen's child fragments, so the next pick opens a
        // fresh one.
        TestSupport.await(() -> find(screen.getChildFragmentManager().getFragments(), GenderSelectDialog.class) == null);
    }

    @Test
    public void emptyNicknameIsRefused() {
        MyProfileEditFragment screen = editScreen();
        ((MyUserInfoBinding) DataBindingUtil.getBinding(screen.getView())).userInfoLayout.performClick();
        MyNicknameEditFragment nick = shown(screen.requireActivity(), MyNicknameEditFragment.class);
        FragmentCircleNicknameEditBinding page = DataBindingUtil.getBinding(nick.getView());
        assertEquals("Ann", page.nickEdit.getText().toString());
        // A nickname of only spaces counts as empty, so the save is refused and the server keeps
        // the old nickname.
        page.nickEdit.setText("  ");
        Views.click(page.toolbar, "完成");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertEquals("Ann", api.getUserInfo(ann, "").blockingFirst().data.nickname);
    }
}
