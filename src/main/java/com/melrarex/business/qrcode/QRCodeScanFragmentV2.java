/*
 * Scans QR codes with the camera and, when a code is a JSON object with both a non-empty
 * hardwareID and a non-empty serviceID, opens the device web page in place of this one and passes
 * both ids in its arguments. The camera starts each time the page becomes visible and stops each
 * time it is hidden. Any other code shows a warning, and spotting is started again so scanning
 * goes on. The bottom player is hidden on this page.
 */
package com.melrarex.business.qrcode;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.databinding.ActivityCapture2Binding;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.melrarex.business.module.register_login.WebJsFragment;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * 扫一扫 (opened from the web pages): scans a device's code, {"hardwareID": ..., "serviceID": ...},
 * and replaces itself with the device page (Constants.HARD_CODE), to which WebJsFragment hands both
 * ids. The camera runs only while the page is shown.
 */
public class QRCodeScanFragmentV2 extends BaseHomeTabFragment implements QRCodeView.Delegate {

    private ActivityCapture2Binding mBinding;
    /**
     * Starts false, and each tap flips it before choosing openFlashlight or closeFlashlight, so it
     * follows the taps rather than reading the torch back from the camera.
     */
    private boolean flashlightOn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_capture2, container, false);
        mBinding.zxingview.setDelegate(this);
        mBinding.back.setOnClickListener(v -> pop());
        mBinding.llFlashlight.setOnClickListener(v -> {
            flashlightOn = !flashlightOn;
            if (flashlightOn) {
                mBinding.zxingview.openFlashlight();
            } else {
                mBinding.zxingview.closeFlashlight();
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Started again on every return to visibility because onSupportInvisible stops the camera;
        // spotting has to be started as well, or no result reaches onScanQRCodeSuccess.
        mBinding.zxingview.startCamera();
        mBinding.zxingview.startSpotAndShowRect();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        mBinding.zxingview.stopCamera();
    }

    @Override
    public void onDestroyView() {
        // Releases the scanner view's resources before the superclass tears the fragment's view
        // down.
        mBinding.zxingview.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        try {
            // Text that is not a JSON object throws and falls through to the warning. optString
            // gives "" for a missing key, so {"hardwareID":"A1"} alone also ends at the warning
            // because serviceID is empty.
            JSONObject code = new JSONObject(result);
            String hardwareID = code.optString("hardwareID");
            String serviceID = code.optString("serviceID");
            if (!hardwareID.isEmpty() && !serviceID.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putString(WebJsFragment.URL, Constants.HARD_CODE);
                bundle.putString("hardwareID", hardwareID);
                bundle.putString("serviceID", serviceID);
                // The return is what keeps a valid code from reaching the warning and the restart
                // of spotting below.
                startWithPop(WebJsFragment.newInstance().setArgument(bundle));
                return;
            }
        } catch (JSONException e) {
            // not a device code: said below
        }
        ToastUtils.getInstance().showShortToast("无法识别的二维码", ToastType.Warn);
        // Spotting is started again so another code can be read after a rejected one.
        mBinding.zxingview.startSpotAndShowRect();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.getInstance().showShortToast("打开相机出错", ToastType.Warn);
    }

    @Override
    public boolean ifShowBottomPlayer() {
        return false;
    }
}
