// Stand-in for the HeWeather S6 SDK's BitmapCallback: the body of one answer as an image.
package interfaces.heweather.com.interfacesmodule.request;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onSuccess(Bitmap bitmap);

    void onError(Throwable throwable);
}
