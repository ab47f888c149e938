// Stand-in for the HeWeather S6 SDK's ListResultCallback: the parsed beans of one answer.
package interfaces.heweather.com.interfacesmodule.request;

import java.util.List;

public interface ListResultCallback<T> {
    void onSuccess(List<T> list);

    void onError(Throwable throwable);
}
