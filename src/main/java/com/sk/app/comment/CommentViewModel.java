/*
 * Wraps each CommentService call in RxJava: the request runs on the IO scheduler, and its result
 * is written with setValue on the main thread into LiveData that CommentDialog observes. Loading,
 * posting and replying first set a loading Resource on a long-lived LiveData field. deleteComment
 * instead returns a new LiveData for each call. Stream errors are turned into a Resource through
 * Resource.fromThrowable, so observers get a Resource value instead of an uncaught error.
 */
package com.sk.app.comment;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.service.CommentService;

import com.sk.app.viewmodel.Resource;
import com.sk.bean.CommentBean;
import com.sk.bean.CommentsBean;
import com.sk.http.HttpManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommentViewModel extends AndroidViewModel {
    private CommentService repository;

    private MutableLiveData<Resource<CommentsBean>> commentsLiveData = new MutableLiveData<>();

    private MutableLiveData<Resource<CommentBean>> newCommentLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<CommentBean>> replyLiveData = new MutableLiveData<>();
    public CommentViewModel(Application application) {
        super(application);
        // The service is built once per ViewModel from the shared HTTP API service and used by all
        // requests below.
        repository = CommentService.getInstance(HttpManager.getInstance().getApiService());
    }

    /**
     * The returned LiveData gets no loading value first, so the first value an observer sees is
     * the outcome of the delete.
     */
    public LiveData<Resource<String>> deleteComment(long commentId) {
        final MutableLiveData<Resource<String>> result = new MutableLiveData<>();
        repository.deleteComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stringResource -> result.setValue(stringResource),
                        throwable -> result.setValue(Resource.fromThrowable(null, throwable)));
        return result;
    }

    /**
     * CommentDialog passes the parent comment's id as replyId and the replied-to user's uid as
     * replyToId.
     */
    public void replyToReply(long replyId, long replyToId, String content) {
        // setValue must run on the main thread, so this and the other request methods must be
        // called from it.
        replyLiveData.setValue(Resource.loading(null));
        repository.replyComment(replyId, replyToId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commentBeanResource -> replyLiveData.setValue(commentBeanResource),
                        throwable -> replyLiveData.setValue(Resource.fromThrowable(null, throwable)));
    }

    public void replyToComment(long commentId, String text) {
        replyLiveData.setValue(Resource.loading(null));
        repository.replyToComment(commentId, text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commentBeanResource -> replyLiveData.setValue(commentBeanResource),
                        throwable -> replyLiveData.setValue(Resource.fromThrowable(null, throwable)));
    }

    /**
     * Each call starts a new request. When calls overlap, results are written in the order they
     * arrive, so the last request to finish sets the shown list.
     */
    public void loadComments(long timelineId) {
        commentsLiveData.setValue(Resource.loading(null));
        repository.getComments(timelineId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commentsBeanResource -> commentsLiveData.setValue(commentsBeanResource),
                        throwable -> commentsLiveData.setValue(Resource.fromThrowable(null, throwable)));
    }

    public void addComment(long timelineId, String content) {
        newCommentLiveData.setValue(Resource.loading(null));
        repository.addComment(timelineId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commentBeanResource -> newCommentLiveData.setValue(commentBeanResource),
                        throwable -> newCommentLiveData.setValue(Resource.fromThrowable(null, throwable)));
    }

    /**
     * The getters return the MutableLiveData itself, so callers can write values into it as well
     * as observe it.
     */
    public MutableLiveData<Resource<CommentsBean>> getCommentsLiveData() {
        return commentsLiveData;
    }

    public MutableLiveData<Resource<CommentBean>> getReplyLiveData() {
        return replyLiveData;
    }

    public MutableLiveData<Resource<CommentBean>> getNewCommentLiveData() {
        return newCommentLiveData;
    }
}
