/*
 * Wraps the Localytics SDK so callers can integrate it, manage sessions, set identifiers and
 * profile data, and tag events and screens. init integrates the SDK with the application context,
 * and on newer devices it also registers lifecycle callbacks. startSession opens a session,
 * uploads, and sets a flag that the static onResume and onPause read through instance() to reopen
 * or close the session. Event attributes arrive as a JSON string and are turned into a map by
 * fromJSON before tagging.
 */
package com.ixsafen;

import android.annotation.SuppressLint;
import android.os.Build;

import com.localytics.android.Localytics;
import com.localytics.android.LocalyticsActivityLifecycleCallbacks;

import java.util.Map;

public class LocalyticsPlugin extends LocalyticsPluginBase
{
	/**
	 * Stays false until startSession runs, so onResume and onPause do nothing before then.
	 */
	private boolean _localyticsSessionStarted;


	public static void onResume()
	{
		// reopen the session and upload any queued up Localytics data once a session was started
		if( instance()._localyticsSessionStarted )
		{
			Localytics.openSession();
			Localytics.upload();
		}
	}


	public static void onPause()
	{
		// close the session and upload any queued up Localytics data once a session was started
		if( instance()._localyticsSessionStarted )
		{
			Localytics.closeSession();
			Localytics.upload();
		}
	}


	@SuppressLint( "NewApi" )
	public void init()
	{
		Localytics.integrate( getActivity().getApplicationContext() );
		// Lifecycle callbacks are registered only on KitKat or newer; the NewApi suppression above
		// covers this call.
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT )
			getActivity().getApplication().registerActivityLifecycleCallbacks( new LocalyticsActivityLifecycleCallbacks( getActivity().getApplication() ) );
	}


	public String getInstallId()
	{
		return Localytics.getInstallId();
	}


	public void setCustomDimension( int dimension, String value )
	{
		Localytics.setCustomDimension( dimension, value );
	}


	public void startSession()
	{
		Localytics.openSession();
		Localytics.upload();
		// Set only after the first open and upload, so later pause and resume calls can close and
		// reopen the session.
		_localyticsSessionStarted = true;
	}


	public void setLoggingEnabled( boolean shouldEnable )
	{
		Localytics.setLoggingEnabled( shouldEnable );
	}


	public void setCustomerId( String customerId )
	{
		Localytics.setCustomerId( customerId );
	}


	public void setProfileAttribute( String attribute, String value )
	{
		Localytics.setProfileAttribute( attribute, value );
	}


	public void setValueForIdentifier( String identifier, String value )
	{
		Localytics.setIdentifier( identifier, value );
	}


	public void tagEvent( String event )
	{
		Localytics.tagEvent( event );
	}


	public void tagEventWithAttributes( String event, String jsonAttributes )
	{
		Map<String,String> attrs = fromJSON( jsonAttributes );
		Localytics.tagEvent( event, attrs );
	}


	public void tagEventWithAttributesAndCustomerValue( String event, String jsonAttributes, long customerValueIncrease )
	{
		Map<String,String> attrs = fromJSON( jsonAttributes );
		Localytics.tagEvent( event, attrs, customerValueIncrease );
	}


	public void tagScreen( String screen )
	{
		Localytics.tagScreen( screen );
	}

}
