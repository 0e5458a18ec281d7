// Stand-in for Localytics' SDK: steps queue as text; upload() logs and empties the queue.
package com.localytics.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Localytics
{
	private static final List<String> queue = new ArrayList<String>();
	private static boolean logging;
	private static String installId;

	private static void add( String step )
	{
		queue.add( step );
		log( step );
	}

	private static void log( String line )
	{
		if( logging )
			Log.i( "Localytics", line );
	}

	public static void integrate( Context context ) { log( "integrate " + context.getPackageName() ); }
	public static void openSession() { add( "open session" ); }
	public static void closeSession() { add( "close session" ); }

	/**
	 * Unlike the SDK, which sends queued data to Localytics' servers, this only logs the queue's
	 * contents and clears it.
	 */
	public static void upload()
	{
		log( "upload " + queue );
		queue.clear();
	}

	public static String getInstallId()
	{
		if( installId == null )
			installId = UUID.randomUUID().toString();
		return installId;
	}

	public static void setLoggingEnabled( boolean enabled ) { logging = enabled; }
	public static void setCustomDimension( int dimension, String value ) { add( "dimension " + dimension + " " + value ); }
	public static void setCustomerId( String id ) { add( "customer " + id ); }
	public static void setProfileAttribute( String attribute, String value ) { add( "profile " + attribute + " " + value ); }
	public static void setIdentifier( String identifier, String value ) { add( "identifier " + identifier + " " + value ); }
	public static void tagEvent( String event ) { add( "event " + event ); }
	public static void tagEvent( String event, Map<String,String> attributes ) { add( "event " + event + " " + attributes ); }
	public static void tagEvent( String event, Map<String,String> attributes, long value ) { add( "event " + event + " " + attributes + " value " + value ); }
	public static void tagScreen( String screen ) { add( "screen " + screen ); }
}
