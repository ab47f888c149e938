/*
 * Gives Rx subscribers empty start, completion and error handlers, so subclasses only need to
 * supply onNext.
 */
package camera.capture;

import android.content.Context;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {

    public Context context;

	@Override
	public void onCompleted()
	{
	}

	@Override
	public void onStart()
	{
	}

	@Override
	public void onError(Throwable e)
	{

	}
}
