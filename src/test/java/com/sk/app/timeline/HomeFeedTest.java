/*
 * Tests the main screen's home feed and circle list through MainActivity under Robolectric. Data
 * is created through the API as Ann: circle and post create circles and moments, and startFeed
 * opens the main screen and waits for the home list to fill. tab finds a live fragment of a given
 * type, and row binds a feed row after scrolling to it. The tests compare the adapter's current
 * list with what the API holds, and check the error views, toasts, dialogs and started intents.
 */
package com.sk.app.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sk.app.binding.CircleFragmentBinding;
import com.sk.app.binding.InviteShareDialogBinding;
import com.sk.app.binding.ItemCircleBinding;
import com.sk.app.binding.TimelineItemBinding;
import com.sk.app.circle.list.CircleListAdapter;
import com.sk.app.circle.list.CircleListFragment;
import com.sk.app.ui.circle.detail.CircleDetailActivity;
import com.sk.app.ui.home.timeline.TimelineAdapter;
import com.sk.app.ui.main.MainActivity;
import com.sk.app.ui.main.widget.TabLayout;
import com.sk.app.ui.timeline.home.HomeFragment;
import com.sk.bean.CircleBean;
import com.sk.bean.TimelineBean;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import app.prefs.PrefUtils;

/** Home feed, like, delete, circle list and its invite dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private ApiService api;
    /**
     * Assigned by startFeed or by a test before tab is used; tab reads fragments from it.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.login("13800000001", "Ann");
        api = HttpManager.getInstance().getApiService();
    }

    private CircleBean circle(String name) {
        // The summary is derived from the name, for example "Hiking summary".
        return api.createCircle(name, name + " summary", "").blockingFirst().data;
    }

    private TimelineBean post(CircleBean circle, String text) {
        return api.createMoment(text, 0, "", circle.id, "", "", 0).blockingFirst().data;
    }

    /**
     * Throws instead of returning null, which is why the circle list test catches AssertionError
     * while it waits.
     */
    private <T extends Fragment> T tab(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private RecyclerView startFeed(int expected) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = tab(HomeFragment.class).getView().findViewById(R.id.recyclerView);
        // Waits for both the expected count and laid-out children, so
        // findViewHolderForAdapterPosition works straight away.
        TestSupport.await(() -> list.getAdapter().getItemCount() == expected && list.getChildCount() > 0);
        return list;
    }

    /**
     * Scrolls first because holders exist only for laid-out positions, then returns the row's
     * TimelineItemBinding.
     */
    private TimelineItemBinding row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void feedShowsBothCirclesAndLoadsMorePastTwenty() {
        CircleBean a = circle("Hiking"), b = circle("Chess");
        // Even indices go to Hiking and odd ones to Chess, 13 and 12 posts. The feed is newest
        // first, so the first page of 20 starts at "post 24".
        for (int i = 0; i < 25; i++) post(i % 2 == 0 ? a : b, "post " + i);
        RecyclerView list = startFeed(20);
        Set<String> circles = new HashSet<>();
        for (TimelineBean t : ((TimelineAdapter) list.getAdapter()).getCurrentList()) circles.add(t.circle.name);
        assertEquals(new HashSet<>(java.util.Arrays.asList("Hiking", "Chess")), circles);
        assertEquals("post 24", ((TimelineAdapter) list.getAdapter()).getCurrentList().get(0).content);

        // Scrolling to the last loaded row, 19, triggers the next page and brings the count to 25,
        // with the oldest post, "post 0", at index 24.
        list.scrollToPosition(19);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 25);
        assertEquals("post 0", ((TimelineAdapter) list.getAdapter()).getCurrentList().get(24).content);
    }

    @Test
    public void emptyFeedShowsTheEmptyLayout() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.view.View home = tab(HomeFragment.class).getView();
        // With no circles or moments, the feed shows its empty view and an empty adapter.
        TestSupport.await(() -> home.findViewById(R.id.empty_view).getVisibility() == android.view.View.VISIBLE);
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void likeThenUnlike() {
        TimelineBean moment = post(circle("Hiking"), "sunny");
        RecyclerView list = startFeed(1);

        // The like is checked in the API first and then in the adapter's item, so both the request
        // and the local update are covered.
        row(list, 0).likeLayout.performClick();
        TestSupport.await(() -> api.getMoment(moment.id).blockingFirst().data.like);
        assertEquals(1, api.getMoment(moment.id).blockingFirst().data.likeCount);
        assertEquals(1, ((TimelineAdapter) list.getAdapter()).getCurrentList().get(0).likeCount);

        // A second click unlikes, taking the count back to 0 in the API and clearing like in the
        // adapter's item.
        row(list, 0).likeLayout.performClick();
        TestSupport.await(() -> !api.getMoment(moment.id).blockingFirst().data.like);
        assertEquals(0, api.getMoment(moment.id).blockingFirst().data.likeCount);
        assertFalse(((TimelineAdapter) list.getAdapter()).getCurrentList().get(0).like);
    }

    @Test
    public void deleteAsksThenRemovesTheItem() {
        CircleBean a = circle("Hiking");
        TimelineBean kept = post(a, "keep me");
        TimelineBean gone = post(a, "delete me");
        RecyclerView list = startFeed(2);

        // Row 0 is "delete me" because the feed is newest first.
        row(list, 0).ownerLayout.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog must ask first; the delete happens only after its button is pressed.
        assertTrue(Views.withText(confirm.getWindow().getDecorView(), "确定要删除吗?") != null);
        Views.click(confirm.getWindow().getDecorView(), "确定");

        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(kept.id, ((TimelineAdapter) list.getAdapter()).getCurrentList().get(0).id);
        // After deletion, looking up the removed id returns response code 10000.
        assertEquals(10000, api.getMoment(gone.id).blockingFirst().code);
    }

    @Test
    public void circleListRebuiltHandlesEachResultOnceAndClearsItsErrorOnSuccess() {
        circle("Hiking");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).selectTab(1);
        TestSupport.await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CircleListFragment));
        CircleListFragment tab = tab(CircleListFragment.class);
        // the view is destroyed and built again while the fragment lives on
        activity.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        CircleFragmentBinding page = DataBindingUtil.getBinding(tab.getView());
        TestSupport.await(() -> page.recyclerView.getAdapter().getItemCount() == 1);

        String token = PrefUtils.getString("token", "");
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "token", "");
        // The toast count is recorded before the failing reload, so exactly one more toast shows
        // the error was handled once despite the rebuilt view.
        int shown = ShadowToast.shownToastCount();
        tab.onRefresh();
        TestSupport.await(() -> ShadowToast.shownToastCount() > shown);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals(View.VISIBLE, page.networkErrorLayout.getVisibility());

        // Restoring the token and adding a second circle makes the next reload succeed, and that
        // success must hide the error layout.
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "token", token);
        circle("Chess");
        tab.onRefresh();
        TestSupport.await(() -> page.recyclerView.getAdapter().getItemCount() == 2);
        assertNotEquals(View.VISIBLE, page.networkErrorLayout.getVisibility());
    }

    @Test
    public void circleListOpensACircleAndItsInviteShowsACode() {
        circle("Hiking");
        circle("Chess");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).selectTab(1);
        // tab throws until the circle list fragment exists, so the lambda turns that into false
        // and keeps polling; both rows must also be laid out.
        TestSupport.await(() -> {
            try {
                RecyclerView l = tab(CircleListFragment.class).getView().findViewById(R.id.recyclerView);
                return l.getAdapter().getItemCount() == 2 && l.getChildCount() == 2;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        RecyclerView list = tab(CircleListFragment.class).getView().findViewById(R.id.recyclerView);

        ItemCircleBinding first = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        first.getRoot().performClick();
        // The row click starts CircleDetailActivity, and its extra_circle must be the adapter's
        // first circle.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircleDetailActivity.class.getName(), started.getComponent().getClassName());
        CircleBean shown = ((CircleListAdapter) list.getAdapter()).getCurrentList().get(0);
        assertEquals(shown.id, ((CircleBean) started.getSerializableExtra("extra_circle")).id);

        // The invite area opens a dialog tagged "invite", and its code loads after the dialog
        // shows.
        first.inviteLayout.performClick();
        TestSupport.await(() -> activity.getSupportFragmentManager().findFragmentByTag("invite") != null);
        DialogFragment invite = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("invite");
        InviteShareDialogBinding dialog = DataBindingUtil.getBinding(invite.getView());
        // The title becomes an eight-letter upper-case code, and the description must contain it.
        TestSupport.await(() -> dialog.titleText.getText().toString().matches("[A-Z]{8}"));
        assertTrue(dialog.descText.getText().toString().contains(dialog.titleText.getText()));
        // Sharing starts a chooser, and its wrapped EXTRA_INTENT must carry the description text.
        invite.getView().findViewById(R.id.share_to_wx).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(dialog.descText.getText().toString(),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
