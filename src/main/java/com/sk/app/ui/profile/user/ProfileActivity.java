/*
 * Shows one user's profile, which is loaded through UserProfileViewModel from the uid and the
 * optional circle in the intent extras, and offers block, unblock and invite-to-circle actions.
 * onCreate reads the extras, binds the layout, gets three view models and observes the profile
 * LiveData, and each successful emission is drawn by showUserInfo: header, invitor row, gender
 * icon, block and invite buttons, and tabs. Block, unblock and invite each run a one-shot request:
 * show loading, observe the returned LiveData, drop the observer on its first emission, dismiss
 * loading and toast. Inviting returns through onActivityResult from the circle picker.
 */
package com.sk.app.ui.profile.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.sk.app.AppContext;
import com.sk.app.base.BaseActivity;
import com.sk.app.binding.ActivityProfileUserBinding;
import com.sk.app.usertabs.UserProfileInfo;
import com.sk.app.usertabs.UserProfileViewModel;
import com.sk.app.usertabs.UserTabsAdapter;
import com.sk.app.ui.profile.sheet.ProfileActionSheet;
import com.sk.app.image.ImageUtils;
import com.sk.app.viewmodel.CommentViewModel;
import com.sk.app.viewmodel.DetailViewModel;
import com.sk.app.viewmodel.Resource;
import com.sk.app.ui.circle.selector.CircleSelectorActivity;
import com.sk.app.ui.gallery.GalleryPreviewActivity;
import com.sk.bean.CircleBean;
import com.sk.bean.InvitorBean;
import com.sk.bean.UserBean;
import com.sk.bean.UserTabBean;
import com.zquanta.android.R;

import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class ProfileActivity extends BaseActivity implements ProfileActionSheet.ProfileActionListener {
    private ActivityProfileUserBinding binding;
    /**
     * Supplies the profile LiveData and the loadProfile trigger, both used only in onCreate.
     */
    private UserProfileViewModel userViewModel;
    /**
     * Serves blockUser, blockTemporarily and unblockUser, all keyed by userId and circle.id.
     */
    private CommentViewModel blockViewModel;
    private DetailViewModel inviteViewModel;
    /**
     * Last user drawn by showUserInfo; handed to the action sheet when block is tapped, so it
     * stays null until the first successful load.
     */
    private UserBean user;
    private CircleBean circle;
    /**
     * -1 when the intent carries no "extra_uid".
     */
    private long userId;

    /**
     * v is not read. circle.id is dereferenced, which holds here because this is reached only from
     * the block button, and updateBlockButton wires that button only when circle is set.
     */
    private void unblockUser(View v) {
        showLoading("");
        LiveData<Resource<String>> liveData = blockViewModel.unblockUser(userId, circle.id);
        Observer<Resource<String>> observer = new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {

                // Removing the observer on the first emission makes the request one-shot, so a
                // later emission cannot toast or flip the button again.
                liveData.removeObservers(ProfileActivity.this);
                dismissLoading();
                String msg;
                if (resource.isSuccess()) {
                    msg = "已取消屏蔽";
                    AppContext.showLongToast(msg);
                    // Redraws the button in the unblocked state and rebinds its click to open the
                    // action sheet.
                    updateBlockButton(false);
                } else {
                    msg = resource.error.message;
                    AppContext.showLongToast(msg);
                }
            }
        };
        liveData.observe(this, observer);
    }

    /**
     * view is not read. blocked=true (from onBlock) goes through blockTemporarily and false (from
     * onReport) through blockUser; both show the button as blocked on success.
     */
    private void setBlocked(View view, boolean blocked) {
        showLoading("");
        LiveData<Resource<String>> liveData;
        if (blocked)
            liveData = blockViewModel.blockTemporarily(userId, circle.id);
        else
            liveData = blockViewModel.blockUser(userId, circle.id);
        Observer<Resource<String>> observer = new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {

                liveData.removeObservers(ProfileActivity.this);
                dismissLoading();
                String msg;
                if (resource.isSuccess()) {
                    // Rebinding with true makes the next tap on the button call unblockUser
                    // instead of opening the sheet.
                    updateBlockButton(true);
                    msg = "已屏蔽";
                } else {
                    msg = resource.error.message;
                }
                AppContext.showLongToast(msg);
            }
        };
        liveData.observe(this, observer);
    }

    /**
     * Runs again on every successful profile emission, and each run rebinds the listeners and
     * replaces the pager adapter rather than adding to them.
     */
    private void showUserInfo(UserProfileInfo userProfile) {
        final UserBean user = userProfile.user;
        // The parameter shadows the field, so the field is set here explicitly for later use by
        // the action sheet.
        this.user = user;
        Glide.with(this).load(user.avatar).into(binding.avatarImage);

        String countText;
        // Without a circle the nick stands alone; with one, nick "Ann" in circle "Books" gives
        // "Ann@Books".
        if (circle == null)
            countText = user.getCircleNick();
        else
            countText = user.getCircleNick() + '@' + circle.name;
        binding.countText.setText(countText);
        ImageUtils.loadAvatarLarge(binding.avatarImage, user.avatar);
        // The preview gets a one-item list holding only the avatar URL and is told the images are
        // not editable.
        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> images = new ArrayList<>();
                images.add(user.avatar);

                Intent intent = new Intent(v.getContext(), GalleryPreviewActivity.class);
                intent.putExtra("extra_images", images);
                intent.putExtra("extra_editable", false);
                v.getContext().startActivity(intent);
            }
        });

        InvitorBean invitor = user.invitor;
        // The invitor row appears only when the user has an invitor; tapping it opens this same
        // activity for the invitor, keeping the current circle.
        if (invitor != null) {
            binding.headerLayout.setVisibility(View.VISIBLE);
            ImageUtils.loadAvatarSmall(binding.menuImage, user.invitor.avatar);
            binding.headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ProfileActivity.this, ProfileActivity.class);
                    intent.putExtra("extra_uid", user.invitor.id);
                    intent.putExtra("extra_circle", circle);
                    startActivity(intent);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift
            // between users with and without an invitor.
            binding.headerLayout.setVisibility(View.INVISIBLE);
        }

        boolean inCircle = userProfile.user.inCircle;

        int resId;
        // Only gender 1 selects the female icon; any other value, 0 included, shows the male icon.
        if (user.gender == 1)
            resId = R.drawable.profile_gender_female;
        else
            resId = R.drawable.profile_gender_male;
        binding.shareImage.setImageResource(resId);

        updateBlockButton(user.block);
        // The invite button is wired for every profile; its inCircle argument is not read.
        updateInviteButton(userProfile.user.inCircle);
        List<UserTabBean> tabs = userProfile.tabs;

        List<UserTabsAdapter.Tab> tabList = new ArrayList<>();
        // One pager tab per server tab, each carrying its name, count, uri and params together
        // with the user and circle.
        for (int i = 0; i < tabs.size(); i++) {
            UserTabBean tabBean = tabs.get(i);
            UserTabsAdapter.Tab tab = new UserTabsAdapter.Tab(tabBean.name, user, circle, tabBean.count, tabBean.uri, tabBean.params);
            tabList.add(tab);
        }

        UserTabsAdapter adapter = new UserTabsAdapter(getSupportFragmentManager(), tabList);
        binding.viewPager.setAdapter(adapter);
        // setupWithViewPager builds the TabLayout tabs from the adapter, so the icon loop below
        // must come after it for getTabAt(i) to return a tab.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setOffscreenPageLimit(1);

        for (int i = 0; i < tabs.size(); i++) {
            binding.tabLayout.getTabAt(i).setIcon(R.drawable.profile_tab_icon);
        }
    }

    /**
     * Loading and failed emissions are only logged; the screen changes only when a successful
     * result arrives.
     */
    private void onUserInfoChanged(Resource<UserProfileInfo> resource) {
        Logger.info("user info liveData onChanged:" + resource);
        if (!resource.isLoading() && resource.isSuccess()) {
            UserProfileInfo info = resource.data;
            showUserInfo(info);
        }
    }


    /**
     * The circle parameter comes from the picker result and shadows the field, so the invite
     * targets the chosen circle, not the one the profile was opened in.
     */
    private void inviteToCircle(CircleBean circle) {
        showLoading("");
        LiveData<Resource<String>> liveData = inviteViewModel.inviteUser(userId, circle.id);
        Observer<Resource<String>> observer = new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                liveData.removeObservers(ProfileActivity.this);
                dismissLoading();
                String msg;
                if (resource.isSuccess()) {
                    msg = "已邀请";
                } else {
                    msg = resource.error.message;
                }
                AppContext.showLongToast(msg);
            }
        };
        liveData.observe(this, observer);
    }

    @Override
    public void onCancel(ProfileActionSheet fragment) {

    }

    @Override
    public void onReport(ProfileActionSheet fragment, UserBean user) {
        // Both sheet actions are reached only from the block button, so circle is set when these
        // run.
        setBlocked(null, false);
    }

    @Override
    public void onBlock(ProfileActionSheet fragment, UserBean user) {
        setBlocked(null, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the circle picker started from the invite button
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The key must match the extra that the circle selector puts in its result.
            CircleBean circle = (CircleBean) data.getSerializableExtra("ouput_extra_items");
            inviteToCircle(circle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(android.R.color.transparent);
        userId = getIntent().getLongExtra("extra_uid", -1);
        circle = (CircleBean) getIntent().getSerializableExtra("extra_circle");
        Logger.debug("onCreate extra uid:" + userId);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_user);
        // Viewing one's own profile hides the bottom action bar.
        final boolean owner = getUid() == userId;
        binding.bottomLayout.setVisibility(owner ? View.GONE : View.VISIBLE);

        // ViewModelProviders.of(this) scopes all three view models to this activity, so they
        // outlive configuration changes.
        userViewModel = ViewModelProviders.of(this).get(UserProfileViewModel.class);
        blockViewModel = ViewModelProviders.of(this).get(CommentViewModel.class);
        inviteViewModel = ViewModelProviders.of(this).get(DetailViewModel.class);

        Observer<Resource<UserProfileInfo>> userObserver = new Observer<Resource<UserProfileInfo>>() {
            @Override
            public void onChanged(Resource<UserProfileInfo> resource) {
                onUserInfoChanged(resource);
            }
        };
        // The observer is bound to this activity's lifecycle, so emissions stop reaching it once
        // the activity is destroyed.
        userViewModel.getProfile().observe(this, userObserver);
        // An empty circle id is sent when the profile is opened without a circle.
        userViewModel.loadProfile(userId, circle != null ? circle.id : "");
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // The block button is only shown when the profile is opened within a circle
    private void updateBlockButton(final boolean blocked) {
        if (circle == null) {
            binding.nameText.setVisibility(View.GONE);
            return;
        }
        binding.nameText.setVisibility(View.VISIBLE);
        // The listener below captures this call's blocked value, so each call replaces the
        // previous listener to keep the click in line with the label.
        binding.nameText.setText(blocked ? "已屏蔽" : "屏蔽");
        binding.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (blocked)
                    unblockUser(v);
                else {
                    // Guards against blocking oneself before the action sheet opens.
                    if (userId == getUid()) {
                        AppContext.showLongToast("不能屏蔽自己");
                        return;
                    }
                    ProfileActionSheet sheet = ProfileActionSheet.newInstance(user);
                    sheet.show(getSupportFragmentManager(), ProfileActionSheet.class.getSimpleName());
                }
            }
        });
    }

    private void updateInviteButton(final boolean inCircle) {
        binding.titleText.setText("邀请");
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileActivity.this, CircleSelectorActivity.class);
                intent.putExtra("extra_uid", userId);
                // Request code 1 is the one onActivityResult checks before inviting.
                startActivityForResult(intent, 1);
            }
        });
    }
}
