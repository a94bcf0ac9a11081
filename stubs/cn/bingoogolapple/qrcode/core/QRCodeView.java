// Stand-in for BGAQRCode-Android's scanner view (cn.bingoogolapple.qrcode.core.QRCodeView), written
// from this app's callers (QRCodeScanFragmentV2). There is no camera here: startCamera reports
// onScanQRCodeOpenCameraError to the delegate, and nothing is ever scanned.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private Delegate mDelegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        if (mDelegate != null) {
            mDelegate.onScanQRCodeOpenCameraError();
        }
    }

    public void startSpotAndShowRect() {
    }

    public void stopCamera() {
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }
}
