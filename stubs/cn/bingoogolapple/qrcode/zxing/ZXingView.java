// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode), written from this app's callers:
// the app only holds it as the scanner view of activity_capture2, so it is a plain layout here.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ZXingView extends RelativeLayout {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
