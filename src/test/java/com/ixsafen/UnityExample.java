/*
 * Runs the plug-ins end to end in one Robolectric test, printing Localytics log lines, the install
 * id, the language pair and two permission results to standard output instead of asserting
 * anything.
 */
package com.ixsafen;

import android.Manifest;
import android.app.Activity;

import com.prinovia.curiouslocalization.CuriousLocalization;
import com.prinovia.curiouspermissions.CuriousPermissions;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

// The start: plays Unity's part and calls the plug-ins as the game's scripts would.
@RunWith( RobolectricTestRunner.class )
public class UnityExample
{
	@Test
	public void play()
	{
		UnityPlayer.currentActivity = Robolectric.buildActivity( Activity.class ).setup().get();
		// Sends ShadowLog's captured log lines to the console so the Localytics steps show up in
		// the output.
		ShadowLog.stream = System.out;

		LocalyticsPlugin localytics = LocalyticsPlugin.instance();
		localytics.setLoggingEnabled( true );
		localytics.init();
		localytics.startSession();
		// The stub creates a random UUID on the first call and returns it again afterwards, so it
		// differs between runs.
		System.out.println( localytics.getInstallId() );
		localytics.setCustomerId( "p1" );
		localytics.setValueForIdentifier( "email", "p1@a.com" );
		localytics.setProfileAttribute( "level", "7" );
		localytics.setCustomDimension( 0, "gold" );
		localytics.tagScreen( "Menu" );
		localytics.tagEvent( "Start" );
		localytics.tagEventWithAttributes( "Purchase", "{\"item\":\"sword\"}" );
		localytics.tagEventWithAttributesAndCustomerValue( "Purchase", "{}", 300 );
		LocalyticsPlugin.onPause();
		LocalyticsPlugin.onResume();

		System.out.println( new CuriousLocalization().GetSystemLanguageShort() + " " + new CuriousLocalization().GetSystemLanguage() );

		Activity activity = UnityPlayer.currentActivity;
		// CAMERA is granted before the checks, so the first line prints true and the second false.
		shadowOf( activity.getApplication() ).grantPermissions( Manifest.permission.CAMERA );
		System.out.println( new CuriousPermissions().GetPermissionAllowed( activity, Manifest.permission.CAMERA ) );
		System.out.println( new CuriousPermissions().GetPermissionAllowed( activity, Manifest.permission.RECORD_AUDIO ) );
	}
}
