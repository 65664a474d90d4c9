/*
 * Serves a timeline feed and single timeline actions to the UI through LiveData. Each one-shot
 * method (delete, publish, fetch) returns a new LiveData that is fed by a repository call on the
 * io scheduler, with the result delivered on the main thread. The feed methods share the timelines
 * list. Refresh, circle and search loads replace that list and drive refreshState.
 * loadMoreTimelines appends a page and drives moreState. updateCommentCount and removeTimeline
 * edit the list in place and then set it again. A whole-list load must run before
 * loadMoreTimelines, updateCommentCount or removeTimeline, since all three read
 * timelines.getValue().
 */
package com.sk.app.timeline;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.service.TimelineService;

import core.state.LoadState;

import com.sk.app.viewmodel.Resource;
import com.sk.bean.TimelineBean;
import com.sk.bean.TimelinesBean;
import com.sk.http.HttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class TimelineViewModel extends AndroidViewModel {

    /**
     * Holds the whole Resource from the latest refresh or circle load, including failures built by
     * Resource.fromThrowable; loadTimelinesPage and loadMoreTimelines leave it untouched.
     */
    public MutableLiveData<Resource<TimelinesBean>> timelineResult = new MutableLiveData<>();

    /**
     * The feed list shared by every list method; updateCommentCount and removeTimeline mutate this
     * same object, so observers receive the same list instance again after a change.
     */
    public MutableLiveData<ArrayList<TimelineBean>> timelines = new MutableLiveData<>();
    /**
     * refreshState tracks whole-list loads through LOADING, then DONE or ERROR; moreState only
     * ever receives DONE or ERROR, from loadMoreTimelines.
     */
    public MutableLiveData<LoadState> refreshState = new MutableLiveData<>();
    public MutableLiveData<LoadState> moreState = new MutableLiveData<>();
    private Map<Long, Boolean> likeStatusMap = new HashMap<>();

    private TimelineService repository;

    public TimelineViewModel(Application application) {
        super(application);
        repository = TimelineService.getInstance(HttpManager.getInstance().getApiService());
    }

    /**
     * Returns a new LiveData per call that already holds a loading Resource, so the caller sees
     * loading before the result. The request runs on the io scheduler, and its Resource or error
     * is set on the main thread, as setValue requires. The publish and fetch methods below follow
     * the same pattern.
     */
    public LiveData<Resource<String>> deleteTimeline(long id) {
        MutableLiveData<Resource<String>> resultLiveData = new MutableLiveData<>();
        resultLiveData.setValue(Resource.<String>loading(null));
        repository.deleteTimeline(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultValue ->
                        resultLiveData.setValue(resultValue)
                        , throwable -> resultLiveData.setValue(Resource.<String>fromThrowable(null, throwable)));
        return resultLiveData;
    }


    public LiveData<Resource<TimelineBean>> publishTimeline(String title, int customize, String cover, String videoPath, String branch, String address, String publish, boolean insight) {
        MutableLiveData<Resource<TimelineBean>> resultLiveData = new MutableLiveData<>();
        resultLiveData.setValue(Resource.<TimelineBean>loading(null));
        repository.publishTimeline(title, customize, cover, videoPath, branch, address, publish, insight)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultValue ->
                        resultLiveData.setValue(resultValue)
                        , throwable -> resultLiveData.setValue(Resource.<TimelineBean>fromThrowable(null, throwable)));
        return resultLiveData;
    }


    /**
     * Same flow as publishTimeline but without cover and video path; all arguments go to the
     * repository unchanged.
     */
    public LiveData<Resource<TimelineBean>> publishTimelineShort(String title, int customize, String address, String publish, String poi, String anon, boolean insight) {
        MutableLiveData<Resource<TimelineBean>> resultLiveData = new MutableLiveData<>();
        resultLiveData.setValue(Resource.<TimelineBean>loading(null));
        repository.publishTimelineShort(title, customize, address, publish, poi, anon, insight)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultValue ->
                        resultLiveData.setValue(resultValue)
                        , throwable -> resultLiveData.setValue(Resource.<TimelineBean>fromThrowable(null, throwable)));
        return resultLiveData;
    }


    public LiveData<Resource<TimelineBean>> fetchTimeline(long id) {
        MutableLiveData<Resource<TimelineBean>> resultLiveData = new MutableLiveData<>();
        resultLiveData.setValue(Resource.<TimelineBean>loading(null));

        repository.getTimeline(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultValue ->
                        resultLiveData.setValue(resultValue)
                        , throwable -> resultLiveData.setValue(Resource.<TimelineBean>fromThrowable(null, throwable)));
        return resultLiveData;
    }


    /**
     * Loads the first page with cursor 0 and page size 20. timelineResult is set before timelines
     * and refreshState, so a refreshState observer that sees DONE already finds the new list.
     */
    public void refreshTimelines() {
        refreshState.setValue(LoadState.LOADING);
        repository.getTimelines(0L, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            timelineResult.setValue(result);
                            timelines.setValue(result.data.data);
                            refreshState.setValue(LoadState.DONE);
                        }
                        ,
                        throwable -> {
                            // On failure timelines keeps its previous list; only the error
                            // Resource and the ERROR state are published.
                            timelineResult.setValue(Resource.<TimelinesBean>fromThrowable(null, throwable));
                            refreshState.setValue(LoadState.ERROR);

                        }
                );
    }


    /**
     * Needs a list already loaded with at least one item, because the id of its last item is the
     * cursor for the next 20. Example: a list ending with id 9120 requests getTimelines(9120, 20).
     */
    public void loadMoreTimelines() {
        ArrayList<TimelineBean> results = this.timelines.getValue();
        TimelineBean lastTimeline = results.get(results.size() - 1);
        repository.getTimelines(lastTimeline.id, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            // Appends to the same list object the LiveData already holds, then
                            // sets it again so observers are notified. A page for a list that a
                            // refresh or search has replaced meanwhile is dropped.
                            if (results == timelines.getValue()) {
                                results.addAll(result.data.data);
                                timelines.setValue(results);
                            }
                            // moreState reaches DONE even when the page is dropped, so a load-more
                            // indicator stops either way.
                            moreState.setValue(LoadState.DONE);
                        }
                        ,
                        throwable -> {
                            moreState.setValue(LoadState.ERROR);
                        }
                );
    }


    /**
     * Replaces the list with one page from searchTimelines, passing url, params, before and
     * perPage as given. Unlike refreshTimelines, it leaves timelineResult unchanged and on failure
     * only sets refreshState to ERROR.
     */
    public void loadTimelinesPage(String url, Map<String, String> params, long before, int perPage) {
        refreshState.setValue(LoadState.LOADING);
        repository.searchTimelines(url, params, before, perPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resource -> {
                            timelines.setValue(resource.data.data);
                            refreshState.setValue(LoadState.DONE);
                        }
                        ,
                        throwable -> refreshState.setValue(LoadState.ERROR)
                );
    }

    /**
     * Works like refreshTimelines but is filtered by circle, starting at cursor 0 with 20 items.
     */
    public void loadTimelines(String circleId) {
        // Same order of updates as refreshTimelines: timelineResult, then the list, then DONE.
        refreshState.setValue(LoadState.LOADING);
        repository.getCircleTimelines(circleId, 0L, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            timelineResult.setValue(result);
                            timelines.setValue(result.data.data);
                            refreshState.setValue(LoadState.DONE);
                        }
                        ,
                        throwable -> {
                            timelineResult.setValue(Resource.<TimelinesBean>fromThrowable(null, throwable));
                            refreshState.setValue(LoadState.ERROR);

                        }
                );
    }

    /**
     * Records the like in likeStatusMap only after the server call succeeds; a failure is ignored
     * and leaves the map as it was.
     */
    public void likeTimeline(long id) {
        repository.likeTimeline(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resource -> {
                            likeStatusMap.put(id, true);
                        }
                        , throwable -> {
                        });
    }

    /**
     * Changes the matching bean in place, stopping at the first id match. The list is set again
     * even when nothing matched. Needs timelines to already hold a list.
     */
    public void updateCommentCount(long id, int count) {
        ArrayList<TimelineBean> timelines = this.timelines.getValue();
        for (TimelineBean timeline : timelines) {
            if (id == timeline.id) {
                timeline.commentCount = count;
                break;
            }
        }
        this.timelines.setValue(timelines);
    }

    public void removeTimeline(long id) {
        ArrayList<TimelineBean> timelines = this.timelines.getValue();
        for (TimelineBean timeline : timelines) {
            if (id == timeline.id) {
                // The break right after remove is required: continuing a for-each over an
                // ArrayList after removing from it throws ConcurrentModificationException.
                timelines.remove(timeline);
                Timber.v("remove id:" + id);
                break;
            }
        }
        this.timelines.setValue(timelines);
    }

    /**
     * Mirror of likeTimeline: stores false for the id, and only on success.
     */
    public void unlikeTimeline(long id) {
        repository.unlikeTimeline(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resource -> {
                            likeStatusMap.put(id, false);
                        }
                        , throwable -> {
                        });
    }

}
