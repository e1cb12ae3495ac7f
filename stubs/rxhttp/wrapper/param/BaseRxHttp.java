/*
 * Stand-in for RxHttp (served by no registry here; its classes are normally generated):
 * real HTTP through OkHttp, the JSON answer turned into the asked class by Gson, as an RxJava 3
 * Observable that runs on the io scheduler. A non-2xx answer or bad JSON ends in onError.
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRxHttp {

    static final OkHttpClient CLIENT = new OkHttpClient();

    abstract Request buildRequest();

    public final <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            try (Response response = CLIENT.newCall(buildRequest()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + response.request().url());
                }
                T result = new Gson().fromJson(response.body().string(), type);
                if (result == null) {
                    throw new IOException("empty answer from " + response.request().url());
                }
                return result;
            }
        }).subscribeOn(Schedulers.io());
    }
}
