/*
 * Gates SetAddressFragment's needsPermission behind coarse location access.
 * needsPermissionWithPermissionCheck runs it at once when already granted, or else either shows a
 * rationale with a request callback or asks the system directly. The fragment must forward its
 * permission results to onRequestPermissionsResult here, which matches request code 4 and routes
 * to needsPermission, onPermissionDenied or onNeverAskAgin.
 */
package com.melrarex.business.module.mine

import android.Manifest
import permissions.dispatcher.PermissionUtils

// Permissions 请求标记
internal const val REQUEST_NEEDSPERMISSION = 4

// 需要的权限列表数组
internal val PERMISSION_NEEDSPERMISSION = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)


fun SetAddressFragment.needsPermissionWithPermissionCheck() {
    // 检查权限列表权限是否都允许了
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_NEEDSPERMISSION)) {
        // 如果都有了,直接执行方法
        needsPermission()
    } else {
        // This uses the fragment overload, so the rationale check applies to this fragment's own
        // request.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_NEEDSPERMISSION)) {
            // 权限被拒绝时出现的 rationale ui,如果这个方法返回 true,用户可能之前拒绝了该权限
            onShowRationale(SetAddressFragmentNeedsPermissionPermissionRequest(this))
        }else {
            // 直接请求所需的权限列表
            requestPermissions(PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION)
        }
    }
}

// onRequestPermissionsResult 会交给 PermissionUtils.verifyPermissions 来检查
fun SetAddressFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Results for any other request code are ignored here.
    when (requestCode) {
        REQUEST_NEEDSPERMISSION -> {
            // needsPermission runs only when every entry in grantResults is granted.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                // 权限被请求时允许
                needsPermission()
            }else {
                // 权限不被允许(denied)
                // 在 fragment 或者 activity 中通过 PermissionUtils.shouldShowRequestPermissionRationale 这个方法
                // 就可以检查，它是否被永久被拒绝了
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_NEEDSPERMISSION)) {
                    // 权限真的被拒绝了
                    onNeverAskAgin()
                }else {
                    // 之前用户拒绝了该权限
                    onPermissionDenied()
                }
            }
        }
    }

}
