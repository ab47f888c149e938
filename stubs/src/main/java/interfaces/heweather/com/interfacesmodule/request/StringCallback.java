// Stand-in for the HeWeather S6 SDK's StringCallback: the body of one answer as text.
package interfaces.heweather.com.interfacesmodule.request;

public interface StringCallback {
    void onSuccess(String result);

    void onError(Throwable throwable);
}
