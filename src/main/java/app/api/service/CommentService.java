package app.api.service;

import app.api.service.base.ApiBase;

import com.sk.app.viewmodel.Resource;
import com.sk.bean.CommentBean;
import com.sk.bean.CommentsBean;
import com.sk.http.ApiService;

import io.reactivex.Flowable;

/**
 * Each method returns one request's result as a Resource: data on success, code and message on
 * failure.
 */
public class CommentService extends ApiBase {

    private static CommentService instance;
    private ApiService apiClient;

    private CommentService(ApiService apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Only the first apiClient is kept; later arguments are ignored.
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

    public Flowable<Resource<String>> deleteComment(long op) {
        return apiClient.deleteComment(op).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * page and size are both long and go out in that order, so swapping them compiles silently.
     */
    public Flowable<Resource<CommentBean>> replyComment(long page, long size, String text) {
        return apiClient.replyComment(page, size, text).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<CommentBean>> replyToComment(long op, String comment) {
        return apiClient.replyToCommentById(op, comment).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<CommentsBean>> getComments(long op) {
        return apiClient.getMomentComments(op).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * size is a String here, unlike the long in replyComment; it is forwarded without parsing.
     */
    public Flowable<Resource<CommentBean>> addComment(long page, String size) {
        return apiClient.commentOnMoment(page, size).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }
}
