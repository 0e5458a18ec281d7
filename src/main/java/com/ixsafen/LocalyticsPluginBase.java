/*
 * Supplies the Unity-facing plugin with one lazily created shared LocalyticsPlugin, the activity
 * Unity has stored, and a converter from a flat JSON object string to a string map.
 */
package com.ixsafen;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LocalyticsPluginBase
{
	private static LocalyticsPlugin _instance;


	public static LocalyticsPlugin instance()
	{
		if( _instance == null )
			_instance = new LocalyticsPlugin();
		return _instance;
	}


	protected Activity getActivity()
	{
		return UnityPlayer.currentActivity;
	}


	protected Map<String,String> fromJSON( String json )
	{
		Map<String,String> map = new HashMap<String,String>();
		try
		{
			JSONObject object = new JSONObject( json );
			for( Iterator<String> keys = object.keys(); keys.hasNext(); )
			{
				String key = keys.next();
				map.put( key, object.getString( key ) );
			}
		}
		catch( JSONException e )
		{
			// Malformed text such as "x" is logged under LocalyticsPlugin and gives an empty map,
			// not an exception.
			Log.e( "LocalyticsPlugin", "not a JSON object: " + json, e );
		}
		return map;
	}
}
