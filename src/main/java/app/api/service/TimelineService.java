/*
 * Wraps moment calls on an ApiService into Flowables of Resource: paging the main feed and a
 * circle's feed, fetching, publishing, deleting, liking and unliking, and loading from a
 * caller-supplied URL. Each method forwards its arguments to one client call and maps every
 * emitted result. isSuccess() gives Resource.success(result.data), and anything else gives
 * Resource.failure(null, code, message). Errors that the stream signals bypass the map and reach
 * subscribers as onError. A single instance, created under a class lock on the first getInstance
 * call, holds the apiClient.
 */
package app.api.service;

import android.net.Uri;

import app.api.service.base.ApiBase;

import com.sk.app.viewmodel.Resource;
import com.sk.bean.TimelineBean;
import com.sk.bean.TimelinesBean;
import com.sk.http.ApiService;

import io.reactivex.Flowable;

import java.util.Map;

public class TimelineService extends ApiBase {

    private static TimelineService instance;
    private ApiService apiClient;

    private TimelineService(ApiService apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Arguments to later calls are ignored; the first apiClient stays in use.
     */
    public static TimelineService getInstance(ApiService apiClient) {
        if (instance == null) {
            synchronized (TimelineService.class) {
                if (instance == null) {
                    instance = new TimelineService(apiClient);
                }
            }
        }
        return instance;
    }

    public Flowable<Resource<String>> unlikeTimeline(long momentId) {
        // Counterpart of likeTimeline: it calls cancelPraise for the same momentId.
        return apiClient.cancelPraise(momentId).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * lastId is a long and limit an int; both go out unchanged, with no range check here.
     */
    public Flowable<Resource<TimelinesBean>> getTimelines(long lastId, int limit) {
        // No paging state is kept here; the caller supplies lastId and limit on every call.
        return apiClient.getMoments(lastId, limit).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * media, circleId, sourceId and sourcePics are all Strings and are passed in that order,
     * so a swapped argument compiles and sends the value to the wrong field.
     * circleOnly goes out as an int: true is 1, false is 0.
     */
    public Flowable<Resource<TimelineBean>> publishTimeline(String content, int width,
                                                       String media,
                                                       String circleId,
                                                       String sourceId,
                                                       String sourcePics,
                                                       String location,
                                                       boolean circleOnly) {
        // content and width lead, location follows sourcePics, and the converted circleOnly comes
        // last. This order must match the parameters of createMomentExtended.
        return apiClient.createMomentExtended(content, width,
                media, circleId, sourceId,
                sourcePics, location, circleOnly ? 1 : 0).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * Like publishTimeline, with one src in place of sourceId and sourcePics; circleOnly is again
     * sent as 1 or 0.
     */
    public Flowable<Resource<TimelineBean>> publishTimelineShort(String content,
                                                            int width, String media, String circleId,
                                                            String src, String location, boolean circleOnly) {
        // Same order as publishTimeline without sourcePics: src sits fifth, then location, then
        // the 1 or 0 for circleOnly.
        return apiClient.createMoment(content,
                width, media, circleId, src, location,
                circleOnly ? 1 : 0).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<TimelinesBean>> getCircleTimelines(String circleId,
                                                          long lastId, int limit) {
        // Same paging as getTimelines, limited to circleId, which is sent unchanged.
        return apiClient.getCircleMoments(circleId, lastId, limit).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<TimelinesBean>> searchTimelines(String url,
                                                        Map<String, String> params, long page, int limit) {
        // url is percent-decoded once by Uri.decode, so any %XX sequence becomes its character;
        // for example "a%20b" becomes "a b". params, page and limit go out as given.
        return apiClient.getMomentsFromUrl(
                Uri.decode(url), params, page, limit).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<String>> deleteTimeline(long momentId) {
        // A delete that the server rejects still emits a single failed Resource rather than an
        // error.
        return apiClient.deleteMoment(momentId).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<TimelineBean>> getTimeline(long momentId) {
        // Fetches one moment by id; the TimelineBean is passed on as the client decoded it.
        return apiClient.getMoment(momentId).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<String>> likeTimeline(long momentId) {
        // Calls praiseMoment once per invocation; repeated calls are not deduplicated here.
        return apiClient.praiseMoment(momentId).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }
}
