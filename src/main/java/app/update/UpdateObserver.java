/*
 * RxJava observer for the update-check request. It reads the whole response body as JSON into an
 * UpdateInfoEntity, stores it on the presenter, and picks the view's reaction from the response
 * code. UpdateClickListener later reads the download address from that stored entity.
 */
package app.update;

import android.util.Log;

import app.util.ResUtils;

import com.google.gson.Gson;
import com.fentevia.funkeep.net.bean.UpdateInfoEntity;
import com.link.funfittest.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

public class UpdateObserver implements Observer<ResponseBody> {

    /**
     * Kept from onSubscribe so that onError and onComplete can dispose the subscription.
     */
    public Disposable disposable;
    public final UpdatePresenter presenter;

    public UpdateObserver(UpdatePresenter p) {
        this.presenter = p;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        try {
            String content = responseBody.string();
            Gson gson = new Gson();
            UpdateInfoEntity updateInfo = gson.fromJson(content, UpdateInfoEntity.class);
            UpdatePresenter.setUpdateInfo(presenter, updateInfo);
            String code = UpdatePresenter.getUpdateInfo(presenter).getCode();
            // CD000001 opens the update dialog; CD001008 or CD001009 shows the latest-version
            // message; any other code shows nothing and is only logged.
            if ("CD000001".equals(code)) {
                UpdatePresenter.getView(presenter).showUpdateDialog();
            } else if ("CD001008".equals(code) || "CD001009".equals(code)) {
                String s = ResUtils.getString(R.string.update_latest_version);
                UpdatePresenter.getView(presenter).showMessage(s);
            }
            Log.e(UpdatePresenter.TAG, "onNext: update : " + content);
        } catch (IOException e) {
            e.printStackTrace();
            UpdatePresenter.getView(presenter).showMessage(e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        UpdatePresenter.getView(presenter).showMessage(e.getMessage());
    }

    @Override
    public void onComplete() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
