/*
 * Hands onShowRationale a callback: proceed requests coarse location with the dispatcher's request
 * code, and cancel reports a denial. The weak reference keeps a pending rationale from holding the
 * fragment, so both calls do nothing once it is gone.
 */
package com.melrarex.business.module.mine

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class SetAddressFragmentNeedsPermissionPermissionRequest(target: SetAddressFragment) : PermissionRequest {

  private val weakTarget: WeakReference<SetAddressFragment> = WeakReference(target)

  override fun proceed() {
    val target = weakTarget.get() ?: return
    target.requestPermissions(PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION)
  }

  override fun cancel() {
    val target = weakTarget.get() ?: return
    target.onPermissionDenied()
  }
}
