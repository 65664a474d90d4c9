/*
 * Exercises the moment, comment, circle and profile screens under Robolectric against the
 * ApiService that HttpManager hands out. setUp builds one shared scenario through direct API
 * calls. The API acts as whichever user logged in last, so TestSupport.login is called again each
 * time the acting user must change. Each test launches an activity through start, waits on its
 * views with TestSupport.await, and then reaches into data-binding objects and RecyclerView
 * holders through binding, row and grid to click rows and read text. Assertions check both the
 * screen and the state the API reports afterwards, so a UI change that never reaches the server is
 * caught.
 */
package com.sk.app.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sk.app.binding.ListItemCommentBinding;
import com.sk.app.binding.CommentFragmentBinding;
import com.sk.app.binding.DialogCommentDeleteBinding;
import com.sk.app.binding.StatusLayoutBinding;
import com.sk.app.binding.TimelineItemBinding;
import com.sk.app.binding.UserTimelineBinding;
import com.sk.app.ui.circle.detail.CircleDetailActivity;
import com.sk.app.ui.profile.sheet.ProfileActionSheet;
import com.sk.app.ui.profile.user.ProfileActivity;
import com.sk.app.ui.timeline.detail.TimelineDetailActivity;
import com.sk.app.ui.timeline.list.TimelineActivity;
import com.sk.app.ui.timeline.user.UserTimelineActivity;
import com.sk.app.usertabs.UserTimelineFragment;
import com.sk.app.usertabs.timeline.TimelineAdapter;
import com.sk.bean.CircleBean;
import com.sk.bean.CommentBean;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.prefs.PrefUtils;

/** Circle timeline, moment detail, comments, circle home, another user's profile. */
@RunWith(RobolectricTestRunner.class)
public class MomentsAndProfilesTest {
    /**
     * Set in setUp: ann and bob hold the ids login returns, and circle and moment belong to Ann.
     */
    private ApiService api;
    private long ann, bob;
    private CircleBean circle;
    private TimelineBean moment;

    /** Ann owns a circle with a moment; Bob joined it by an invite code and commented. */
    @Before
    public void setUp() {
        // Reset runs before any login so that users, circles and comments from an earlier test
        // cannot change the counts asserted here.
        TestSupport.reset();
        // Bob's id is only kept so that tests can open his profile through extra_uid.
        bob = TestSupport.login("13800000002", "Bob");
        ann = TestSupport.login("13800000001", "Ann");
        api = HttpManager.getInstance().getApiService();
        // Both the circle and the moment are created while Ann is the current user, so she owns
        // them and is the circle's admin.
        circle = api.createCircle("Hiking", "trails", "").blockingFirst().data;
        moment = api.createMoment("summit", 0, "", circle.id, "", "", 0).blockingFirst().data;
        // The invite code is issued to the owner and then redeemed by Bob after the login switch;
        // joining first makes his comment a member's comment.
        String code = api.createInviteCode(circle.id, "share").blockingFirst().data.code;
        TestSupport.login("13800000002", "Bob");
        api.joinCircle(code, circle.id).blockingFirst();
        // This leaves exactly one top-level comment, which the first await in
        // commentReplyAndDeleteOwnComment counts on.
        api.commentOnMoment(moment.id, "from bob").blockingFirst();
        // Ann is logged in again last, so every test begins as the owner.
        TestSupport.login("13800000001", "Ann");
    }

    /**
     * Puts one Serializable extra under the given key and adds extra_uid only when uid is
     * non-zero, so 0 means no user. setup() drives the activity through create, start and resume,
     * so its views exist when it returns.
     */
    private <T extends Activity> T start(Class<T> type, String key, java.io.Serializable value, long uid) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
        intent.putExtra(key, value);
        if (uid != 0) intent.putExtra("extra_uid", uid);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The first child of the content frame is the layout set as content view. The generic return
     * is unchecked, so a wrong binding type fails only with a ClassCastException at the caller's
     * assignment.
     */
    private static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Reads comments from the API, not the adapter, so the assertions see what was persisted; the
     * nested data.data unwraps the response and then its page.
     */
    private List<CommentBean> comments() {
        return api.getMomentComments(moment.id).blockingFirst().data.data;
    }

    /**
     * RecyclerView only creates holders for laid-out positions, so it scrolls first and waits
     * until the holder at that position exists before returning its view.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void commentReplyAndDeleteOwnComment() {
        TimelineDetailActivity detail = start(TimelineDetailActivity.class, "extra_timeline", moment, 0);
        StatusLayoutBinding page = binding(detail);
        // The content stub inflates only after the moment has loaded, so its binding stays null
        // until then.
        TestSupport.await(() -> page.contentLayoutStub.getBinding() != null);
        ((TimelineItemBinding) page.contentLayoutStub.getBinding()).commentLayout.performClick();
        TestSupport.await(() -> detail.getSupportFragmentManager().findFragmentByTag("CommentDialog") != null);
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("CommentDialog");
        CommentFragmentBinding sheet = DataBindingUtil.getBinding(dialog.getView());
        // One row is Bob's comment from setUp.
        TestSupport.await(() -> sheet.recyclerView.getAdapter().getItemCount() == 1);
        ListItemCommentBinding bobsRow = DataBindingUtil.getBinding(row(sheet.recyclerView, 0));
        assertEquals("Bob", bobsRow.nameText.getText().toString());
        assertEquals("from bob", bobsRow.contentText.getText().toString());

        // Bob's comment offers no actions to Ann
        assertTrue(!row(sheet.recyclerView, 0).performLongClick());
        sheet.editText.setText("nice");
        sheet.sendButton.performClick();
        // Ann's top-level "nice" adds the second row.
        TestSupport.await(() -> sheet.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("评论发布成功", ShadowToast.getTextOfLatestToast());

        // Clicking a row makes its author the reply target, and the hint names that author.
        row(sheet.recyclerView, 0).performClick();
        assertEquals("回复:Bob", sheet.editText.getHint().toString());
        sheet.editText.setText("thanks");
        sheet.sendButton.performClick();
        // Replies show as rows right after their parent, which is why row 1 is Ann's reply
        // "thanks" in the next step.
        TestSupport.await(() -> sheet.recyclerView.getAdapter().getItemCount() == 3);
        CommentBean bobs = comments().get(0);
        assertEquals("thanks", bobs.subComments.get(0).content);
        // a reply to a reply goes under the same top-level comment
        row(sheet.recyclerView, 1).performClick();
        assertEquals("回复:Ann", sheet.editText.getHint().toString());
        sheet.editText.setText("again");
        sheet.sendButton.performClick();
        TestSupport.await(() -> sheet.recyclerView.getAdapter().getItemCount() == 4);
        assertEquals(2, comments().get(0).subComments.size());

        // The rows are Bob, "thanks", "again" and "nice" when the API lists "nice" second, which
        // puts Ann's own top-level comment at row 3. When "nice" comes first instead, it sits at
        // row 0.
        int mine = "nice".equals(comments().get(1).content) ? 3 : 0;
        // On her own comment the long click is consumed and opens the action dialog as a child
        // fragment of the comment dialog.
        assertTrue(row(sheet.recyclerView, mine).performLongClick());
        TestSupport.await(() -> dialog.getChildFragmentManager().findFragmentByTag("CommentActionDialog") != null);
        DialogFragment actions = (DialogFragment) dialog.getChildFragmentManager().findFragmentByTag("CommentActionDialog");
        ((DialogCommentDeleteBinding) DataBindingUtil.getBinding(actions.getView())).deleteText.performClick();
        // Deleting "nice" removes one row, from 4 to 3, and the API then holds only Bob's
        // top-level comment.
        TestSupport.await(() -> sheet.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals(1, comments().size());
    }

    @Test
    public void deletedMomentShowsTheDeletedLayout() {
        // The moment is gone before the screen loads it, so the first load already meets the
        // deleted case.
        api.deleteMoment(moment.id).blockingFirst();
        StatusLayoutBinding page = binding(start(TimelineDetailActivity.class, "extra_timeline", moment, 0));
        TestSupport.await(() -> page.deletedLayout.getVisibility() == View.VISIBLE);
        // The deleted state must be told apart from a network failure, and the content stub must
        // never inflate.
        assertTrue(page.networkErrorLayout.getVisibility() != View.VISIBLE);
        assertNull(page.contentLayoutStub.getBinding());
    }

    @Test
    public void blockAndUnblockAnotherMemberButNotMyself() {
        // Ann, still logged in, opens Bob's profile in the shared circle.
        FragmentActivity profile = start(ProfileActivity.class, "extra_circle", circle, bob);
        TextView block = profile.findViewById(R.id.block_textview);
        // The block label arrives with the loaded profile, so the test waits for the unblocked
        // label before clicking.
        TestSupport.await(() -> "屏蔽".contentEquals(block.getText()));
        // When not blocked, a click opens the action sheet instead of blocking at once.
        block.performClick();
        TestSupport.await(() -> profile.getSupportFragmentManager().findFragmentByTag("ProfileActionSheet") != null);
        ((DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("ProfileActionSheet"))
                .getView().findViewById(R.id.block).performClick();
        TestSupport.await(() -> "已屏蔽".contentEquals(block.getText()));
        assertEquals("已屏蔽", ShadowToast.getTextOfLatestToast());

        // When already blocked, a click unblocks directly, with no sheet.
        block.performClick();
        TestSupport.await(() -> "屏蔽".contentEquals(block.getText()));
        assertEquals("已取消屏蔽", ShadowToast.getTextOfLatestToast());

        // Opening Ann's own profile takes the self case.
        FragmentActivity mine = start(ProfileActivity.class, "extra_circle", circle, ann);
        TextView self = mine.findViewById(R.id.block_textview);
        TestSupport.await(() -> "屏蔽".contentEquals(self.getText()));
        self.performClick();
        assertEquals("不能屏蔽自己", ShadowToast.getTextOfLatestToast());
        // The sheet is looked up by the class's simple name, the same tag used above, so null
        // proves the sheet was never shown for oneself.
        assertNull(mine.getSupportFragmentManager().findFragmentByTag(ProfileActionSheet.class.getSimpleName()));
    }

    @Test
    public void profileTabOpensItsMomentsFullScreen() {
        // A second moment gives Ann two moments in the circle, so position 1 exists in her profile
        // grid.
        api.createMoment("ridge", 0, "", circle.id, "", "", 0).blockingFirst();
        FragmentActivity profile = start(ProfileActivity.class, "extra_circle", circle, ann);
        // grid returns null until the tab fragment has a view, so that check must come before the
        // adapter is read.
        TestSupport.await(() -> grid(profile) != null && grid(profile).getAdapter().getItemCount() == 2);
        row(grid(profile), 1).performClick();
        // Robolectric records the started intent instead of launching it; it carries the clicked
        // position 1.
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(UserTimelineActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("extra_position", -1));

        // This moment is added after the intent was captured. The full screen first shows 2 rows
        // although the API already holds 3, and only onRefresh brings in the third.
        api.createMoment("valley", 0, "", circle.id, "", "", 0).blockingFirst();
        UserTimelineActivity full = Robolectric.buildActivity(UserTimelineActivity.class, next).setup().get();
        RecyclerView list = full.findViewById(R.id.recyclerView);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        full.onRefresh();
        TestSupport.await(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void emptyProfileTabHidesItsErrorViewOnceAReloadSucceeds() {
        // A fresh circle with no moments makes Ann's tab start on its empty layout.
        CircleBean chess = api.createCircle("Chess", "moves", "").blockingFirst().data;
        FragmentActivity profile = start(ProfileActivity.class, "extra_circle", chess, ann);
        TestSupport.await(() -> grid(profile) != null);
        UserTimelineBinding page = DataBindingUtil.findBinding(grid(profile));
        TestSupport.await(() -> page.emptyLayout.getVisibility() == View.VISIBLE);
        // The tab fragment is found as the one whose view is the binding's root, so onRefresh can
        // be called on it directly.
        UserTimelineFragment tab = null;
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (f.getView() == page.getRoot()) tab = (UserTimelineFragment) f;
        }
        // The token is saved and then cleared so the next reload fails and shows the network
        // error; it is restored afterwards.
        String token = PrefUtils.getString("token", "");
        PrefUtils.putString(profile, "token", "");
        tab.onRefresh();
        TestSupport.await(() -> page.networkErrorLayout.getVisibility() == View.VISIBLE);

        // With the token back and one moment present, a successful reload must both fill the list
        // and hide the error left by the failed one.
        PrefUtils.putString(profile, "token", token);
        api.createMoment("opening", 0, "", chess.id, "", "", 0).blockingFirst();
        tab.onRefresh();
        TestSupport.await(() -> page.recyclerView.getAdapter().getItemCount() == 1);
        assertTrue(page.networkErrorLayout.getVisibility() != View.VISIBLE);
        // the grid's own list handed back in keeps its rows
        TimelineAdapter grid = (TimelineAdapter) page.recyclerView.getAdapter();
        // Handing the adapter's own list back to it must leave its single row in place rather than
        // emptying it.
        grid.setItems(grid.getItems());
        assertEquals(1, grid.getItemCount());
    }

    /**
     * Returns the recycler of the first UserTimelineFragment that has a view, and null before
     * that, so callers poll it through await.
     */
    private static RecyclerView grid(FragmentActivity profile) {
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserTimelineFragment && f.getView() != null) {
                return ((UserTimelineBinding) DataBindingUtil.getBinding(f.getView())).recyclerView;
            }
        }
        return null;
    }

    @Test
    public void circleTimelineAndCircleHome() {
        // A moment in another circle must not appear here, so the expected 2 are "summit" and
        // "ridge".
        CircleBean other = api.createCircle("Chess", "moves", "").blockingFirst().data;
        api.createMoment("elsewhere", 0, "", other.id, "", "", 0).blockingFirst();
        api.createMoment("ridge", 0, "", circle.id, "", "", 0).blockingFirst();
        TimelineActivity timeline = start(TimelineActivity.class, "extra_circle", circle, 0);
        RecyclerView list = timeline.findViewById(R.id.recyclerView);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 2);

        Activity home = start(CircleDetailActivity.class, "extra_circle", circle, 0);
        TestSupport.await(() -> home.findViewById(R.id.name_text) != null
                && "Hiking".contentEquals(((TextView) home.findViewById(R.id.name_text)).getText()));
        // two members, the add tile and, for the admin, the remove tile
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // the admin may leave only when alone in the circle
        assertEquals(View.INVISIBLE, home.findViewById(R.id.exit_button).getVisibility());

        // a member gets no remove tile and may always leave
        TestSupport.login("13800000002", "Bob");
        // As Bob the member list has 3 tiles: the two members and the add tile.
        Activity member = start(CircleDetailActivity.class, "extra_circle", circle, 0);
        TestSupport.await(() -> member.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) member.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, member.findViewById(R.id.exit_button).getVisibility());
    }

    @Test
    public void deletingTheOnlyMomentOfACircleClosesItsTimeline() {
        // The circle holds only the moment from setUp, so the list starts with one row.
        TimelineActivity timeline = start(TimelineActivity.class, "extra_circle", circle, 0);
        RecyclerView list = timeline.findViewById(R.id.recyclerView);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        ((TimelineItemBinding) DataBindingUtil.getBinding(row(list, 0))).ownerLayout.performClick();
        // Clicking the owner area opens a confirm dialog; pressing its button labelled "确定"
        // deletes the moment.
        Views.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Once the last moment is gone the timeline finishes itself, so the test waits on
        // isFinishing and then checks the toast.
        TestSupport.await(timeline::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
