/*
 * Covers the message centre tab, the message list, the new-message badge and the push worker
 * scheduled by MainActivity. setUp uses the API to create messages for Ann, switching the acting
 * user with TestSupport.login. Tests then drive MainActivity or MessageListActivity and wait for
 * the screens and the API counters to agree. open and binding start an activity from an intent and
 * fetch the data binding of its content layout, which the list tests use to reach the
 * RecyclerView.
 */
package com.sk.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.sk.app.binding.ActivityMessageListBinding;
import com.sk.app.binding.FragmentMessageBinding;
import com.sk.app.ui.main.MainActivity;
import com.sk.app.ui.message.list.MessageListActivity;
import com.sk.app.ui.message.list.MessageListAdapter;
import com.sk.app.worker.PushWorker;
import com.sk.bean.CircleBean;
import com.sk.bean.MessageBean;
import com.sk.bean.TimelineBean;
import com.sk.http.ApiService;
import com.sk.http.HttpManager;
import com.sk.testing.TestSupport;
import com.sk.testing.Views;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Message centre, message list, new-message badge, push worker. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * api is ready after setUp; bob holds the id login returned, used as the target of invites.
     */
    private ApiService api;
    private long bob;

    /** Ann owns a circle with a moment; Bob joined it by code and commented (3 unread for Ann). */
    @Before
    public void setUp() {
        TestSupport.reset();
        bob = TestSupport.login("13800000002", "Bob");
        // Ann logs in after Bob so that she creates the circle and owns it.
        TestSupport.login("13800000001", "Ann");
        api = HttpManager.getInstance().getApiService();
        CircleBean circle = api.createCircle("Hiking", "trails", "").blockingFirst().data;
        TimelineBean moment = api.createMoment("summit", 0, "", circle.id, "", "", 0).blockingFirst().data;
        String code = api.createInviteCode(circle.id, "share").blockingFirst().data.code;
        TestSupport.login("13800000002", "Bob");
        // Bob joins and comments as himself, and each step can give Ann a message.
        api.joinCircle(code, circle.id).blockingFirst();
        api.commentOnMoment(moment.id, "from bob").blockingFirst();
        // Logs Ann back in so each test starts as the owner.
        TestSupport.login("13800000001", "Ann");
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        // setup() runs the activity to resumed so its views exist on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends ViewDataBinding> T binding(Activity activity) {
        // The content frame's first child is the inflated layout; the unchecked generic lets the
        // caller choose the binding type.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Ann invites Bob to the circle; Bob opens his invite messages, which offer "同意". */
    private ActivityMessageListBinding invitesOfBob(CircleBean circle) {
        // The invite is sent as Ann, who is still current, and the login switch then lets Bob read
        // it.
        api.inviteUserToCircle(circle.id, bob).blockingFirst();
        TestSupport.login("13800000002", "Bob");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class).putExtra("type", 5);
        ActivityMessageListBinding rows = binding(open(intent, MessageListActivity.class));
        // The list loads asynchronously, so the test waits until an agree button is bound before
        // returning.
        TestSupport.await(() -> Views.withText(rows.recyclerView, "同意") != null);
        return rows;
    }

    @Test
    public void commentShowsInTheCentreWithItsCounterAndOpeningItMarksItRead() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is found by its visible label, not by id.
        Views.click(main.getWindow().getDecorView(), "消息");
        TestSupport.await(() -> main.getSupportFragmentManager().findFragmentByTag(MessageFragment.class.getName()) != null);
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(MessageFragment.class.getName());
        TestSupport.await(() -> tab.getView() != null);
        FragmentMessageBinding centre = DataBindingUtil.getBinding(tab.getView());
        // The counters fill in after the counts load; the comment counter and the circle counter
        // each show 1.
        TestSupport.await(() -> "1".contentEquals(centre.commentNewsText.getText()));
        assertEquals("1", centre.quanNewsText.getText().toString());

        centre.commentLayout.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The comment area opens the list with type 1.
        assertEquals(1, intent.getIntExtra("type", 0));
        MessageListActivity list = open(intent, MessageListActivity.class);
        ActivityMessageListBinding rows = binding(list);
        TestSupport.await(() -> rows.recyclerView.findViewHolderForAdapterPosition(0) != null);
        rows.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Opening a row must mark its comment message read, so the test polls the API until the
        // comment count drops to 0.
        TestSupport.await(() -> api.getNewMessageCount().blockingFirst().data.get("comment") == 0);
    }

    @Test
    public void agreeingToAnInviteMessageJoinsTheCircle() {
        CircleBean second = api.createCircle("Books", "reading", "").blockingFirst().data;
        ActivityMessageListBinding rows = invitesOfBob(second);
        // Agreeing shows a toast, removes the row from the list and makes Bob a member.
        Views.withText(rows.recyclerView, "同意").performClick();
        TestSupport.await(() -> "已同意".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows.recyclerView.getAdapter().getItemCount());
        boolean member = false;
        for (CircleBean mine : api.getMyCircles("").blockingFirst().data) {
            // The loop ORs the flags together, so one matching id among Bob's circles is enough.
            member |= mine.id.equals(second.id);
        }
        assertTrue(member);
    }

    @Test
    public void anInviteRowReboundToAnotherStateOffersNoAgree() {
        ActivityMessageListBinding rows = invitesOfBob(api.createCircle("Books", "reading", "").blockingFirst().data);
        // Fresh copies are fetched as Bob, and the first gets status 1 before being handed back to
        // the adapter. The rebound row must drop its agree button, so the button has to follow the
        // message's status rather than what the old view showed.
        List<MessageBean> invites = api.getMessages(5).blockingFirst().data;
        invites.get(0).status = 1;
        ((MessageListAdapter) rows.recyclerView.getAdapter()).replaceMessages(invites);
        // replaceMessages applies its changes later, so the test waits until no adapter updates
        // are pending before searching.
        TestSupport.await(() -> !rows.recyclerView.hasPendingAdapterUpdates());
        assertNull(Views.withText(rows.recyclerView, "同意"));
    }

    @Test
    public void polledCountersSumIntoTheMessageTabBadge() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The badge is the second child of the parent of the tab label.
        View badge = ((ViewGroup) Views.withText(main.getWindow().getDecorView(), "消息").getParent()).getChildAt(1);
        TestSupport.await(() -> badge.getVisibility() == View.VISIBLE);
        StringBuilder ids = new StringBuilder();
        // Builds a bracketed id list: the first id gets "[" and later ones get ",", and the
        // closing bracket is added in the call. Ids 4 and 7 give "[4,7]".
        for (MessageBean message : api.getMessages(0).blockingFirst().data) {
            ids.append(ids.length() == 0 ? "[" : ",").append(message.id);
        }
        api.markMessagesRead(ids + "]").blockingFirst();
        // Polling is restarted so the badge reflects the read messages without waiting for the
        // next scheduled poll.
        ViewModelProviders.of(main).get(MessageViewModel.class).startPolling();
        TestSupport.await(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void mainScreenRunsThePushWorkerOnceWhichSucceedsWithItsOutput() throws Exception {
        // Starting the main screen is all it takes to enqueue the unique work named "push".
        Robolectric.buildActivity(MainActivity.class).setup();
        List<WorkInfo> works = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("push").get();
        // Exactly one entry under the unique name shows the work was not enqueued twice; it must
        // have succeeded and returned a "key" output of "111".
        assertEquals(1, works.size());
        assertTrue(works.get(0).getTags().contains(PushWorker.class.getName()));
        assertEquals(WorkInfo.State.SUCCEEDED, works.get(0).getState());
        assertEquals(new Data.Builder().putString("key", "111").build(), works.get(0).getOutputData());
    }
}
