/*
 * Shows a bottom-sheet menu of actions for one of three targets: a favorites folder, one favorited
 * program inside a folder, or a downloaded program entry. The constructor used decides which
 * target field is set and which menu items are hidden. Taps reach onClick, which routes them to
 * rename, delete or download. A download request goes through duplicate checks against the local
 * download table, then a traffic-confirmation dialog, then a server call that adds the programs to
 * the list and starts the user download task. Deleting a downloaded entry asks the server first
 * and updates the local table depending on the outcome.
 */
package com.melrarex.business.dialog;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.melrarex.business.R;
import com.melrarex.business.databinding.PopCollectFolderOprateBinding;
import com.melrarex.business.widget.dialog.PlayTrafficDialog;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.program.CollectFolderBean;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.dialog.SYDialog;
import com.ralnozo.core.download.UserTaskDownload;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
* 我的收藏,收藏详情,下载内容操作(重命名,删除,下载)
*/
public class Popup_CollectFolderOperating implements View.OnClickListener {
    /**
     * Configured once in initBasePopupWindow; each showAsDropDown builds a new dialog from it into
     * syDialog.
     */
    private SYDialog.Builder builder;
    private SYDialog syDialog;

    /**
     * Each constructor sets exactly one of these three targets and leaves the other two null, and
     * the null checks in onClick and the download methods rely on that to tell the modes apart.
     */
    private DownProgramInfo downProgramInfo;
    private CollectFolderBean collectFolderBean;
    private CollectProgramBean collectDetailBean;
    private Popup_CreateCollectFolder creat_folder_pop;
    private Popup_DeleteProgram popDelProgram;
    private Popup_DeleteProgram popDelCollectFolder;
    /**
     * Only the program-in-folder constructor sets this; it is passed on to the delete-program
     * popup.
     */
    private String collectFolderId;
    private View parent;
    private Activity activit;
    private PopCollectFolderOprateBinding mBinding;

    public Popup_CollectFolderOperating(Activity activit, CollectFolderBean collectFolderBean) {
        this.activit = activit;
        this.collectFolderBean = collectFolderBean;
        // Runs before any detail bean exists, so the self-built check inside it has no effect in
        // folder mode.
        initBasePopupWindow();

        // An exception from reading the folder's program ids is caught and logged, so the rest of
        // the constructor still runs.
        try {
            String[] pids = new String[collectFolderBean.getProgram_id().size()];
            pids = collectFolderBean.getProgram_id().toArray(pids);

        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }

        LoginUserBean userBean = UserInfoUtil.getUser();
        // Only a sub-user whose set_content is not 1 loses rename and delete-folder; with no
        // logged-in user bean nothing is hidden.
        if(UserInfoUtil.isSuser()) {
            if (userBean != null) {
                if (userBean.getSet_content() != 1) {
                    mBinding.tvRename.setVisibility(View.GONE);
                    mBinding.tvDeleteFolder.setVisibility(View.GONE);
                }
            }
        }
    }

    public Popup_CollectFolderOperating(Activity activit, CollectProgramBean collectDetailBean, String folder_id) {
        this.activit = activit;
        this.collectDetailBean = collectDetailBean;
        collectFolderId = folder_id;
        // The detail bean is assigned before this call, so a self-built program has its download
        // item hidden here.
        initBasePopupWindow();
        mBinding.tvDeleteFolder.setVisibility(View.GONE);
        mBinding.tvRename.setVisibility(View.GONE);

        LoginUserBean userBean = UserInfoUtil.getUser();
        if (userBean != null) {
            // With set_content other than 1, the delete item keeps whatever visibility the layout
            // gives it.
            if (userBean.getSet_content() == 1) {
                mBinding.tvDelete.setText(ResUtils.getStringFromRes(R.string.cancle_collect));
                mBinding.tvDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Downloaded-entry mode: only the delete action is explicitly made visible.
     */
    public Popup_CollectFolderOperating(Activity activit, DownProgramInfo downProgramInfo) {
        this.activit = activit;
        this.downProgramInfo = downProgramInfo;
        initBasePopupWindow();
        mBinding.tvDeleteFolder.setVisibility(View.GONE);
        mBinding.tvDownload.setVisibility(View.GONE); //因为是下载内容了，所以不需要再下载哟
        mBinding.tvRename.setVisibility(View.GONE);
        mBinding.tvDelete.setVisibility(View.VISIBLE);

    }




    private void initBasePopupWindow() {

        // Inflated with the application context and no parent; the binding then receives this
        // object as its popup handler.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApplication.getContext()), R.layout.pop_collect_folder_oprate, null, false);
        mBinding.setPopwindow(this);
        // A program with is_self_build == 1 cannot be downloaded, so its download item is hidden.
        if (collectDetailBean != null) {
            if (collectDetailBean.getIs_self_build() == 1) {
                mBinding.tvDownload.setVisibility(View.GONE);
            }
        }
        // Full-width sheet pinned to the bottom, with the background dimmed by 0.5 and a slide-up
        // animation; back and outside taps both dismiss it.
        builder = new SYDialog.Builder(activit)
                .setDialogView(mBinding.getRoot())
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setWindowBackgroundP(0.5f)
                .setScreenWidthP(1)
                .setAnimStyle(R.style.BottomToTopAnim)
                .setCancelable(true)
                .setCancelableOutSide(true)
                .setGravity(Gravity.BOTTOM);

    }

    /**
     * Calling this again shows a fresh dialog and drops the reference to the earlier one.
     */
    public void showAsDropDown() {
        syDialog = builder.show();
    }

    /**
     * Does nothing before the first show or once the dialog is already hidden.
     */
    public void closePopupWindow() {
        if (syDialog != null && syDialog.isVisible()) {
            syDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Any exception thrown by a handler becomes a generic warning toast, so a tap cannot crash
        // the screen.
        try {
            switch (v.getId()) {
                case R.id.tv_download:

                    // When offline, the menu stays open and no duplicate checks run.
                    if (!NetWorkUtils.isConnected()) {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                        return;
                    }

                    checkNetworkDownload();
                    break;

                case R.id.tv_rename:
                    // The menu closes before the rename popup opens, so the two are not stacked.
                    closePopupWindow();
                    showCollectFolderPop();
                    break;
                case R.id.fl_content:
                case R.id.btn_cancle:
                    closePopupWindow();
                    break;

                case R.id.tv_delete:
                    closePopupWindow();
                    // A downloaded entry takes priority; in folder mode neither branch matches, so
                    // the tap only closes the menu.
                    if (downProgramInfo != null) {
                        deleteUserDownData();
                    } else {
                        if (collectDetailBean != null) {
                            showDeleteProgramPop(collectDetailBean);
                        }
                    }
                    break;
                case R.id.tv_delete_folder:
                    closePopupWindow();
                    showDelCollectFolderPop(collectFolderBean);
                    break;
            }
        }catch (Exception e){
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.unknow_error),ToastType.Warn);
        }

    }

    /**
     * 网络检查
     */
    private void checkNetworkDownload() {
        // Folder mode: an empty id list ends with a toast and closes the menu.
        if (collectFolderBean != null) {
            if (ListUtils.isEmpty(collectFolderBean.getProgram_id())) {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_program_download), ToastType.Warn);
                closePopupWindow();
                return;
            } else {

                // If every detailed program is self-built (for example 3 of 3), there is nothing
                // downloadable; the warning is shown and the menu stays open.
                List<CollectProgramBean> list = collectFolderBean.getProgram_detail();
                if (!ListUtils.isEmpty(list)) {
                    int num = 0;
                    for (CollectProgramBean item : list) {
                        if (item.getIs_self_build() == 1) {
                            num++;
                        }
                    }

                    if (num == list.size()) {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_open_program_download),ToastType.Warn);
                        return;
                    }
                }


                // isDown becomes true as soon as one id has no UserDown record for the current
                // member. For ids [a, b] with only a recorded, b triggers the download; with both
                // recorded, the folder counts as already downloaded.
                boolean isDown = false;
                for (String pid : collectFolderBean.getProgram_id()) {
                    DownProgramInfo downProgramInfo = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(UserInfoUtil.getMID(), pid, DownProgramType.UserDown.getType());
                    if (downProgramInfo == null) {
                        isDown = true;
                        break;
                    }
                }
                if (!isDown) {

                    ToastUtils.getInstance().showShortToast("歌单已经下载",ToastType.Warn);
                    closePopupWindow();
                    return;
                }
            }
        } else {
            // Single-program mode does the same duplicate check for its one id.
            if (collectDetailBean != null) {
                DownProgramInfo downProgramInfo = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(UserInfoUtil.getMID(), collectDetailBean.getProgram_id(), DownProgramType.UserDown.getType());
                if (downProgramInfo != null) {
                    ToastUtils.getInstance().showShortToast("歌单已经下载",ToastType.Warn);
                    closePopupWindow();
                    return;
                }
            }
        }

        // The first callback runs the actual add for the current mode; the other two return null
        // and do nothing here.
        PlayTrafficDialog.create(activit, PlayTrafficDialog.TYPE_ALLOW_MOBILE, PlayTrafficDialog.ACTION_DOWNLOAD, () -> {
            if (collectFolderBean != null) {
                addProgramListToList();
            } else {
                if (collectDetailBean != null) {
                    addProgramToList();
                }
            }
            return null;
        },()->{return null;},()->{return null;});

    }

    /**
     * 添加全部收藏歌单到下载列表
     */
    private void addProgramListToList() {

        // A null detail list is treated as empty.
        List<CollectProgramBean> details = collectFolderBean.getProgram_detail();
        if (details == null) {
            details = new ArrayList<>();
        }
        // Starting true for an empty list lets a folder that has ids but no details continue to
        // the raw-id fallback below.
        boolean isDown = details.isEmpty();
        for (CollectProgramBean bean : details) {
            // Self-built programs (is_self_build != 0) are skipped both here and when the request
            // is built.
            if (bean.getIs_self_build() == 0) {
                DownProgramInfo downProgramInfo = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(
                        UserInfoUtil.getMID(), bean.getProgram_id(), DownProgramType.UserDown.getType());
                if (downProgramInfo == null) {
                    isDown = true;
                    break;
                }
            }
        }
        if (!isDown) {
            ToastUtils.getInstance().showShortToast("歌单已加入下载列表",ToastType.Warn);
            closePopupWindow();
            return;
        }

        // The ids go to the server as one comma-joined string with a trailing comma, e.g. 7 and 9
        // become "7,9,". The same ids are kept in a list for the local download task.
        List<String> program_id = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        // Without details, every raw program id of the folder is sent, self-built or not.
        if (details.isEmpty()) {
            for (String pid : collectFolderBean.getProgram_id()) {
                stringBuilder.append(pid).append(",");
                program_id.add(pid);
            }
        }
        for (CollectProgramBean bean : details) {
            if (bean.getIs_self_build() == 0) {
                stringBuilder.append(bean.getProgram_id()).append(",");
                program_id.add(bean.getProgram_id());
            }

        }

        // The request is asynchronous; downloads start only in onNext, after the server has
        // accepted the list.
        ProgramAccess.addProgramsToList(stringBuilder.toString())
                .subscribe(new ApiSubscribe<Object>() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        startUserDownload(program_id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "/client/Program/addProgramsToList", false);
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.add_program_tolist_failure), ToastType.Warn);
                    }
                });
        // The menu closes right away, without waiting for the server's reply.
        closePopupWindow();
    }

    /**
     * Shows the success toast, then hands the accepted ids to the user download task.
     */
    private void startUserDownload(List<String> program_id) {
        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.add_program_tolist_success), ToastType.Success);
        UserTaskDownload.getInstance().statDownload(program_id);
    }

    /**
     * 添加歌单到下载列表
     */

    private void addProgramToList() {
        // Connectivity is checked again because the confirmation dialog may be accepted some time
        // after the menu tap.
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
            return;
        }

        // The duplicate check is repeated, since a download may have been recorded while the
        // confirmation was open.
        DownProgramInfo downProgramInfo = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(UserInfoUtil.getMID(), collectDetailBean.getProgram_id(), DownProgramType.UserDown.getType());
        if (downProgramInfo != null) {
            ToastUtils.getInstance().showShortToast("歌单已加入下载列表",ToastType.Warn);
            closePopupWindow();
            return;

        }
        // A single id is sent without a trailing comma.
        ProgramAccess.addProgramsToList(collectDetailBean.getProgram_id()).subscribe(new ApiSubscribe<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.add_program_tolist_success), ToastType.Success);
                UserTaskDownload.getInstance().statDownload(collectDetailBean.getProgram_id());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/client/Program/addProgramsToList", false);
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.add_program_tolist_failure), ToastType.Warn);
            }
        });
        closePopupWindow();
    }

    /**
     * Removes a downloaded entry. On server success, the local record matching member id, program
     * id and UserDown type is deleted.
     */
    private void deleteUserDownData() {
        if (downProgramInfo != null) {
            if (NetWorkUtils.isConnected()) {
                ProgramAccess.deleteProgramsToList(downProgramInfo.getProgram_id())
                        .subscribe(new ApiSubscribe<Object>() {
                            @Override
                            public void onNext(Object o) {
                                super.onNext(o);
                                DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(UserInfoUtil.getMID(), downProgramInfo.getProgram_id(), DownProgramType.UserDown.getType());
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                //删除失败时，把状态修改为“删除”状态
                                downProgramInfo.setDownState("delete");
                                DownProgramInfoDaoUtil.getInstance().updateItem(downProgramInfo);
                            }
                        });
            } else {
                // Offline, the server is not contacted and the record is only marked, the same as
                // in the error path.
                downProgramInfo.setDownState("delete");
                DownProgramInfoDaoUtil.getInstance().updateItem(downProgramInfo);
            }
        }
    }

    /**
     * The delete-folder confirmation is a separate popup, kept in a field while it is shown.
     */
    private void showDelCollectFolderPop(CollectFolderBean collectFolderBean) {
        popDelCollectFolder = new Popup_DeleteProgram(activit, collectFolderBean);
        popDelCollectFolder.showAsDropDown();
    }

    /**
     * Passes the folder id so the delete popup knows which folder to remove the program from.
     */
    private void showDeleteProgramPop(CollectProgramBean collectDetailBean) {
        popDelProgram = new Popup_DeleteProgram(activit, collectDetailBean, collectFolderId);
        popDelProgram.showAsDropDown();
    }

    /**
     * Renaming reuses the create-folder popup, prefilled with the folder's id as a string and its
     * current name.
     */
    private void createPopCollectFolder() {
        creat_folder_pop = new Popup_CreateCollectFolder(activit, String.valueOf(collectFolderBean.getFavorites_folder_id()), collectFolderBean.getFavorites_folder_name());
    }

    private void showCollectFolderPop() {
        // A failure here, such as reading a null folder bean, is only logged; no toast is shown.
        try {
            createPopCollectFolder();
            creat_folder_pop.showAsDropDown();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * The back key just closes the menu.
     */
    public void onBackPress() {
        closePopupWindow();
    }
}
