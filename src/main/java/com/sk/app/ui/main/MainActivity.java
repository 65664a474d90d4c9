/*
 * Runs the app's main tabbed screen. Tab-layout callbacks drive a FragmentSwitcher over four tab
 * fragments, and every tab except the first needs a logged-in user. The publish and picker flows
 * pass the circle held by CircleViewModel on to the next screen. Polled unread-message counts
 * toggle the message-tab badge. Each resume looks for an invite code on the clipboard, and the
 * agreement dialog is shown once. The current tab index is saved and restored so the switcher can
 * reuse existing fragments after recreation.
 */
package com.sk.app.ui.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import lib.image.picker.ImagePicker;
import lib.image.picker.ImageMimeType;
import lib.image.picker.PickerOptions;
import lib.image.picker.engine.impl.DefaultImageEngine;
import lib.image.picker.internal.entity.CaptureConfig;
import lib.image.picker.internal.entity.MediaItem;
import lib.permission.rx.PermissionRequester;

import app.core.util.ClipboardUtils;
import app.prefs.PrefUtils;

import com.sk.app.AppContext;
import com.sk.app.base.BaseActivity;
import com.sk.app.binding.MainBinding;
import com.sk.app.dialog.CustomDialog;
import com.sk.app.event.TimelineCreatedEvent;
import com.sk.app.circle.list.CircleListFragment;
import com.sk.app.invite.ThirdInviteDialog;
import com.sk.app.message.MessageFragment;
import com.sk.app.message.MessageViewModel;
import com.sk.app.ui.profile.home.ProfileFragment;
import com.sk.app.viewmodel.DetailViewModel;
import com.sk.app.viewmodel.InviteViewModel;
import com.sk.app.viewmodel.Resource;
import com.sk.app.ui.creation.CreationActivity;
import com.sk.app.ui.gallery.GalleryActivity;
import com.sk.app.ui.login.LoginActivity;
import com.sk.app.ui.main.base.FragmentSwitcher;
import com.sk.app.ui.main.circle.CircleViewModel;
import com.sk.app.ui.main.widget.TabLayout;
import com.sk.app.ui.timeline.home.HomeFragment;
import com.sk.app.ui.web.WebViewActivity;
import com.sk.app.worker.PushWorker;
import com.sk.bean.NewMessageCountBean;
import com.sk.bean.ThirdInviteBean;
import com.tencent.bugly.crashreport.CrashReport;
import com.zquanta.android.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public class MainActivity extends BaseActivity implements TabLayout.OnTabChangeListener {
    private static int instanceCount = 0;
    /**
     * Array order fixes the tab indices: 0 home, 1 circle list, 2 messages, 3 profile. The badge
     * code below relies on messages being index 2.
     */
    private final Class<?>[] fragmentClasses = new Class<?>[] {
            HomeFragment.class, CircleListFragment.class, MessageFragment.class, ProfileFragment.class
    };
    private FragmentSwitcher fragmentSwitcher;
    /**
     * Changes only after onTabSelected accepts a selection or a timeline event forces the home
     * tab. It is saved under "saved_state_index".
     */
    private int currentTab = 0;
    private MainBinding binding;
    private CircleViewModel circleViewModel;
    private MessageViewModel messageViewModel;
    private InviteViewModel inviteViewModel;
    /**
     * Starts at 0, so the first back press always falls outside the two-second window and shows
     * the toast.
     */
    private long lastBackPressTime;

    /**
     * Builds the switcher before any tab is selected, because onTabSelected forwards straight to
     * it.
     */
    private void initFragment(Bundle savedInstanceState) {
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(), R.id.contentFrameLayout, fragmentClasses);
        Timber.d("initFragment " + savedInstanceState);
        // On recreation the fragment manager still holds the tab fragments. restoreState finds
        // them by tag and hides all but the saved one, instead of creating duplicates through
        // showFragment.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt("saved_state_index");
            fragmentSwitcher.restoreState(savedInstanceState, currentTab);
            binding.tabLayout.setCheck(currentTab);
        } else {
            if (currentTab > -1) {
                binding.tabLayout.selectTab(currentTab);
            } else {
                binding.tabLayout.selectTabWithArgs(currentTab, null);
            }
        }
    }

    private void initViews() {
    }

    @Override
    public void openGalleryPicker(TabLayout tabLayout) {
        // The picker opens only after read-storage permission is granted. A denial just logs and
        // does nothing.
        new PermissionRequester(this)
            .request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) {
                    Timber.v("gallery accept granted:" + granted);
                    if (granted) {
                        PickerOptions matisse = ImagePicker.with(MainActivity.this)
                                .choose(ImageMimeType.ofImage());

                        matisse.showPreview(true);
                        matisse.countable(true);
                        // Up to nine images with camera capture, shown in four columns. Request
                        // code 1 is what onActivityResult matches to pick up the selection.
                        matisse.maxSelectable(9);
                        matisse.capture(true);
                        matisse.captureConfig(new CaptureConfig(true, "com.zquanta.android.fileprovider", "test"));
                        matisse.spanCount(4);
                        matisse.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        matisse.thumbnailScale(0.85f);
                        matisse.imageEngine(new DefaultImageEngine());
                        matisse.originalEnable(false);
                        matisse.forResult(1);
                    }
                }
            });
    }

    @Override
    public void openPublishSelect(TabLayout tabLayout) {
        showPublishSelect();
    }

    @Override
    public void onTabReselected(TabLayout tabLayout, int from) {
        // Only the home tab refreshes on reselect. Since a reselect does not change the index,
        // getCurrentFragment returns the home fragment here.
        if (from == 0) {
            fragmentSwitcher.getCurrentFragment().onRefresh();
        }
    }

    @Override
    public boolean onTabSelected(TabLayout tabLayout, int to, Bundle savedInstanceState) {
        // Every tab except the first one requires a logged-in user
        if (to != 0 && !isLoggedIn()) {
            // Sends the user to log in and returns false. Neither currentTab nor the shown
            // fragment changes, so the previous tab stays in place.
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return false;
        }
        currentTab = to;
        fragmentSwitcher.showFragment(to, savedInstanceState);
        return true;
    }

    /**
     * Handles the camera option of the publish dialog. It matches the gallery handler below except
     * that extra_type is 0 instead of 1.
     */
    public void doDialogCameraDelegate(View view) {
        dismissPublishSelect();
        Intent intent = new Intent(this, GalleryActivity.class);
        intent.putExtra("extra_type", 0);
        intent.putExtra("extra_output", false);
        intent.putExtra("extra_payload", buildCircleBundle());
        startActivity(intent);
    }

    public void doDialogGalleryDelegate(View view) {
        dismissPublishSelect();
        Intent intent = new Intent(this, GalleryActivity.class);
        intent.putExtra("extra_type", 1);
        intent.putExtra("extra_output", false);
        intent.putExtra("extra_payload", buildCircleBundle());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker launched with request code 1. Both the path list and the item
        // list go to the creation screen together with the current circle.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ArrayList<MediaItem> imageItems = ImagePicker.obtainItemResult(data);
            ArrayList<String> paths = ImagePicker.obtainPathResult(data);
            Intent intent = new Intent(this, CreationActivity.class);
            intent.putExtra("extra_images", paths);
            Timber.v("onActivityResult " + circleViewModel.getCircle());
            intent.putExtra("extra_payload", buildCircleBundle());
            intent.putParcelableArrayListExtra("extra_image_items", imageItems);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        ++instanceCount;
        binding.tabLayout.setOnCheckedChangeListener(this);
        initFragment(savedInstanceState);
        initViews();

        circleViewModel = ViewModelProviders.of(this).get(CircleViewModel.class);
        messageViewModel = ViewModelProviders.of(this).get(MessageViewModel.class);
        DetailViewModel detailViewModel = ViewModelProviders.of(this).get(DetailViewModel.class);
        inviteViewModel = ViewModelProviders.of(this).get(InviteViewModel.class);

        messageViewModel.newMessageCount.observe(this, new Observer<Resource<NewMessageCountBean>>() {
            @Override
            public void onChanged(Resource<NewMessageCountBean> resource) {
                // Sums every per-key count in the map, so {a:2, b:3} gives 5 and turns the badge
                // on. A total of 0 hides it. Failed or loading resources leave the badge
                // unchanged.
                if (resource.isSuccess()) {
                    HashMap<String, Integer> map = resource.data;
                    int total = 0;
                    for (String key : map.keySet()) {
                        total += map.get(key);
                    }
                    if (total > 0) {
                        // While the messages tab is open, a positive count leaves the badge as it
                        // is instead of showing it.
                        if (currentTab == 2) return;
                        binding.tabLayout.setBadgeVisible(2, true);
                    } else {
                        binding.tabLayout.setBadgeVisible(2, false);
                    }
                }
            }
        });
        messageViewModel.startPolling();
        // KEEP means that while a unique "push" work item is still pending or running, this new
        // request is dropped. Repeated onCreate calls therefore do not stack workers.
        WorkManager.getInstance(this).enqueueUniqueWork("push", ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(PushWorker.class));

        // Must be paired with the unregister in onDestroy, or the bus keeps a reference to this
        // activity.
        EventBus.getDefault().register(this);

        showLicenceIfNeeded();
    }

    /**
     * Resolves a clipboard code into an invite. The first successful result removes the observer,
     * so later emissions cannot show the dialog again.
     */
    private void lookUpInvite(final String code) {
        Timber.v("decodeClipData code:" + code);
        final LiveData<Resource<ThirdInviteBean>> liveData = inviteViewModel.fetchThirdInvite(code);
        liveData.observe(this, new Observer<Resource<ThirdInviteBean>>() {
            @Override
            public void onChanged(Resource<ThirdInviteBean> resource) {
                Timber.v("invite onChanged " + resource);
                if (resource.isSuccess()) {
                    liveData.removeObservers(MainActivity.this);
                    // Skips the dialog when the inviter is the current user, since people cannot
                    // accept their own invite.
                    if (getUid() != resource.data.inviter.id) {
                        ThirdInviteDialog.newInstance(resource.data).show(getSupportFragmentManager(), "friend_invite");
                    }
                    // Clearing the clipboard after a successful lookup stops the next onResume
                    // from looking up the same code again. A failed lookup leaves the clipboard
                    // intact.
                    ClipboardUtils.clear(AppContext.getContext());
                }
            }
        });
    }

    /**
     * Returns an empty bundle when no circle is selected, so receivers must treat the "circle" key
     * as optional.
     */
    private Bundle buildCircleBundle() {
        Bundle bundle = new Bundle();
        if (circleViewModel.getCircle() != null) {
            bundle.putSerializable("circle", circleViewModel.getCircle());
        }
        return bundle;
    }

    private void checkClipboard() {
        Timber.v("handleClipboardIfNeeded -------------------");
        // Runs on every resume. Both branches read the clipboard text and start a lookup only when
        // it is nonempty.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String code = ClipboardUtils.getText(this);
            if (!TextUtils.isEmpty(code)) {
                lookUpInvite(code);
            }
        } else {
            // From Android 10 on, the clipboard is read once the window is attached
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    String code = ClipboardUtils.getText(MainActivity.this);
                    if (!TextUtils.isEmpty(code)) {
                        lookUpInvite(code);
                    }
                }
            });
        }
    }

    private void showUserAgreementDialog() {
        // The span offsets below are character indices into this text. The first book-title marks
        // sit at 8 and 13 and the second at 15 and 20, so each span covers only the four
        // characters between its marks.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("请充分阅读并理解《用户协议》和《稳私政策》");
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(0xFF38C5FC);
                textPaint.setDither(false);
            }

            @Override
            public void onClick(View widget) {
                Timber.v("user agreement onClick");
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("extra_url", "https://api.app.example/customs");
                intent.putExtra("extra_title", "用户协议");
                startActivity(intent);
            }
        };
        // Start 9 is inclusive and end 13 is exclusive, so this link covers characters 9 to 12.
        spannableStringBuilder.setSpan(clickableSpan, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(0xFF38C5FC);
                textPaint.setDither(false);
            }
            @Override
            public void onClick(View widget) {
                Timber.v("privacy policy onClick");
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("extra_url", "https://api.app.example/privacy");
                intent.putExtra("extra_title", "隐私政策");
                startActivity(intent);
            }
        };
        // Covers characters 16 to 19, the title inside the second pair of marks. Editing the
        // message text requires moving both offset pairs.
        spannableStringBuilder.setSpan(clickableSpan, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("个人信息保护指引");
        builder.setMessage(spannableStringBuilder);

        builder.setMessageLinksClickable(true);
        builder.setSingleButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        CustomDialog dialog = builder.create();
        dialog.show();
    }

    private void showLicenceIfNeeded() {
        Timber.v("showAppstoreLicenceIfNeeded -------------------");
        // The flag defaults to true, so a fresh install shows the dialog.
        boolean showLicence = PrefUtils.getBoolean("appstore_show_licence", true);
        if (showLicence) {
            // The flag is cleared before the dialog appears, so it is not shown again even if the
            // user leaves without tapping the button.
            PrefUtils.putBoolean("appstore_show_licence", false);
            showUserAgreementDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        --instanceCount;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Exit only on a second back press within two seconds
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            // Example: a press at t=10000 shows the toast and records 10000. A press at 11500 is
            // 1500 ms later, which is within 2000, so the activity finishes. A press at 13000
            // instead would be 3000 ms later, so it shows the toast again and resets the time.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                AppContext.showShortToast("再次点击退出");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes both presses, so the default back handling never runs for
            // the back key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CrashReport.setUserSceneTag(this, 100);
        // Runs on every resume, which is why lookUpInvite clears the clipboard after a successful
        // lookup.
        checkClipboard();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back by initFragment on recreation to pick the tab to restore.
        outState.putInt("saved_state_index", currentTab);
        Timber.d("onSaveInstanceState current tabId:" + currentTab);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimelineCreatedEvent(TimelineCreatedEvent event) {
        Timber.d("onTimelineCreatedEvent " + event);
        // A new timeline returns the user to the home tab. Nothing is done if home is already
        // current.
        if (currentTab != 0) {
            currentTab = 0;
            binding.tabLayout.selectTab(currentTab);
        }
    }
}
