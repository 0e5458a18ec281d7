package com.prinovia.curiouspermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

// Provides simpler access to querying desired permission levels of the system
public class CuriousPermissions {

	// Gets the permission status of the given permission
	public boolean GetPermissionAllowed(Context Context, String Permission) {
		// Query system for permission, which returns an int
		int InternalPermissionLevel = ContextCompat.checkSelfPermission(Context, Permission);

		// Ours is a simple true/false permission, is it allowed or not?
		return InternalPermissionLevel == PackageManager.PERMISSION_GRANTED;
	}

}
