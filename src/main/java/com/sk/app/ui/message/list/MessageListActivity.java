/*
 * Shows one category of messages, chosen by the type and title extras of the launching intent, in
 * a pull-to-refresh list. onCreate builds the adapter and registers observers on
 * MessageViewModel's load state and message list, and only then starts the first load. Those
 * observers drive the spinner, error and empty layouts and feed rows to MessageListAdapter. Row
 * taps come back through the adapter's listener interface: invite and agree requests go to
 * DetailViewModel, while marking read and removing go to MessageViewModel. Each request's LiveData
 * observer detaches itself once it has handled a result.
 */
package com.sk.app.ui.message.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sk.app.AppContext;
import com.sk.app.base.BaseActivity;
import com.sk.app.binding.ActivityMessageListBinding;
import com.sk.app.viewmodel.DetailViewModel;
import com.sk.app.viewmodel.Resource;
import com.sk.app.comment.CommentDialog;
import com.sk.app.message.MessageViewModel;
import com.sk.app.ui.profile.user.ProfileActivity;
import com.sk.bean.CircleBean;
import com.sk.bean.MessageBean;
import com.zquanta.android.R;

import java.util.ArrayList;

import org.json.JSONArray;

import app.log.Logger;
import core.state.LoadState;

public class MessageListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, MessageListAdapter.OnMessageActionListener {
    private String title;
    /**
     * Message category from the launching intent, passed unchanged to every load; it is 0 when the
     * extra is absent.
     */
    private int type;
    private MessageListAdapter adapter;
    private MessageViewModel messageViewModel;
    private ActivityMessageListBinding binding;
    /**
     * Runs the invite and agree requests; obtained through ViewModelProviders, so the same
     * instance is kept across configuration changes.
     */
    private DetailViewModel inviteViewModel;

    /**
     * Sole entry for loading the list, used by the first start, pull-to-refresh and the retry
     * button; results arrive only through the observers registered in onCreate.
     */
    private void loadMessages() {
        messageViewModel.loadMessages(type);
    }

    /**
     * Serializes the ids into a JSON array string for markMessagesRead; for example, id 42 gives
     * "[42]", ids 3 and 7 give "[3,7]", and no ids give "[]".
     */
    private String toJsonArray(long... ids) {
        JSONArray array = new JSONArray();
        for (long id : ids) {
            array.put(id);
        }
        return array.toString();
    }

    @Override
    public void onCircleClick(View itemView, long uid, CircleBean circle) {
        // Circle taps are only logged; no screen is opened.
        Logger.d("onCircleClickDelegate uid:" + uid + " " + circle);
    }

    @Override
    public void onInviteClick(View itemView, long uid, CircleBean circle) {
        Logger.d("onInviteClickDelegate uid:" + uid + " " + circle);
        showLoading("");
        LiveData<Resource<String>> liveData = inviteViewModel.inviteUser(uid, circle.id);
        liveData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(@Nullable Resource<String> resource) {
                // Each call returns a new LiveData, and this observer detaches at its first value,
                // so it handles one emission and does not stay attached to the activity.
                liveData.removeObservers(MessageListActivity.this);
                dismissLoading();
                AppContext.showLongToast(resource.isSuccess() ? "已邀请" : resource.error.message);
            }
        });
    }

    @Override
    public void onAgreeClick(View itemView, MessageBean message) {
        showLoading("");
        LiveData<Resource<String>> liveData = inviteViewModel.agreeInvite(message.id);
        liveData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(@Nullable Resource<String> resource) {
                liveData.removeObservers(MessageListActivity.this);
                dismissLoading();
                if (resource.isSuccess()) {
                    AppContext.showLongToast("已同意");
                    // On success the accepted invite is dropped from the view model's list instead
                    // of reloading the whole list.
                    messageViewModel.removeMessage(message.id);
                } else {
                    AppContext.showLongToast(resource.error.message);
                }
            }
        });
    }

    @Override
    public void onProfileClick(View itemView, long uid, CircleBean circle) {
        Intent intent = new Intent(this, ProfileActivity.class);
        // The profile screen receives the tapped user and circle under extra_uid and extra_circle.
        intent.putExtra("extra_uid", uid);
        intent.putExtra("extra_circle", circle);
        startActivity(intent);
    }

    @Override
    public void onItemClick(View itemView, MessageBean message) {
        // Already-read messages skip the server call entirely.
        if (message.isRead()) {
            return;
        }
        // Mark the message as read on the server, then update the list locally
        LiveData<Resource<Object>> liveData = messageViewModel.markMessagesRead(toJsonArray(message.id));
        liveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(@Nullable Resource<Object> resource) {
                Logger.d("read message onChanged " + resource);
                // Loading values are skipped, so the observer stays attached until a success or
                // error arrives.
                if (resource.isLoading()) {
                    return;
                }
                liveData.removeObservers(MessageListActivity.this);
                dismissLoading();
                if (resource.isSuccess()) {
                    // The adapter's list holds this same MessageBean object, so setting the flag
                    // and notifying redraws the row without reloading.
                    message.readFlag = 1;
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onMomentClick(View itemView, MessageBean message) {
        // Opens the comment sheet for the message's moment, read from message.extra.moment.
        CommentDialog.newInstance(message.extra.moment).show(getSupportFragmentManager(), CommentDialog.class.getSimpleName());
    }

    @Override
    public void onRefresh() {
        loadMessages();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the launcher passes no type; the title may be null.
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
        setStatusBarColor(R.color.status_color_default);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_list);
        binding.toolbar.setTitle(title);
        binding.refreshLayout.setOnRefreshListener(this);
        // Retry hides the error layout before reloading; the layout reappears only if another
        // error arrives while the list is still empty.
        binding.networkErrorLayout.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.networkErrorLayout.setVisibility(View.GONE);
                loadMessages();
            }
        });
        // The adapter is attached before the observers are registered, because the list observer
        // writes into it.
        adapter = new MessageListAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        inviteViewModel = ViewModelProviders.of(this).get(DetailViewModel.class);
        messageViewModel = ViewModelProviders.of(this).get(MessageViewModel.class);
        messageViewModel.loadState.observe(this, new Observer<LoadState>() {
            @Override
            public void onChanged(@Nullable LoadState state) {
                // The spinner follows LOADING only; the error layout is shown only when an error
                // comes with no rows, so a failed refresh keeps the rows already shown.
                if (state == LoadState.LOADING) {
                    binding.refreshLayout.setRefreshing(true);
                } else {
                    binding.refreshLayout.setRefreshing(false);
                    if (state == LoadState.ERROR && adapter.getItemCount() == 0) {
                        binding.networkErrorLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        messageViewModel.messageList.observe(this, new Observer<ArrayList<MessageBean>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MessageBean> messages) {
                Logger.d("timelines onChanged " + messages.size());
                adapter.replaceMessages(messages);
                // An empty result shows the empty layout, and the refresh layout is made INVISIBLE
                // rather than GONE, so it keeps its space.
                if (messages.size() == 0) {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.refreshLayout.setVisibility(View.INVISIBLE);
                } else {
                    binding.emptyLayout.setVisibility(View.INVISIBLE);
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // The first load runs last, after both observers are registered.
        loadMessages();
    }
}
