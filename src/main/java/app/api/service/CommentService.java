package app.api.service;

import app.api.service.base.ApiBase;

import com.sk.app.viewmodel.Resource;
import com.sk.bean.CommentBean;
import com.sk.bean.CommentsBean;
import com.sk.http.ApiService;

import d.a.c_2;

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

    public c_2<Resource<String>> deleteComment(long op) {
        return apiClient.deleteComment(op).a(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * page and size are both long and go out in that order, so swapping them compiles silently.
     */
    public c_2<Resource<CommentBean>> replyComment(long page, long size, String text) {
        return apiClient.replyComment(page, size, text).a(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public c_2<Resource<CommentBean>> postComment(long op, String comment) {
        return apiClient.replyToCommentById(op, comment).a(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public c_2<Resource<CommentsBean>> getComments(long op) {
        return apiClient.getMomentComments(op).a(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * size is a String here, unlike the long in replyComment; it is forwarded without parsing.
     */
    public c_2<Resource<CommentBean>> likeComment(long page, String size) {
        return apiClient.commentOnMoment(page, size).a(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }
}
