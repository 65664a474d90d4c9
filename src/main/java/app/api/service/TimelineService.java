package app.api.service;

import android.net.Uri;

import app.api.service.base.ApiBase;

import com.sk.app.viewmodel.Resource;
import com.sk.bean.TimelineBean;
import com.sk.bean.TimelinesBean;
import com.sk.http.ApiService;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * Every method turns its result into a Resource: result.data on success, the server's code and
 * message with null data on failure.
 */
public class TimelineService extends ApiBase {

    private static TimelineService instance;
    private ApiService apiClient;

    private TimelineService(ApiService apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Created once; an apiClient passed on later calls is ignored.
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

    public Flowable<Resource<String>> unlikeTimeline(long op) {
        return apiClient.cancelPraise(op).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * page is a long and limit an int; both go out unchanged, with no range check here.
     */
    public Flowable<Resource<TimelinesBean>> getTimelines(long page, int limit) {
        return apiClient.getMoments(page, limit).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * The file ids are all Strings and are passed in the order ossFileId, aliFileId,
     * tencentFileId, so a swapped argument compiles and sends the id to the wrong field.
     * shouldForward goes out as an int: true is 1, false is 0.
     */
    public Flowable<Resource<TimelineBean>> publishTimeline(String content, int w,
                                                       String ossFileId,
                                                       String aliFileId,
                                                       String tencentFileId,
                                                       String url,
                                                       String location,
                                                       boolean shouldForward) {
        return apiClient.createMomentExtended(content, w,
                ossFileId, aliFileId, tencentFileId,
                url, location, shouldForward ? 1 : 0).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * Same as publishTimeline without ossFileId; the forward flag is again sent as 1 or 0.
     */
    public Flowable<Resource<TimelineBean>> publishTimelineShort(String content,
                                                            int w, String aliFileId, String tencentFileId,
                                                            String url, String location, boolean shouldForward) {
        return apiClient.createMoment(content,
                w, aliFileId, tencentFileId, url, location,
                shouldForward ? 1 : 0).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<TimelinesBean>> getCircleTimelines(String tag,
                                                          long page, int limit) {
        return apiClient.getCircleMoments(tag, page, limit).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * url is percent-decoded first, e.g. "tag%3Dx" becomes "tag=x"; an already decoded url
     * containing '%' would be decoded again.
     */
    public Flowable<Resource<TimelinesBean>> searchTimelines(String url,
                                                        Map<String, String> params, long page, int limit) {
        return apiClient.getMomentsFromUrl(
                Uri.decode(url), params, page, limit).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<String>> deleteTimeline(long page) {
        return apiClient.deleteMoment(page).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<TimelineBean>> getTimeline(long op) {
        return apiClient.getMoment(op).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<String>> likeTimeline(long op) {
        return apiClient.praiseMoment(op).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }
}
