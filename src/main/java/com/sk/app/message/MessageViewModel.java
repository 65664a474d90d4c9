/*
 * View model behind the message screens. startPolling keeps newMessageCount fed from the server
 * every 30 seconds, loadMessages fills messageList for one category while loadState tracks it, and
 * markMessagesRead returns a new LiveData on each call. removeMessage edits the shown list in
 * place. All subscriptions live in one CompositeDisposable that is disposed when the view model is
 * cleared, and every result is set on the main thread.
 */
package com.sk.app.message;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.service.MessageService;

import com.sk.app.viewmodel.Resource;
import com.sk.bean.MessageBean;
import com.sk.bean.NewMessageCountBean;
import com.sk.http.HttpManager;

import core.state.LoadState;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Messages for the message tab and list: the unread counters, polled for the main screen's badge,
 * and one category's messages with their load state.
 */
public class MessageViewModel extends AndroidViewModel {
    private static final long POLL_SECONDS = 30;

    public final MutableLiveData<Resource<NewMessageCountBean>> newMessageCount = new MutableLiveData<>();
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<MessageBean>> messageList = new MutableLiveData<>();

    private final MessageService repository;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The current poll subscription, kept so that the next startPolling call can remove it.
     */
    private Disposable polling;

    public MessageViewModel(Application application) {
        super(application);
        repository = MessageService.getInstance(HttpManager.getInstance().getApiService());
    }

    /**
     * Fetches the counters now and then every POLL_SECONDS; a new call restarts the polling. A
     * failed fetch is posted as an error Resource and the polling goes on.
     */
    public void startPolling() {
        if (polling != null) {
            // CompositeDisposable.remove also disposes the old poll, so only one interval runs at
            // a time.
            disposables.remove(polling);
        }
        // interval(0, ...) ticks at once and then every 30 seconds. onBackpressureDrop drops ticks
        // that arrive while concatMap is still waiting on a fetch, so fetches never queue up.
        // onErrorReturn turns a failed fetch into an error Resource inside concatMap, so the
        // interval stream itself never errors and keeps ticking.
        polling = Flowable.interval(0, POLL_SECONDS, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .concatMap(tick -> repository.getNewMessageCount().subscribeOn(Schedulers.io())
                        .onErrorReturn(throwable -> Resource.<NewMessageCountBean>fromThrowable(null, throwable)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newMessageCount::setValue);
        disposables.add(polling);
    }

    public void loadMessages(int type) {
        // LOADING is set on the caller's thread before the request starts, so the caller must be
        // on the main thread, since setValue rejects other threads.
        loadState.setValue(LoadState.LOADING);
        disposables.add(repository.getMessages(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resource -> {
                    if (resource.isSuccess()) {
                        messageList.setValue(resource.data);
                        loadState.setValue(LoadState.DONE);
                    } else {
                        // A non-success Resource and a thrown error both end in ERROR; messageList
                        // then keeps its previous value.
                        loadState.setValue(LoadState.ERROR);
                    }
                }, throwable -> loadState.setValue(LoadState.ERROR)));
    }

    /**
     * Marks the messages whose ids the JSON array holds as read, e.g. "[12]". The LiveData starts
     * with a loading value.
     */
    public LiveData<Resource<Object>> markMessagesRead(String idsJson) {
        MutableLiveData<Resource<Object>> result = new MutableLiveData<>();
        // Observers attached after this call see the loading value first, then either the server's
        // Resource or an error built from the throwable.
        result.setValue(Resource.loading(null));
        disposables.add(repository.markMessageRead(idsJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::setValue,
                        throwable -> result.setValue(Resource.fromThrowable(null, throwable))));
        return result;
    }

    /**
     * Drops the message from the shown list, e.g. an invite just agreed to.
     */
    public void removeMessage(long id) {
        // The list is changed in place and the same instance is set again, which still notifies
        // observers. Only the first message with the id is removed, and an id not found leaves the
        // list as it was.
        ArrayList<MessageBean> messages = messageList.getValue();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).id == id) {
                messages.remove(i);
                break;
            }
        }
        messageList.setValue(messages);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing the composite also stops the poll and any pending loads, and anything added to
        // it afterwards is disposed at once.
        disposables.dispose();
    }
}
