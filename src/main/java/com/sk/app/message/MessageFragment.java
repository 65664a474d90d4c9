/*
 * Tab fragment showing the unread counters of the message categories. The counters come from a
 * view model scoped to the hosting activity. Resuming, being shown as a tab and pull-to-refresh
 * all call startPolling, which restarts the poll with an immediate fetch. Each result stops the
 * refresh spinner and, when it succeeds, updates the counters; each row opens the message list for
 * its type.
 */
package com.sk.app.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.sk.app.binding.FragmentMessageBinding;
import com.sk.app.ui.main.base.TabFragment;
import com.sk.app.ui.message.list.MessageListActivity;
import com.sk.bean.NewMessageCountBean;

/**
 * The message tab: one row per message category with its unread counter; a row opens that
 * category's MessageListActivity. The counters come from the activity's MessageViewModel, the one
 * that drives the tab badge.
 */
public class MessageFragment extends TabFragment {
    private FragmentMessageBinding binding;
    private MessageViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity() scopes the view model to the activity, so this fragment and the
        // activity share one poll and one newMessageCount.
        viewModel = ViewModelProviders.of(requireActivity()).get(MessageViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMessageBinding.inflate(inflater, container, false);
        binding.toolbar.setTitle("消息");
        // Types as MessageListAdapter lays them out: 1 comment, 2 like, 3 quan, 4 circle, 5 invite
        openListOnClick(binding.commentLayout, 1, binding.commentText);
        openListOnClick(binding.likeLayout, 2, binding.likeText);
        openListOnClick(binding.timelineLayout, 3, binding.timelineText);
        openListOnClick(binding.circleLayout, 4, binding.circleText);
        // The invite row passes item_title, so its list screen is titled with that view's text.
        openListOnClick(binding.inviteLayout, 5, binding.itemTitle);
        binding.refreshLayout.setOnRefreshListener(() -> viewModel.startPolling());
        // Observed with the view lifecycle, so the observer goes away with the view and the
        // binding it touches.
        viewModel.newMessageCount.observe(getViewLifecycleOwner(), resource -> {
            // The spinner is stopped on every value, failed ones included, because each refresh
            // triggers a fetch.
            binding.refreshLayout.setRefreshing(false);
            if (resource.isSuccess()) {
                showCounts(resource.data);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // startPolling disposes the previous poll, so repeated calls from resume, tab switches and
        // refreshes never leave two polls running.
        viewModel.startPolling();
    }

    @Override
    public void onFragmentShown(Bundle bundle) {
        viewModel.startPolling();
    }

    private void openListOnClick(View row, int type, TextView titleView) {
        row.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), MessageListActivity.class);
            intent.putExtra("type", type);
            // The title is read at click time from the row's TextView, so the list screen shows
            // whatever the row says at that moment.
            intent.putExtra("title", titleView.getText().toString());
            startActivity(intent);
        });
    }

    private void showCounts(NewMessageCountBean counts) {
        // The timeline row's counter view is circle_news_text and the circle row's quan_news_text.
        showCount(binding.commentNewsText, count(counts, "comment"));
        showCount(binding.likeNewsText, count(counts, "like"));
        showCount(binding.circleNewsText, count(counts, "timeline"));
        showCount(binding.quanNewsText, count(counts, "circle"));
        // Invites show only a dot: any count above 0 makes inviteImage visible, with no number.
        binding.inviteImage.setVisibility(count(counts, "invite") > 0 ? View.VISIBLE : View.GONE);
    }

    private static int count(NewMessageCountBean counts, String key) {
        Integer count = counts.get(key);
        // A key missing from the response counts as 0, which hides that counter.
        return count == null ? 0 : count;
    }

    private static void showCount(TextView view, int count) {
        view.setText(String.valueOf(count));
        // The text is set even for 0, but the view is then hidden; for example, 3 shows "3" and 0
        // shows nothing.
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
