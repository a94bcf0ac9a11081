package com.melrarex.business.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.melrarex.business.application.LavaBaseFragment;
import com.melrarex.business.widget.LavaDialog;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.RetrofitCompose;
import com.ralnozo.core.net.factory.ApiFactory;

import java.util.Map;

import permissions.dispatcher.PermissionRequest;

/**
 * What the account pages (account info, shop name, address) share: saving profile fields with
 * editAccountInfo, and the two permission dialogs of their permission dispatchers.
 */
final class AccountEdit {

    private AccountEdit() {
    }

    /**
     * Sends fields to editAccountInfo behind the progress dialog; onSaved runs once the server
     * has them. A failure shows the server's message and changes nothing.
     */
    static void save(LavaBaseFragment fragment, Map<String, String> fields, Runnable onSaved) {
        fragment.showProgreessDialog();
        ApiFactory.getInstance().getUserApiService().editAccountInfo(fields)
                .compose(RetrofitCompose.baseApi(String.class))
                .subscribe(new ApiSubscribe<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        fragment.dismissProgressDialog();
                        onSaved.run();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "/client/Merchant/editAccountInfo", true);
                        fragment.dismissProgressDialog();
                    }
                });
    }

    /**
     * Explains why a permission is needed before the system asks again.
     */
    static void showRationale(Activity activity, String message, PermissionRequest request) {
        LavaDialog.getInstance()
                .setActivity(activity)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton((dialog, which) -> request.proceed())
                .setNegativeButton((dialog, which) -> request.cancel())
                .show();
    }

    /**
     * The permission was refused for good: offers this app's page in the system settings.
     */
    static void offerSettings(Activity activity, String message) {
        LavaDialog.getInstance()
                .setActivity(activity)
                .setTitle("提醒")
                .setMessage(message)
                .setCancelText("取消")
                .setOkText("设置权限")
                .setNegativeButton((dialog, which) -> {
                })
                .setPositiveButton((dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .show();
    }
}
