/*
 * Shares a program (song list) or an activity web page to WeChat chat, WeChat Moments or Sina
 * Weibo through ShareSDK, and reacts to the outcome. The three platforms are fetched when the
 * object is created, and init gives them one shared LavaPlatformActionListener. Callers set the
 * state first: the program path uses share_url, imgUrl, musicUrl and setContent, and the activity
 * path uses setActivityGetH5InfoBean. setActivity is needed for the error toast. Each share method
 * stores a channel code in way before sharing, and onComplete reports that code with program_id to
 * the server.
 */
package com.melrarex.business.dialog;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaApplication;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.bean.user.ActivityGetH5InfoBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.AppExist;
import com.ralnozo.core.utils.AppUtils;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.ToastUtils;

import java.util.HashMap;

/**
 * 分享框组件
 */

public class ShareViewModel {
    private Activity activity;
    private String share_url;
    private String h5url;
    /**
     * Four slots: song name, DJ name, program name and share link. share_content holds this raw
     * text until setContent formats it.
     */
    private static final String SHARE_CONTENT = "♬我正在收听单曲《%1$s》,来自DJ%2$s创作的《%3$s》节目♬ %4$s(来自@MusicStation 示例环境音乐，全球DJ为你的生活配乐)";
    private String share_content = SHARE_CONTENT;
    /**
     * share_title and share_by_dj are templates that setContent overwrites with the formatted
     * result. A second setContent call formats a string with no slot left, so the values from the
     * first call stay.
     */
    private String share_title = "分享歌单:%1$s";
    private String share_by_dj = "by:%1$s";
    private String lava_title = "示例店铺音乐";
    private String activity_continue = "百大品牌招募-想为你的店铺定制专属的BGM吗？快来报名吧！";

    private LavaPlatformActionListener platformActionListener = null;
    Platform wechat_platform = ShareSDK.getPlatform(Wechat.NAME);
    Platform wechatmoments_platform = ShareSDK.getPlatform(WechatMoments.NAME);
    Platform sina_platform = ShareSDK.getPlatform(SinaWeibo.NAME);

    /**
     * Called by both constructors, so one listener instance serves all three platforms.
     */
    public void init() {
        platformActionListener = new LavaPlatformActionListener();
        wechat_platform.setPlatformActionListener(platformActionListener);
        wechatmoments_platform.setPlatformActionListener(platformActionListener);
        sina_platform.setPlatformActionListener(platformActionListener);
    }

    public ShareViewModel(String url) {
        this.share_url = url;
        init();
    }

    public ShareViewModel() {
        init();
    }


    /**
     * 微信
     */
    public void wechatShare() {
        // Sets way before sharing so that a completed share is counted under WeChat code 1.
        way = ShareType.WeChat.getType();
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(share_title);
        sp.setText(share_by_dj);
        if (!TextUtils.isEmpty(imgUrl))
            sp.setImageUrl(imgUrl);
        sp.setUrl(share_url);
        sp.setMusicUrl(musicUrl);
        // Music card made of a title, the DJ line, an optional cover, the page link and the signed
        // music link from setMusicUrl.
        sp.setShareType(Platform.SHARE_MUSIC);
        LogUtils.e("ShareSDK", sp.toMap().toString());
        wechat_platform.setPlatformActionListener(platformActionListener);
        wechat_platform.share(sp);
    }

    /**
     * 微信朋友圈
     */
    public void wechatMomentsShare() {
        way = ShareType.WeChatMoment.getType();
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_MUSIC);
        sp.setTitle(share_title);
        sp.setText(share_by_dj);
        if (!TextUtils.isEmpty(imgUrl))
            sp.setImageUrl(imgUrl);
        sp.setMusicUrl(musicUrl);
        sp.setUrl(share_url);
        LogUtils.e("ShareSDK", sp.toMap().toString());
        wechatmoments_platform.share(sp);

    }

    /**
     * 微博
     */
    public void sinaShare() {
        way = ShareType.SinaWeibo.getType();
        Platform.ShareParams sp = new Platform.ShareParams();
        // Weibo gets the single formatted sentence, which already ends with the page link, instead
        // of a title and URL.
        sp.setText(share_content);
        if (!TextUtils.isEmpty(imgUrl))
            sp.setImageUrl(imgUrl);
        AppUtils.isValidClientSina(AppExist.PACKAGE_NAME_SINA);
        sp.setMusicUrl(musicUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        LogUtils.e("ShareSDK", sp.toMap().toString());
        sina_platform.share(sp);
    }

    /**
     * 微信
     */
    public void wechatActivityShare() {
        way = ShareType.WeChat.getType();
        Platform.ShareParams sp = new Platform.ShareParams();

        sp.setTitle(activityGetH5InfoBean.getShare_title());
        sp.setText(activityGetH5InfoBean.getShare_desc());
        // A non-empty share_image replaces the cover URL set just above. Otherwise the launcher
        // icon is attached as image data.
        if (!TextUtils.isEmpty(imgUrl)) {
            sp.setImageUrl(imgUrl);
        }
        if (!TextUtils.isEmpty(activityGetH5InfoBean.getShare_image()))
            sp.setImageUrl(activityGetH5InfoBean.getShare_image());
        else {
            sp.setImageData(BitmapFactory.decodeResource(LavaApplication.getContext().getResources(), R.mipmap.ic_launcher));
        }
        sp.setUrl(activityGetH5InfoBean.getTarget());
        sp.setShareType(Platform.SHARE_WEBPAGE);
        LogUtils.e("ShareSDK", sp.toMap().toString());
        wechat_platform.share(sp);
    }

    /**
     * 微信朋友圈
     */
    public void wechatMomentsActivityShare() {
        way = ShareType.WeChatMoment.getType();

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(activityGetH5InfoBean.getShare_desc());
        if (!TextUtils.isEmpty(imgUrl))
            sp.setImageUrl(imgUrl);
        if (!TextUtils.isEmpty(activityGetH5InfoBean.getShare_image()))
            sp.setImageUrl(activityGetH5InfoBean.getShare_image());
        else

            sp.setImageData(BitmapFactory.decodeResource(LavaApplication.getContext().getResources(), R.mipmap.ic_launcher));

        sp.setUrl(activityGetH5InfoBean.getTarget());
        LogUtils.e("ShareSDK", sp.toMap().toString());
        wechatmoments_platform.share(sp);
    }

    /**
     * 微博
     */
    public void sinaActivityShare() {
        way = ShareType.SinaWeibo.getType();

        Platform.ShareParams sp = new Platform.ShareParams();
        // The target link is appended to the description; for example, "Join now" and target T
        // give "Join now T".
        sp.setText(activityGetH5InfoBean.getShare_desc() + " " + activityGetH5InfoBean.getTarget());
        if (!TextUtils.isEmpty(activityGetH5InfoBean.getShare_image())) {
            sp.setImageUrl(activityGetH5InfoBean.getShare_image());
        } else
            sp.setImageData(BitmapFactory.decodeResource(LavaApplication.getContext().getResources(), R.mipmap.ic_launcher));
        AppUtils.isValidClientSina(AppExist.PACKAGE_NAME_SINA);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        LogUtils.e("ShareSDK", sp.toMap().toString());
        sina_platform.share(sp);
    }

    /**
     * 分享回调
     */
    class LavaPlatformActionListener implements PlatformActionListener {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            LogUtils.e("share", "完成");
            Log.d("FANGDONG", "onComplete: ");
            ToastUtils.getInstance().showShortToast("分享完成", ToastType.Success);
            if (!TextUtils.isEmpty(program_id))
                UserAccess.incrProgramShare(program_id, way)
                        .subscribe(new ApiSubscribe<Object>() {
                        });
        }

        @Override
        public void onError(Platform platform, int i, final Throwable throwable) {
            try {
                LogUtils.e("FANGDONG share", "onError" + i);
                Log.d("FANGDONG", "onError: " + throwable.toString());
                // The toast is posted to the UI thread of the activity from setActivity. If that
                // activity is null, the exception is caught and handed to ExceptionUtil.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.getInstance().showShortToast("分享失败", ToastType.Warn);
                    }
                });

            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }

        }

        @Override
        public void onCancel(Platform platform, int i) {
            LogUtils.e("share", "onCancel" + i);
            Log.d("FANGDONG", "onCancel: ");
            // Shows no cancel toast for Sina Weibo; the other platforms show one.
            if (!TextUtils.equals(platform.getDb().getPlatformNname(),
                    SinaWeibo.NAME)) {
                ToastUtils.getInstance().showShortToast("取消分享", ToastType.Warn);

            }
        }
    }

    public void dismiss() {

    }

    /**
     * If either argument is null, every field stays as it was. The program id and formatted texts
     * come from the bean, and the song name comes from music. share_url is used as set at
     * construction, so with the no-arg constructor the link slot gets null, which is formatted as
     * "null".
     */
    public void setContent(ProgramDetailBean programDetailBean, Music music) {
        if (programDetailBean == null)
            return;
        if (music == null)
            return;

        this.program_id = programDetailBean.getProgram_id();
        String musicName = music.getName();
        String danum = programDetailBean.getUname();
        String programname = programDetailBean.getProgram_name();
        String share_url = this.share_url;
        share_content = String.format(SHARE_CONTENT, musicName, danum, programname, share_url);
        share_title = String.format(share_title, programDetailBean.getProgram_name());
        share_by_dj = String.format(share_by_dj, programDetailBean.getUname());
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    private String musicUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    private String imgUrl;


    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    private String program_id;
    private String way;

    public void setActivityGetH5InfoBean(ActivityGetH5InfoBean getH5InfoBean) {
        this.activityGetH5InfoBean = getH5InfoBean;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    private ProgramDetailBean programDetailBean;

    public void setActivity(Activity activity) {
        this.activity = activity;

    }

    private ActivityGetH5InfoBean activityGetH5InfoBean;

    public enum ShareType {
        /**
         * Codes sent as way to incrProgramShare: 1 for WeChat, 2 for Moments, 3 for Weibo.
         */
        WeChat("1"), WeChatMoment("2"), SinaWeibo("3");
        private String type;

        ShareType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

}
