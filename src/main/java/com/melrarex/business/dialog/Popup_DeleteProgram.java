/*
 * Shows a bottom confirmation dialog for one of three deletions, picked by the constructor: a
 * downloaded program, a program inside a favorites folder, or a whole favorites folder. Each
 * constructor stores its item, builds the shared dialog and fills name, count and cover from that
 * item, and showAsDropDown then shows it. On confirm, onClick checks which item is non-null in the
 * order program, folder, download and runs the matching delete. Program and folder deletes need a
 * network connection; a download delete also runs offline. Results reach other screens through
 * EventBus messages and the optional iOnClick callback.
 */
package com.melrarex.business.dialog;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaApplication;
import com.melrarex.business.databinding.PopDeleteProgramBinding;
import com.melrarex.business.message.CollectOperateMessage;
import com.melrarex.business.message.DownProgramTaskMessage;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.ProgramInfoDB;
import com.ralnozo.core.bean.program.CollectFolderBean;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.ProgramInfoDBDaoUtil;
import com.ralnozo.core.dialog.SYDialog;
import com.ralnozo.core.download.UserTaskDownload;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.CollectAccess;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import org.greenrobot.eventbus.EventBus;

public class Popup_DeleteProgram implements View.OnClickListener {
    private PopDeleteProgramBinding mBinding;
    private Activity activit;

    private SYDialog.Builder builder;
    private SYDialog syDialog;

    /**
     * Exactly one of programBean, mFolderBean and downProgramInfo is set by each constructor, and
     * onClick branches on whichever it finds first.
     */
    private CollectProgramBean programBean;
    private CollectFolderBean mFolderBean;
    /**
     * Folder id passed together with the program id when removing a program from that folder.
     */
    private String dir_id;

    private DownProgramInfo downProgramInfo;


    public Popup_DeleteProgram(Activity activit, DownProgramInfo downProgramInfo) {
        this.activit = activit;
        this.downProgramInfo = downProgramInfo;
        initBasePopupWindow();
        initDownInfoView();
    }

    public Popup_DeleteProgram(Activity activit, CollectProgramBean collectProgramBean, String dir_id) {
        this.activit = activit;
        this.programBean = collectProgramBean;
        this.dir_id = dir_id;
        initBasePopupWindow();
        initProgramView();
    }

    public Popup_DeleteProgram(Activity activit, CollectFolderBean folderBean) {
        this.activit = activit;
        this.mFolderBean = folderBean;
        initBasePopupWindow();
        initFolderView();
    }

    /**
     * Only the builder is created here; syDialog is set in showAsDropDown. Touching outside
     * cancels the dialog.
     */
    private void initBasePopupWindow() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApplication.getContext()), R.layout.pop_delete_program, null, false);

        mBinding.setPopwindow(this);
        builder = new SYDialog.Builder(activit).setDialogView(mBinding.getRoot())
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWindowBackgroundP(0.5f)//黑暗系数 手动设置背景灰度
                .setScreenWidthP(1f)//屏幕宽度的正比系数
                .setAnimStyle(R.style.BottomToTopAnim)
                .setCancelable(true)
                .setCancelableOutSide(true)
                .setGravity(Gravity.BOTTOM);

    }

    private void initFolderView() {

        if (mFolderBean == null)
            return;
        mBinding.tvTitle.setText("删除收藏夹");
        mBinding.tvProgramName.setText(mFolderBean.getFavorites_folder_name());
        // The count is the size of the folder's program id list, so a folder holding 3 ids is
        // formatted into program_num with 3.
        mBinding.tvProgramSongNum.setText(String.format(ResUtils.getStringFromRes(R.string.program_num), mFolderBean.getProgram_id().size()));

        ImageLoader.loadImageWithView(LavaApplication.getContext(),
                mFolderBean.getFirstPiclist(), mBinding.ivProgramCover, R.drawable.default_card_bg_color);
    }

    private void initProgramView() {

        if (programBean == null)
            return;
        // Program mode relabels the title and both buttons; download mode keeps the layout's
        // default texts.
        mBinding.tvTitle.setText(ResUtils.getStringFromRes(R.string.cancle_collect));
        mBinding.tvCancle.setText(ResUtils.getStringFromRes(R.string.back));
        mBinding.tvDelete.setText(ResUtils.getStringFromRes(R.string.ok));
        mBinding.tvProgramName.setText(programBean.getProgram_name());
        mBinding.tvProgramSongNum.setText(String.format(ResUtils.getStringFromRes(R.string.song_num), programBean.getSong_num()));

        ImageLoader.loadImageWithView(LavaApplication.getContext(),
                programBean.getPicsrc(), mBinding.ivProgramCover, R.drawable.default_card_bg_color);

    }

    private void initDownInfoView() {
        if (downProgramInfo == null)
            return;

        // Name, count and cover come from the program JSON cached in the database by program id;
        // with no row or a null parse result the views keep their layout defaults.
        ProgramInfoDB programInfoDB = ProgramInfoDBDaoUtil.getInstance().queryItem_PId(downProgramInfo.getProgram_id());
        if (programInfoDB != null) {
            ProgramDetailBean programBean = JsonUtil.fromJson(programInfoDB.getProgram_json(), ProgramDetailBean.class);
            if (programBean != null) {

                mBinding.tvProgramName.setText(programBean.getProgram_name());
                mBinding.tvProgramSongNum.setText(String.format(ResUtils.getStringFromRes(R.string.song_num), programBean.getSong_num()));

                ImageLoader.loadImageWithView(LavaApplication.getContext(),
                        programBean.getPicsrc(), mBinding.ivProgramCover, R.drawable.default_card_bg_color);
            }
        }
    }

    public void showAsDropDown() {

        // Must be called before closePopupWindow has anything to dismiss.
        syDialog = builder.show();
    }

    public void closePopupWindow() {
        // Dismisses only a shown and visible dialog, so later calls from request callbacks after
        // the user already closed it do nothing.
        if (syDialog != null && syDialog.isVisible()) {
            syDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Any exception thrown while handling the click is printed and dropped, leaving the dialog
        // open.
        try {
            switch (v.getId()) {

                case R.id.tv_cancle:
                    closePopupWindow();
                    break;

                case R.id.tv_delete:

                    if (programBean != null) {
                        if (!NetWorkUtils.isConnected()) {
                            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                            return;
                        }
                        unsubscribeProgram();
                    } else if (mFolderBean != null) {

                        if (!NetWorkUtils.isConnected()) {
                            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                            return;
                        }
                        deleteCollection();
                    } else if (downProgramInfo != null) {
                        deleteProgramsToList();
                    }

                    break;
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    private void deleteProgramsToList() {

        if (!NetWorkUtils.isConnected()) {
            // Offline: marks the row with the "delete" state, posts the delete message, removes
            // the download task, notifies the callback and closes, without contacting the server
            // or removing the row.
            downProgramInfo.setDownState("delete");
            DownProgramInfoDaoUtil.getInstance().updateItem(downProgramInfo);
            EventBus.getDefault().post(new DownProgramTaskMessage()
                    .setMessageId("delete")
                    .putData(downProgramInfo));
            UserTaskDownload.getInstance().deleteDownTask(downProgramInfo);
            if (ionClick != null)
                ionClick.deleteDownData();
            closePopupWindow();
            return;
        }

        // Online: the state change and message are sent before the request, so listeners see the
        // deletion whatever the request returns.
        downProgramInfo.setDownState("delete");
        DownProgramInfoDaoUtil.getInstance().updateItem(downProgramInfo);
        EventBus.getDefault().post(new DownProgramTaskMessage()
                .setMessageId("delete")
                .putData(downProgramInfo));

        ProgramAccess.deleteProgramsToList(downProgramInfo.getProgram_id()).subscribe(new ApiSubscribe<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                // On success the task is removed and the database row for the current user's
                // UserDown entry is deleted outright.
                UserTaskDownload.getInstance().deleteDownTask(downProgramInfo);
                DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(UserInfoUtil.getMID(),
                        downProgramInfo.getProgram_id(), DownProgramType.UserDown.getType());
                closePopupWindow();
                if (ionClick != null)
                    ionClick.deleteDownData();
                ToastUtils.getInstance().showShortToast("删除成功", ToastType.Success);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the task is still removed, but the row is only kept in the "delete"
                // state rather than deleted.
                UserTaskDownload.getInstance().deleteDownTask(downProgramInfo);
                //失败也要删除
                downProgramInfo.setDownState("delete");
                DownProgramInfoDaoUtil.getInstance().updateItem(downProgramInfo);
                closePopupWindow();
                if (ionClick != null) {
                    ionClick.deleteDownData();
                }
            }
        });
    }

    private void deleteCollection() {

        // The folder id is turned into a string by concatenation before the request.
        CollectAccess.deleteCollection(mFolderBean.getFavorites_folder_id() + "").subscribe(new ApiSubscribe<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                ToastUtils.getInstance().showShortToast("删除成功", ToastType.Success);
                closePopupWindow();
                // The same "folder_refresh" message is posted after a program is removed, so one
                // subscriber handles both cases.
                EventBus.getDefault().post(new CollectOperateMessage().putData("folder_refresh"));
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is closed on failure too, so the user must reopen it to retry.
                super.onError(e, "/client/User/deleteCollection", true);
                closePopupWindow();
            }
        });
    }

    private void unsubscribeProgram() {

        CollectAccess.unsubscribeProgram(dir_id, programBean.getProgram_id()).subscribe(new ApiSubscribe<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // The success toast shows the server's response string as it is.
                ToastUtils.getInstance().showShortToast(s, ToastType.Success);
                closePopupWindow();
                EventBus.getDefault().post(new CollectOperateMessage().putData("folder_refresh"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/client/User/unsubscribeProgram", true);
                closePopupWindow();
            }
        });
    }

    public void setIonClick(iOnClick ionClick) {
        this.ionClick = ionClick;
    }

    /**
     * Optional callback; this class only calls deleteDownData, on every path of a download delete.
     */
    private iOnClick ionClick;

    public interface iOnClick {
        void cancle();

        void deleteDownData();
    }

}
