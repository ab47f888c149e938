/*
 * Fetches the cloud map image from the map/cloudmap endpoint and hands it to the caller either as
 * a Bitmap or saved as a JPEG file. Both methods follow the same path: checkLicence gates the
 * work, onReady builds a map holding only what signParams adds, and WeatherClient posts it and
 * answers through a BitmapCallback. Network errors go straight to the listener, while empty
 * results and saving problems are wrapped in RuntimeException.
 */
package interfaces.heweather.com.interfacesmodule.request;

import android.content.Context;
import android.graphics.Bitmap;
import app.util.StringUtils;

import interfaces.heweather.com.interfacesmodule.config.ApiConfig;
import interfaces.heweather.com.interfacesmodule.util.WeatherClient;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * 云图请求数据类
 */

public class CloudMapRequest  extends BaseRepository {

    public CloudMapRequest(Context context) {
        super(context);
    }

    /**
     * 获取云图
     *
     * @param callback 数据回调接口
     */
    public void getCloudMap(final HeWeather.OnResultBitmapListener callback) {
        // Nothing is built or sent until checkLicence calls onReady; if it never does, the
        // listener is never called.
        checkLicence(new LicenceCallback() {
            @Override
            public void onReady() {
                HashMap<String, String> paramsMap = new HashMap<>();
                // The map starts empty, so the request carries only what signParams puts in it; no
                // location or other query value is added here.
                signParams(paramsMap);
                // url
                String url = StringUtils.buildUrl(new StringBuilder(),  ApiConfig.baseUrl, "map/cloudmap");

                // request
                WeatherClient.getInstance().postForBitmap(url, paramsMap, new BitmapCallback() {

                    @Override
                    public void onError(Throwable throwable) {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // call back
                        try {
                            // A null bitmap on the success path is still reported through onError,
                            // so the listener's onSuccess only receives a non-null image.
                            if (bitmap != null) {
                                callback.onSuccess(bitmap);
                            } else {
                                callback.onError(new RuntimeException(" Response data is null.  "));
                            }
                        } catch (Exception e) {
                            // The try also covers the listener's own onSuccess, so an exception
                            // thrown inside it returns to the same listener's onError wrapped in
                            // this message.
                            callback.onError(new RuntimeException(" Save input stream to bitmap occurred Exception.  ", e));
                        }
                    }
                });
            }

        });
    }

    /*Save the cloud map as a JPEG file at directory + filename*/
    public void getCloudMapFile(final String filename, final String directory, final HeWeather.OnResultFileListener callback){
        checkLicence(new LicenceCallback() {
            @Override
            public void onReady() {
                HashMap<String, String> paramsMap = new HashMap<>();
                signParams(paramsMap);
                // url
                String url = StringUtils.buildUrl(new StringBuilder(), ApiConfig.baseUrl, "map/cloudmap");

                // request
                WeatherClient.getInstance().postForBitmap(url, paramsMap, new BitmapCallback() {

                    @Override
                    public void onError(Throwable throwable) {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // call back
                        try {
                            // The path is directory and filename joined as plain strings, so
                            // directory must end with a separator: "/data/x/" + "cloud.jpg" gives
                            // "/data/x/cloud.jpg", while "/data/x" gives "/data/xcloud.jpg".
                            File file = new File(directory + filename);
                            if(file.exists()){
                                file.delete();
                            }
                            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                            // The inner try closes the file stream even when compress or flush
                            // throws; that exception then reaches the outer catch and the
                            // listener's onError.
                            try {
                                // JPEG at quality 100, the top of the 0 to 100 range; flushing
                                // before close pushes buffered bytes into the file.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                                bufferedOutputStream.flush();
                            } finally {
                                bufferedOutputStream.close();
                            }
                            // The File is passed on only after the stream has been closed, so the
                            // listener sees the complete image on disk.
                            callback.onSuccess(file);

                        } catch (Exception e) {
                            callback.onError(new RuntimeException(" Save bitmap to file occurred Exception.  ", e));
                        }
                    }
                });
            }

        });
    }
}
