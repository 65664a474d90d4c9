/*
 * Shows the signed-in user's profile: name, avatar, gender icon and a tab pager of their content,
 * loaded through UserProfileViewModel. onCreate starts observing the profile and requests a load.
 * Each successful result renders the header, caches the user's basic fields in preferences and
 * builds or updates the tabs. Event bus messages either redraw the header from the cached
 * preferences or start a fresh load, and refresh from child timelines also reloads.
 */
package com.sk.app.ui.profile.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.sk.app.binding.MineFragmentBinding;
import com.sk.app.image.ImageUtils;
import com.sk.app.viewmodel.Resource;
import com.sk.app.ui.main.base.TabFragment;
import com.sk.app.ui.profile.edit.MyProfileEditActivity;
import com.sk.app.ui.setting.SettingActivity;
import com.sk.app.usertabs.UserProfileInfo;
import com.sk.app.usertabs.UserProfileViewModel;
import com.sk.app.usertabs.UserTabsAdapter;
import com.sk.app.usertabs.UserTimelineFragment;
import com.sk.app.event.ProfileChangedEvent;
import com.sk.app.event.TimelineCreatedEvent;
import com.sk.app.event.TimelineDeletedEvent;
import app.prefs.PrefUtils;
import com.sk.bean.UserBean;
import com.sk.bean.UserTabBean;
import com.zquanta.android.R;

import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileFragment extends TabFragment implements UserTimelineFragment.Refreshable {
    private UserTabsAdapter tabAdapter;
    private UserProfileViewModel viewModel;
    private MineFragmentBinding binding;

    public ProfileFragment() {

    }

    @Override
    public int getBackgroundColor() {
        return android.R.color.transparent;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration comes after onCreateView, so binding is already set when the subscriber
        // methods below run.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to the fragment and outlives view recreation. LiveData delivers
        // only once the fragment is started, which is after onCreateView, so renderProfile finds
        // binding set.
        viewModel = ViewModelProviders.of(this).get(UserProfileViewModel.class);
        viewModel.getProfile().observe(this, new Observer<Resource<UserProfileInfo>>() {
            @Override
            public void onChanged(Resource<UserProfileInfo> userProfileInfoResource) {
                onProfileResource(userProfileInfoResource);
            }
        });
        // getUid() picks the user; refresh and both timeline events repeat this same call.
        viewModel.loadProfile(getUid(), "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MineFragmentBinding.inflate(inflater, container, false);
        binding.settingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SettingActivity.class);
                startActivity(intent);
            }
        });
        // A tap anywhere on the root layout opens the profile editor, except on the settings icon,
        // whose own listener handles taps on its area.
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), MyProfileEditActivity.class);
                startActivity(intent);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Clearing tabAdapter makes the first renderProfile after the view is recreated build a
        // new adapter and attach it to the new ViewPager and TabLayout.
        tabAdapter = null;
    }

    private void renderProfile(UserProfileInfo info) {
        UserBean user = info.user;
        binding.titleText.setText(user.nickname);
        ImageUtils.loadAvatarLarge(binding.avatarImage, user.avatar);

        // Gender 1 gives the female icon; any other value, such as 0 or 2, gives the male icon.
        if (user.gender == 1) {
            binding.iconImage.setImageResource(R.drawable.profile_gender_female);
        } else {
            binding.iconImage.setImageResource(R.drawable.profile_gender_male);
        }
        // Writes uid, nickname, avatar and gender to preferences; onProfileChangedEvent and
        // TimelineAdapter read these same keys.
        saveUserPrefs(user);

        List<UserTabBean> tabBeans = info.tabs;
        List<UserTabsAdapter.Tab> tabs = new ArrayList<>();
        for (int i = 0; i < tabBeans.size(); i++) {
            UserTabBean userTab = tabBeans.get(i);
            // Each tab takes its name, count, uri and params from its tab bean, together with the
            // loaded user; the third argument is passed as null.
            tabs.add(new UserTabsAdapter.Tab(userTab.name, user, null, userTab.count,
                    userTab.uri, userTab.params));
        }
        // The adapter and the TabLayout wiring are created once per view; later loads only swap
        // the tab list.
        if (tabAdapter == null) {
            tabAdapter = new UserTabsAdapter(getChildFragmentManager(), tabs);
            binding.viewPager.setAdapter(tabAdapter);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            binding.viewPager.setOffscreenPageLimit(1);
        } else {
            tabAdapter.setTabs(tabs);
        }
        // One icon per tab bean, set after the adapter is attached or given the new list so that
        // the TabLayout's tabs exist.
        for (int i = 0; i < tabBeans.size(); i++) {
            binding.tabLayout.getTabAt(i).setIcon(R.drawable.profile_tab_icon);
        }
    }

    private void onProfileResource(Resource<UserProfileInfo> profileResource) {
        Logger.log("sencode liveData onChanged:" + profileResource);
        // Loading states are skipped, and non-success results are not rendered, which leaves the
        // last rendered profile on screen.
        if (profileResource.isLoading()) {
            return;
        }
        if (profileResource.isSuccess()) {
            renderProfile(profileResource.data);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileChangedEvent(ProfileChangedEvent event) {
        Logger.log("onProfileChangedEvent " + event);
        // The header is redrawn from preferences rather than from the event, using an empty string
        // or 0 when a key is missing.
        binding.titleText.setText(PrefUtils.getString("nickname", ""));
        if(PrefUtils.getInt("gender",0)==1){
            binding.iconImage.setImageResource(R.drawable.profile_gender_female);
        }else{
            binding.iconImage.setImageResource(R.drawable.profile_gender_male);
        }
        ImageUtils.loadAvatarLarge(binding.avatarImage, PrefUtils.getString("avatar",""));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTimelineCreated(TimelineCreatedEvent event) {
        Logger.log("onEventTimelineCreated " + event);
        // Creating or deleting a post reloads the whole profile, so the tab counts are fetched
        // again.
        viewModel.loadProfile(getUid(), "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTimelineDeleted(TimelineDeletedEvent event) {
        Logger.log("onEventTimelineDeleted " + event);
        viewModel.loadProfile(getUid(), "");
    }

    @Override
    public void refresh() {
        // Called through UserTimelineFragment.Refreshable; runs the same load as onCreate.
        Logger.debug("onRefresh-------------");

        viewModel.loadProfile(getUid(), "");
    }

    // Caches the signed-in user's basic profile in preferences
    private void saveUserPrefs(UserBean userBean) {
        PrefUtils.putLong("uid", userBean.id);
        PrefUtils.putString("nickname", userBean.nickname);
        PrefUtils.putString("avatar", userBean.avatar);
        PrefUtils.putInt("gender", userBean.gender);
    }
}
