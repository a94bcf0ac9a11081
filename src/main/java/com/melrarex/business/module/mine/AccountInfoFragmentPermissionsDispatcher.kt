/*
 * Gates AccountInfoFragment's showCamera behind the camera and storage permissions.
 * showCameraWithPermissionCheck calls it at once if all of them are granted. Otherwise it shows a
 * rationale or asks the system. onRequestPermissionsResult then sends the reply for
 * REQUEST_SHOWCAMERA to showCamera, onCameraNeverAskAgain or onCameraDenied.
 */
package com.melrarex.business.module.mine

import android.content.Context
import android.support.v4.app.Fragment
import permissions.dispatcher.PermissionUtils

internal val REQUEST_SHOWCAMERA = 0

internal val PERMISSION_SHOWCAMERA = arrayOf("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

fun AccountInfoFragment.showCameraWithPermissionCheck() {
	val context = activity
	if (PermissionUtils.hasSelfPermissions(context, *PERMISSION_SHOWCAMERA)) {
		showCamera()
	} else {
		// The rationale receives a request object, and its proceed or cancel continues this flow
		// later.
		if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWCAMERA)) {
			showRationaleForCamera(AccountInfoFragmentShowCameraPermissionRequest(this))
		} else {
			requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
		}
	}
}

fun AccountInfoFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
	when (requestCode) {
		REQUEST_SHOWCAMERA -> {
			if (PermissionUtils.verifyPermissions(*grantResults)) {
				showCamera()
			} else {
				// After a denial, if no rationale is due, the user chose never to be asked again.
				if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWCAMERA)) {
					onCameraNeverAskAgain()
				} else {
					onCameraDenied()
				}
			}
		}
	}
}
