/*
 * A broadcast receiver for JPush intents that logs each action together with its extras. When a
 * notification is opened, it starts MainActivity with the push extras; when a custom message
 * arrives, it posts a local notification. Broadcasts are handled only while none of the splash,
 * login or permission-grant screens is in the foreground. Any exception during handling ends
 * processing of that broadcast with no further effect.
 */
package com.melrarex.business.module.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaApplication;
import com.melrarex.business.module.main.activity.MainActivity;
import com.melrarex.business.module.register_login.LoginActivity;
import com.melrarex.business.module.splash.SplashActivity;
import com.ralnozo.core.utils.AppUtils;
import com.ralnozo.core.utils.LogUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器参照例子
 */

public class LavaJpushReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A broadcast without extras returns before anything is logged.
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            // printBundle runs for every broadcast with extras, even one that the foreground check
            // below then skips.
            LogUtils.d(TAG, "[LavaJpushReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle
                    (bundle));
            // 结束了前显示，避免提前数据还未加载好
            if (!AppUtils.isForeground(LavaApplication.getContext(), SplashActivity.class.getSimpleName()) && !
                    AppUtils.isForeground(LavaApplication.getContext(), LoginActivity.class.getSimpleName())
                    && !AppUtils.isForeground(LavaApplication.getContext(), "GrantPermissionsActivity")) {
                // Reached only when AppUtils.isForeground is false for all three names; otherwise
                // the broadcast is dropped unhandled.
                if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                    String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                    LogUtils.d(TAG, "[LavaJpushReceiver] 接收Registration Id : " + regId);
            
                } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                    LogUtils.d(TAG, "[LavaJpushReceiver] 接收到推送下来的自定义消息: " + bundle.getString(
                            "cn.jpush.android.MESSAGE"));
                    // A custom message does not show anything by itself; processCustomMessage
                    // turns it into a local notification.
                    processCustomMessage(context, bundle);
                } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                    LogUtils.d(TAG, "[LavaJpushReceiver] 接收到推送下来的通知");
                    // Bundle.getInt gives 0 when the id is absent.
                    int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                    LogUtils.d(TAG, "[LavaJpushReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                    String extras = bundle == null ? "" : bundle.getString("cn.jpush.android.EXTRA");
                    // The whole push bundle is forwarded so MainActivity can read the extras.
                    // NEW_TASK is needed to start an activity from a receiver context, and
                    // CLEAR_TOP reuses an existing MainActivity by removing the activities above
                    // it.
                    Intent i = new Intent(context, MainActivity.class);
                    i.putExtras(bundle);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                    LogUtils.d(TAG, "[LavaJpushReceiver] 用户点击打开了通知  : extra: " + extras);
            
                } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                    LogUtils.d(TAG, "[LavaJpushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(
                            "cn.jpush.android.EXTRA"));
            
                } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            
                    // Defaults to false when the extra is absent.
                    boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            
                    LogUtils.w(TAG, "[LavaJpushReceiver]" + intent.getAction() + " connected state change to " +
                            connected);
                } else {
                    LogUtils.d(TAG, "[LavaJpushReceiver] Unhandled intent - " + intent.getAction());
                }
            }
        } catch (Exception e) {
        }
    }
    
    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Produces one line per key. The notification id is read as an int and the connection flag
        // as a boolean. The EXTRA value is expanded into one line per JSON key, and any other key
        // goes through getString, which yields null for values that are not strings.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing EXTRA string adds no line, only an info log.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.i(TAG, "This message has no Extra data");
                    continue;
                }
        
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
            
                    while (it.hasNext()) {
                        String myKey = it.next();
                        // For example, an EXTRA of {"type":"x"} adds the line
                        // "key:cn.jpush.android.EXTRA, value: [type - x]".
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Parsing failure adds no lines for EXTRA, but lines already appended for
                    // other keys stay in the result.
                    LogUtils.e(TAG, "Get message extra JSON error!");
                }
        
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
    
    
    // 自定义推送的样式
    private void processCustomMessage(Context context, Bundle bundle) {
        // Both the service lookup and the builder use the application context, not the receiver's
        // context.
        NotificationManager notificationManager = (NotificationManager) LavaApplication.getContext()
                .getSystemService
                        (Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder1 = new NotificationCompat.Builder(LavaApplication.getContext());
        builder1.setContentTitle("我是标题")
                .setContentText("我是内容")
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(LavaApplication.getContext().getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)    //系统设置小图标，必选项否则报错
                .setWhen(System.currentTimeMillis())
                .setTicker("我是测试内容");
        // Only the default sound is enabled; vibration and lights are left unset.
        builder1.setDefaults(Notification.DEFAULT_SOUND);
        // ACTION_MAIN with the LAUNCHER category, plus RESET_TASK_IF_NEEDED, makes a tap behave
        // like opening the app from the launcher, resuming an existing task if there is one.
        Intent intent1 = new Intent(context, MainActivity.class);
        intent1.setAction(Intent.ACTION_MAIN);
        intent1.addCategory(Intent.CATEGORY_LAUNCHER);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Request code 0 with FLAG_UPDATE_CURRENT means every custom message reuses one
        // PendingIntent, and its extras are replaced each time.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        // Below JELLY_BEAN, the notification is built but never posted.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            Notification notification = builder1.setContentIntent(pIntent).build();
            // The assignment replaces all existing flags with FLAG_AUTO_CANCEL alone.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            // The fixed id 1 makes each new custom message replace the previous notification
            // instead of adding another.
            notificationManager.notify(1, notification);//id是通知的标识，取消的时候会用到
        }
    }
    
}
