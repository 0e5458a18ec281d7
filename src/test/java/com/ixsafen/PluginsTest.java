/*
 * Robolectric tests drive the shared LocalyticsPlugin with a real test activity and read back what
 * the Localytics stub logged, and also check the system language and permission lookups. start()
 * sets Unity's activity, flushes the stub's queue and clears the log before each test, so each
 * assertion sees only its own steps.
 */
package com.ixsafen;

import android.Manifest;
import android.app.Activity;

import com.localytics.android.Localytics;
import com.prinovia.curiouslocalization.CuriousLocalization;
import com.prinovia.curiouspermissions.CuriousPermissions;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;
import java.util.stream.Collectors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith( RobolectricTestRunner.class )
public class PluginsTest
{
	/**
	 * instance() returns the same object in every test, so settings such as logging carry over
	 * between tests; start() turns logging back on each time.
	 */
	private final LocalyticsPlugin plugin = LocalyticsPlugin.instance();
	private ActivityController<Activity> controller;

	@Before
	public void start()
	{
		controller = Robolectric.buildActivity( Activity.class ).setup();
		UnityPlayer.currentActivity = controller.get();
		// Empties whatever an earlier test left queued, so later upload lines list only this
		// test's steps.
		Localytics.upload();
		plugin.setLoggingEnabled( true );
		ShadowLog.clear();
	}

	private String log()
	{
		// Joins only Localytics-tagged messages in list form, for example [event B]; the plugin's
		// own JSON errors use another tag and are left out.
		return ShadowLog.getLogsForTag( "Localytics" ).stream().map( item -> item.msg ).collect( Collectors.toList() ).toString();
	}

	@Test
	public void sessionsFollowStartPauseAndResume()
	{
		LocalyticsPlugin.onPause();
		LocalyticsPlugin.onResume();
		// Before init and startSession, these pause and resume calls leave nothing in the
		// Localytics log.
		assertEquals( "[]", log() );
		plugin.init();
		plugin.startSession();
		LocalyticsPlugin.onPause();
		LocalyticsPlugin.onResume();
		controller.pause();
		assertEquals( "[integrate org.robolectric.default, open session, upload [open session], close session, upload [close session], "
				+ "open session, upload [open session], close session, upload [close session]]", log() );
	}

	@Test
	public void identityReachesLocalytics()
	{
		assertEquals( plugin.getInstallId(), plugin.getInstallId() );
		plugin.setCustomerId( "p1" );
		plugin.setValueForIdentifier( "email", "e" );
		plugin.setProfileAttribute( "level", "3" );
		plugin.setCustomDimension( 0, "g" );
		assertEquals( "[customer p1, identifier email e, profile level 3, dimension 0 g]", log() );
	}

	@Test
	public void tagsCarryJsonAttributes()
	{
		plugin.tagEventWithAttributes( "Purchase", "{\"item\":\"sword\"}" );
		plugin.tagEventWithAttributesAndCustomerValue( "Win", "{}", 300 );
		// "x" is not JSON, so the event goes out with an empty attribute map.
		plugin.tagEventWithAttributes( "Quit", "x" );
		plugin.tagEvent( "Start" );
		plugin.tagScreen( "Menu" );
		assertEquals( "[event Purchase {item=sword}, event Win {} value 300, event Quit {}, event Start, screen Menu]", log() );
	}

	@Test
	public void loggingCanBeTurnedOff()
	{
		plugin.setLoggingEnabled( false );
		plugin.tagEvent( "A" );
		plugin.setLoggingEnabled( true );
		plugin.tagEvent( "B" );
		assertEquals( "[event B]", log() );
	}

	@Test
	public void systemLanguage()
	{
		// Sets the JVM default locale, which CuriousLocalization should report as fr and fr-CA.
		Locale.setDefault( Locale.CANADA_FRENCH );
		CuriousLocalization localization = new CuriousLocalization();
		assertEquals( "fr fr-CA", localization.GetSystemLanguageShort() + " " + localization.GetSystemLanguage() );
	}

	@Test
	public void permissionAllowedOnlyWhenGranted()
	{
		Activity activity = controller.get();
		// Only CAMERA is granted, so RECORD_AUDIO must come back false.
		shadowOf( activity.getApplication() ).grantPermissions( Manifest.permission.CAMERA );
		assertTrue( new CuriousPermissions().GetPermissionAllowed( activity, Manifest.permission.CAMERA ) );
		assertFalse( new CuriousPermissions().GetPermissionAllowed( activity, Manifest.permission.RECORD_AUDIO ) );
	}
}
