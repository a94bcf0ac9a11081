// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode), written from this app's callers: the
// ZXing scanner view of activity_capture2, on the camera-less QRCodeView stand-in.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
