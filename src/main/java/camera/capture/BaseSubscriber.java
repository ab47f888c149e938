package camera.capture;

import android.content.Context;

import k.f_2;

/**
 * A base with empty callbacks. Errors are dropped unless a subclass overrides onError.
 */
public class BaseSubscriber<T> extends f_2<T> {

    public Context context;

	@Override
	public void a()
	{
	}

	@Override
	public void b()
	{
	}

	@Override
	public void onError(Throwable e)
	{

	}
}
