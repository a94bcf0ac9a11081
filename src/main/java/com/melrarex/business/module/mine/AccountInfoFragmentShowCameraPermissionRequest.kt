/*
 * Lets the rationale UI resume or abort the camera permission request. It holds the fragment only
 * weakly, so both calls do nothing once the fragment has been garbage-collected.
 */
package com.melrarex.business.module.mine

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class AccountInfoFragmentShowCameraPermissionRequest(target: AccountInfoFragment) : PermissionRequest {
	private val weakTarget: WeakReference<AccountInfoFragment> = WeakReference(target)

	override fun proceed() {
		val target = weakTarget.get() ?: return
		target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
	}

	override fun cancel() {
		val target = weakTarget.get() ?: return
		target.onCameraDenied()
	}

}
