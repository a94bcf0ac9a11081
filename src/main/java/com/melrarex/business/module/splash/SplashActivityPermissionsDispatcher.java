/*
 * Gates SplashActivity.needPermission behind three permissions: phone state, and external storage
 * read and write. needPermissionWithPermissionCheck calls needPermission at once when all three
 * are held. Otherwise it either hands the activity a rationale request or asks the system
 * directly. The activity has to forward its permission results to onRequestPermissionsResult,
 * which then calls needPermission or reports the denial as never-ask-again or as a plain denial.
 */
package com.melrarex.business.module.splash;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {
  private static final String[] PERMISSION_NEEDPERMISSION = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

  /**
   * Both request paths use this code, and onRequestPermissionsResult only acts on results carrying
   * it; any other code falls to the default branch and is ignored.
   */
  private static final int REQUEST_NEEDPERMISSION = 5;

  private SplashActivityPermissionsDispatcher() {
  }

  static void needPermissionWithPermissionCheck(SplashActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPERMISSION)) {
      target.needPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {
        target.onShowRationale(new SplashActivityNeedPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(SplashActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needPermission();
        } else {
          // After a denial, a false rationale flag means the system will no longer show the
          // dialog, so the denial is reported as never-ask-again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {
            target.onNeverAskAgain();
          } else {
            target.onPermissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class SplashActivityNeedPermissionPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep the activity alive; proceed and cancel do
     * nothing if the activity has already been collected.
     */
    private final WeakReference<SplashActivity> weakTarget;

    private SplashActivityNeedPermissionPermissionRequest(SplashActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      SplashActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
    }

    @Override
    public void cancel() {
      SplashActivity target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDenied();
    }
  }
}
