package com.fentevia.funkeep.net;

import com.fentevia.funkeep.net.bean.UpdateRequestEntity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The band update check: posts UpdateRequestEntity to the update server and hands the answer's
 * body to the observer (UpdatePresenter.checkObserver) on the main thread.
 */
public class UpdateApi {

    /** The update server's check address (the code names none); runs and tests may point it elsewhere. */
    public static String url = "https://update.invalid/check";

    interface Service {
        @POST
        Observable<ResponseBody> check(@Url String url, @Body UpdateRequestEntity request);
    }

    @SuppressWarnings("unchecked")
    public static void check(UpdateRequestEntity request, Observer observer) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HttpUrl.get(url).resolve("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        retrofit.create(Service.class).check(url, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Observer<ResponseBody>) observer);
    }
}
