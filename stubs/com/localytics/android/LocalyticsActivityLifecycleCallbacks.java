// Stand-in for Localytics' SDK lifecycle callbacks.
package com.localytics.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class LocalyticsActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks
{
	public LocalyticsActivityLifecycleCallbacks( Application application )
	{
	}

	public void onActivityResumed( Activity activity )
	{
		Localytics.openSession();
		// Only logs and clears the stub's queue; nothing is sent.
		Localytics.upload();
	}

	public void onActivityPaused( Activity activity )
	{
		Localytics.closeSession();
		Localytics.upload();
	}

	public void onActivityCreated( Activity activity, Bundle state ) {}
	public void onActivityStarted( Activity activity ) {}
	public void onActivityStopped( Activity activity ) {}
	public void onActivitySaveInstanceState( Activity activity, Bundle state ) {}
	public void onActivityDestroyed( Activity activity ) {}
}
