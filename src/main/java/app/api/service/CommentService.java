/*
 * Wraps comment calls on moments around an ApiService and maps each reply into a Resource:
 * listing, adding, replying and deleting. Each method returns the client's Flowable with a map. It
 * emits Resource.success(result.data) when result.isSuccess() holds, and Resource.failure(null,
 * code, message) otherwise. The sole instance, created on the first getInstance call, keeps the
 * apiClient that all methods share.
 */
package app.api.service;

import app.api.service.base.ApiBase;

import com.sk.app.viewmodel.Resource;
import com.sk.bean.CommentBean;
import com.sk.bean.CommentsBean;
import com.sk.http.ApiService;

import io.reactivex.Flowable;

public class CommentService extends ApiBase {

    private static CommentService instance;
    private ApiService apiClient;

    private CommentService(ApiService apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Later calls ignore their apiClient and return the first instance.
     */
    public static CommentService getInstance(ApiService apiClient) {
        if (instance == null) {
            synchronized (CommentService.class) {
                if (instance == null) {
                    instance = new CommentService(apiClient);
                }
            }
        }
        return instance;
    }

    public Flowable<Resource<String>> deleteComment(long commentId) {
        // On success the server's String data is emitted. A rejected delete still emits one item,
        // a failed Resource, rather than an error.
        return apiClient.deleteComment(commentId).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * commentId and replyUid are both long and go out in that order, so swapping them compiles
     * silently.
     */
    public Flowable<Resource<CommentBean>> replyComment(long commentId, long replyUid, String content) {
        return apiClient.replyComment(commentId, replyUid, content).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<CommentBean>> replyToComment(long commentId, String content) {
        // Unlike replyComment, only the target commentId and the text are sent; no reply-to user
        // id goes out.
        return apiClient.replyToCommentById(commentId, content).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<CommentsBean>> getComments(long momentId) {
        // momentId selects the moment whose comments are fetched; the whole CommentsBean is passed
        // on in one emission per result.
        return apiClient.getMomentComments(momentId).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * The comment text goes out as given, without checks.
     */
    public Flowable<Resource<CommentBean>> addComment(long momentId, String content) {
        return apiClient.commentOnMoment(momentId, content).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }
}
