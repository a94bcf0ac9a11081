/*
 * Builds a bottom share dialog for either a program (song list) or an activity web page, and sends
 * each button tap to the matching ShareViewModel call. A constructor stores its bean and sets up a
 * ShareViewModel. It then calls initBasePopupWindow, which inflates the layout and prepares a
 * SYDialog.Builder. showAsDropDown shows the dialog and closePopupWindow dismisses it. The bean
 * that was passed decides the later branches: a non-null programDetailBean selects program
 * sharing, and otherwise activityGetH5InfoBean selects activity sharing, which also reports the
 * share through uploadShareAction. setMusicTsid adds song details and depends on the program
 * constructor.
 */
package com.melrarex.business.dialog;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaApplication;
import com.melrarex.business.databinding.PopShareProgramOprateBinding;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.bean.user.ActivityGetH5InfoBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.dialog.SYDialog;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.net.sourceforge.MD5Util;
import com.ralnozo.core.utils.AppUtils;
import com.ralnozo.core.utils.ChannelUtil;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.PhoneUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.HashMap;

/**
 * 分享歌单
 */

public class Popup_ShareProgramOperating implements View.OnClickListener {


    private SYDialog syDialog;
    private SYDialog.Builder builder;
    private Activity activit;
    /**
     * Template with four positional slots: song TSID, program id, member id and a signature. It is
     * filled in setMusicTsid.
     */
    private String musicUrl = "http://www.share.example/sharePage/thumbmuisc/%1$s?program_id=%2$s&id=%3$s&sign=%4$s";
    /**
     * The program constructor replaces this field with its formatted result. For example, share id
     * 42 and channel c1 give ...sharePage?program_id=42&channel_source=c1.
     */
    private String shareUrl = "http://www.share.example/sharePage?program_id=%1$s&channel_source=%2$s";
    private PopShareProgramOprateBinding mBinding;
    private ProgramDetailBean programDetailBean;
    private ShareViewModel shareViewModel;
    ActivityGetH5InfoBean activityGetH5InfoBean;

    /**
     * On a null bean it returns before anything is built, so the binding, builder and view model
     * all stay null.
     */
    public Popup_ShareProgramOperating(Activity activity, ProgramDetailBean programDetailBean) {
        if (programDetailBean == null) {
            return;
        }
        this.programDetailBean = programDetailBean;
        this.activit = activity;
        shareUrl = String.format(shareUrl, programDetailBean.getShareid(),ChannelUtil.getChannel(BaseApplication.getContext()));
        // For program shares, the formatted link becomes the view model's page URL.
        shareViewModel = new ShareViewModel(shareUrl);
        shareViewModel.setActivity(activity);
        shareViewModel.setImgUrl(programDetailBean.getPicsrc());
        initBasePopupWindow();
    }

    /**
     * Activity variant: the view model gets no page URL. The program-only views are hidden after
     * inflation, so initBasePopupWindow must run before these setVisibility calls.
     */
    public Popup_ShareProgramOperating(Activity activity, ActivityGetH5InfoBean activityGetH5InfoBean) {
        if (activityGetH5InfoBean == null) {
            return;
        }
        this.activit = activity;
        this.activityGetH5InfoBean = activityGetH5InfoBean;
        shareViewModel = new ShareViewModel();
        shareViewModel.setActivity(activity);
        shareViewModel.setActivityGetH5InfoBean(activityGetH5InfoBean);
        initBasePopupWindow();
        mBinding.tvProgramName.setVisibility(View.GONE);
        mBinding.tvProgramSongNum.setVisibility(View.GONE);
        mBinding.ivProgramCover.setVisibility(View.GONE);
        mBinding.tvShareProgramNotice.setVisibility(View.GONE);
        mBinding.tvTitle.setText("分享");

    }

    /**
     * Needs the program constructor because it reads programDetailBean's program id. The sign is
     * the MD5 of a fixed prefix followed by the TSID and the member id. A null music leaves the
     * view model unchanged.
     */
    public void setMusicTsid(Music music) {
        if (music != null) {
            String url = String.format(musicUrl, music.getTSID(), programDetailBean.getProgram_id(), UserInfoUtil.getMID(), MD5Util.GetMD5Code("YOUR_SIGN_SALT" + music.getTSID() + UserInfoUtil.getMID()));
            shareViewModel.setMusicUrl(url);
            shareViewModel.setContent(programDetailBean, music);
        }
    }

    // 初始化
    private void initBasePopupWindow() {
        // Inflated with the application context and no parent. The root becomes the dialog
        // content, and this object is handed to the binding as its popwindow variable.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApplication.getContext()), R.layout.pop_share_program_oprate, null, false);
        mBinding.setPopwindow(this);
        // Only configures the dialog: full screen width, anchored at the bottom, half-dimmed
        // background, and closable by back or by an outside tap. Nothing appears until
        // showAsDropDown calls show().
        builder = new SYDialog.Builder(activit)
                .setDialogView(mBinding.getRoot())
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWindowBackgroundP(0.5f)
                .setScreenWidthP(1.0f)
                .setAnimStyle(R.style.BottomToTopAnim)
                .setCancelable(true)
                .setCancelableOutSide(true)
                .setGravity(Gravity.BOTTOM);
        // 是否有歌单
        if (programDetailBean != null) {
            // The header is filled only for the program variant, and the song count goes through
            // the song_num format string.
            mBinding.tvProgramName.setText(programDetailBean.getProgram_name());
            mBinding.tvProgramSongNum
                    .setText(String.format(
                            ResUtils.getStringFromRes(R.string.song_num),
                            programDetailBean.getSong_num()));
            ImageLoader.loadImageWithView(LavaApplication.getContext(),
                    programDetailBean.getPicsrc(), mBinding.ivProgramCover, R.drawable.default_card_bg_color);
        }

    }

    public void showAsDropDown() {
        if (PhoneUtils.checkDeviceHasNavigationBar()) {
            mBinding.vv.setVisibility(View.GONE);
        } else {
            mBinding.vv.setVisibility(View.GONE);
        }
        // Keeps the shown dialog so closePopupWindow can dismiss it. Before this call syDialog is
        // null, and closing reaches only the view model.
        syDialog = builder.show();

    }

    public void closePopupWindow() {
        if (syDialog != null && syDialog.isVisible()) {
            syDialog.dismiss();
        }

        if (shareViewModel != null) {
            shareViewModel.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Any exception from the share calls is caught below and shown as an unknown-error
            // toast rather than propagating.
            switch (view.getId()) {
                // The cancel text and the outer layout both close the dialog.
                case R.id.tv_cancle:
                case R.id.clayout:
                    closePopupWindow();
                    break;
                case R.id.ll_wx:// 微信

                    // Each share button checks connectivity first and returns with a toast,
                    // leaving the dialog open.
                    if (!NetWorkUtils.isConnected()) {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                        return;
                    }
                    // Returns silently when AppUtils.isOpenWxSucess reports false. The Weibo
                    // branch has no such check.
                    if (!AppUtils.isOpenWxSucess())
                        return;
                    if (programDetailBean != null) {
                        shareViewModel.wechatShare();
                    } else if (activityGetH5InfoBean != null) {
                        // Activity shares are reported before the platform call, so the report
                        // goes out even if the share later fails or is cancelled.
                        uploadShareAction(activityGetH5InfoBean, Constants.ShareWayType.Wechat.toString());
                        shareViewModel.wechatActivityShare();
                    }
                    break;
                case R.id.ll_wx_moments:
                    if (!NetWorkUtils.isConnected()) {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                        return;
                    }
                    if (!AppUtils.isOpenWxSucess())
                        return;
                    if (programDetailBean != null) {
                        shareViewModel.wechatMomentsShare();
                    } else if (activityGetH5InfoBean != null) {
                        uploadShareAction(activityGetH5InfoBean, Constants.ShareWayType.WechatMoment.toString());
                        shareViewModel.wechatMomentsActivityShare();
                    }
                    break;
                case R.id.ll_sina:
                    if (!NetWorkUtils.isConnected()) {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                        return;
                    }
                    if (programDetailBean != null) {
                        // 新浪分享
                        Log.d("FANGDONG", "shareViewModel.sinaShare()  ");
                        shareViewModel.sinaShare();
                    } else if (activityGetH5InfoBean != null) {
                        Log.d("FANGDONG", "activityGetH5InfoBean  ");
                        uploadShareAction(activityGetH5InfoBean, Constants.ShareWayType.Sina_weibo.toString());
                        shareViewModel.sinaActivityShare();
                    }
                    break;
            }
        } catch (Exception e) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.unknow_error), ToastType.Warn);
        }
    }

    /**
     * Sends nothing when the activity id is empty. mid and pmid are added only when present. If
     * building the map throws, the stack trace is printed and the entries already put are still
     * sent.
     */
    private void uploadShareAction(ActivityGetH5InfoBean activityGetH5InfoBean, String shareWay) {
        if (!TextUtils.isEmpty(activityGetH5InfoBean.getActivity_id())) {
            HashMap<String, String> map = new HashMap<>();
            try {
                map.put("way", shareWay);
                map.put("activity_id", activityGetH5InfoBean.getActivity_id());
                if (!TextUtils.isEmpty(UserInfoUtil.getMID()))
                    map.put("mid", UserInfoUtil.getMID());
                if (UserInfoUtil.getUser() != null && !TextUtils.isEmpty(UserInfoUtil.getUser().getPmid()))
                    map.put("pmid", UserInfoUtil.getUser().getPmid());
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppAccess.activityShare(map);
        }
    }

}
