/*
 * Background WorkManager job that requests new-message counts from the server and turns the reply
 * into a work result. createWork gets the message service from the shared HttpManager API service
 * and maps its single reply to a Result.
 */
package com.sk.app.worker;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import app.api.service.MessageService;

import com.sk.bean.NewMessageCountBean;
import com.sk.http.BaseHttpResult;
import com.sk.http.HttpManager;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public class PushWorker extends RxWorker {

    public PushWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
        return MessageService.getInstance(HttpManager.getInstance().getApiService())
                .getMessageCountStream()
                .map(new Function<BaseHttpResult<NewMessageCountBean>, ListenableWorker.Result>() {
                    @Override
                    public ListenableWorker.Result apply(BaseHttpResult<NewMessageCountBean> result) throws Exception {
                        // A successful reply yields output Data holding the fixed pair "key" to
                        // "111"; the counts in the reply body are not copied into it.
                        if (result.isSuccess()) {
                            Data.Builder builder = new Data.Builder();
                            builder.putString("key", "111");
                            return ListenableWorker.Result.success(builder.build());
                        }
                        // A failed reply still reports success, only without output data; an error
                        // emitted by the stream bypasses this map and reaches the RxWorker base
                        // class.
                        return ListenableWorker.Result.success();
                    }
                });

    }
}
