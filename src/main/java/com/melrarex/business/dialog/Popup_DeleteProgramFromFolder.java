/*
 * Shows a bottom dialog that lists only the collection folders holding a given program and lets
 * the user remove the program from the folder they select. The constructor inflates the layout and
 * sets up the dialog builder. It then starts an asynchronous folder fetch, whose result is
 * filtered into the adapter, and registers this object on the EventBus. After that, the view's
 * attach state keeps the registration in step. Pressing done checks the network and the selection,
 * then calls the unsubscribe endpoint. A "folder_refresh" message starts a new fetch.
 */
package com.melrarex.business.dialog;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.melrarex.business.R;
import com.melrarex.business.adapter.search.CollectProgramFolderAdapter;
import com.melrarex.business.application.LavaApplication;
import com.melrarex.business.databinding.PopCollectProgramToFolderBinding;
import com.melrarex.business.message.CollectOperateMessage;
import com.melrarex.business.widget.LavaLinearLayoutManager;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.program.CollectFolderBean;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.dialog.SYDialog;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.CollectAccess;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * @desc 从收藏夹中取消收藏节目的popup
 */
public class Popup_DeleteProgramFromFolder implements View.OnClickListener {

    private Activity activit;

    private PopCollectProgramToFolderBinding mBinding;

    private CollectProgramFolderAdapter mCollectFolderAdapter;

    private SYDialog.Builder builder;

    private String dir_id;

    private View parent;
    private String program_id;
    private SYDialog syDialog;
    private ProgramDetailBean programDetailBean;

    /**
     * Order matters: mBinding and the adapter are created in initBasePopupWindow, and both must
     * exist before the fetch result arrives and before the attach listener is added to the binding
     * root.
     */
    public Popup_DeleteProgramFromFolder(Activity activit, ProgramDetailBean programDetailBean) {
        this.activit = activit;
        program_id = programDetailBean.getProgram_id();
        this.programDetailBean = programDetailBean;
        initBasePopupWindow();
        getCollectFolderInfo();
        EventBus.getDefault().register(this);
        // The EventBus registration follows the dialog view. It is restored on each reattach if
        // missing and dropped on each detach, so a dismissed dialog stops reloading on
        // folder_refresh messages.
        mBinding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(Popup_DeleteProgramFromFolder.this)) {
                    EventBus.getDefault().register(Popup_DeleteProgramFromFolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(Popup_DeleteProgramFromFolder.this);
            }
        });
    }

    //从net获取程序收藏夹信息
    private void getCollectFolderInfo() {
        // Failures go to the base subscriber's onError with the endpoint path, and the folder list
        // stays as it was.
        ProgramAccess.getCollectionMerchant(false)
                .subscribe(new ApiSubscribe<ArrayList<CollectFolderBean>>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "/client/User/getCollectionMerchant", false);
                    }

                    @Override
                    public void onNext(ArrayList<CollectFolderBean> collectMerchantBean) {
                        super.onNext(collectMerchantBean);
                        handleList(collectMerchantBean);
                    }
                });
    }

    /**
     * A null or empty result returns without touching the adapter, so any folders already shown
     * stay. Otherwise only folders whose program id value contains program_id are kept; for
     * example, three folders of which one contains it give a one-row list.
     */
    private void handleList(ArrayList<CollectFolderBean> collectMerchantBean) {
        if (collectMerchantBean != null && !collectMerchantBean.isEmpty()) {
            //筛选一下，只显示包含改节目的文件夹
            ArrayList<CollectFolderBean> temp = new ArrayList<>();
            for (CollectFolderBean bean : collectMerchantBean) {
                // The null check skips folders that report no program ids; calling contains on
                // null would throw.
                if (bean.getProgram_id() != null && bean.getProgram_id().contains(program_id)) {
                    temp.add(bean);
                }
            }
            mCollectFolderAdapter.setNewData(temp);
            mCollectFolderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The view is inflated with the application context and no parent, so it is attached only when
     * SYDialog shows it. The create-folder button is hidden because this popup only removes.
     */
    private void initBasePopupWindow() {
        //create popwindow layout
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApplication.getContext()),
                R.layout.pop_collect_program_to_folder, null, false);
        mBinding.setPopwindow(this);
        mBinding.tvCreateNewFolder.setVisibility(View.GONE);

        // The dialog is anchored to the bottom, dims the window behind it and can be cancelled by
        // back or by touching outside.
        builder = new SYDialog.Builder(activit)
                .setDialogView(mBinding.getRoot())
                .setWidth(-1)
                .setWindowBackgroundP(0.5f)
                .setScreenWidthP(1.0f)
                .setAnimStyle(R.style.BottomToTopAnim)
                .setCancelable(true)
                .setCancelableOutSide(true)
                .setGravity(Gravity.BOTTOM);

        //init list
        mCollectFolderAdapter = new CollectProgramFolderAdapter(null);

        LavaLinearLayoutManager linearLayoutManager = new LavaLinearLayoutManager(LavaApplication.getContext());
        //1 = vertical
        linearLayoutManager.setOrientation(1);
        mBinding.rclvCollectFolder.setLayoutManager(linearLayoutManager);
        mBinding.rclvCollectFolder.setAdapter(mCollectFolderAdapter);
        mBinding.tvTitle.setText("取消收藏");
        mBinding.tvCollectFolderNotice.setText("已收藏文件夹");
        // Each tap on a row's child view flips that folder's selected flag and redraws the whole
        // list, so several folders can be toggled before done is pressed.
        mCollectFolderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CollectFolderBean item = mCollectFolderAdapter.getItem(position);
            item.setSelect(!item.isSelect());
            mCollectFolderAdapter.notifyDataSetChanged();
        });

        //设置界面上的信息
        mBinding.tvProgramName.setText(programDetailBean.getProgram_name());
        // The song_num resource is a format string filled with the program's song count.
        mBinding.tvProgramSongNum.setText(String.format(ResUtils.getStringFromRes(R.string.song_num), programDetailBean.getSong_num()));
        //加载节目封面图片
        ImageLoader.loadImageWithView(LavaApplication.getContext(), programDetailBean.getPicsrc(), mBinding.ivProgramCover, R.drawable.default_card_bg_color);
    }

    /**
     * 显示弹出菜单
     */
    public void showAsDropDown() {
        // Keeps the shown dialog so closePopupWindow can dismiss it; calling close before show
        // does nothing because syDialog is still null.
        syDialog = builder.show();
    }

    /**
     * 关闭弹出菜单
     */
    public void closePopupWindow() {
        // Dismisses only a dialog that exists and is visible, so repeated close calls have no
        // further effect.
        if (syDialog != null && syDialog.isVisible()) {
            syDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_cancle:
                closePopupWindow();
                break;
            case R.id.tv_done:
                //取消收藏
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                    return;
                }

                String selectFolderId = mCollectFolderAdapter.getSelectFolderId();
                // A null or empty folder id means no folder is selected.
                if (selectFolderId == null || TextUtils.isEmpty(selectFolderId)) {
                    ToastUtils.getInstance().showShortToast("请选择收藏夹", ToastType.Warn);
                    return;
                }

                handleCancle(selectFolderId);

                break;
            default:
                break;
        }
    }

    /**
     * The request is skipped when either id is empty. Success and failure both post the same
     * program_delete_from_folder message and close the dialog, and only success shows the
     * confirmation toast. Failures also go through the base onError with the endpoint path.
     */
    private void handleCancle(String collectId) {
        if (!TextUtils.isEmpty(program_id) && !TextUtils.isEmpty(collectId)) {

            CollectAccess.unsubscribeProgram(collectId, program_id)
                    .subscribe(new ApiSubscribe<String>() {

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e, "/client/User/unsubscribeProgram", true);
                            EventBus.getDefault().post(new CollectOperateMessage().putData("program_delete_from_folder"));
                            closePopupWindow();
                        }

                        @Override
                        public void onNext(String s) {
                            super.onNext(s);
                            ToastUtils.getInstance().showShortToast("取消成功", ToastType.Success);
                            EventBus.getDefault().post(new CollectOperateMessage().putData("program_delete_from_folder"));
                            closePopupWindow();
                        }
                    });

        }
    }

    /**
     * Runs on the main thread because the fetch it starts ends by rebinding the adapter; any other
     * message payload is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectOpreateMessage(CollectOperateMessage message) {
        if (StringUtils.equals((String) message.getData(), "folder_refresh")) {
            getCollectFolderInfo();
        }
    }
}
