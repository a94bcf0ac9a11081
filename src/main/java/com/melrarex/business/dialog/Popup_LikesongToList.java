/*
 * Shows a bottom dialog listing the user's song lists so that one song can be added to a chosen
 * list. The first row opens a create-list popup, and when isMeSonglist is set a button removes the
 * song from programId. The constructor builds the view and adapter, fetches the lists
 * asynchronously and registers on the EventBus. Dismissing or closing the dialog undoes the
 * registration, and showAsDropDown restores it. Successful adds or deletes post update messages
 * and close the dialog, and a "folder_refresh" message reloads the lists.
 */
package com.melrarex.business.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.melrarex.business.R;
import com.melrarex.business.adapter.search.AddAllSongListAdapter;
import com.melrarex.business.application.LavaApplication;
import com.melrarex.business.databinding.LayoutEmptyViewBinding;
import com.melrarex.business.databinding.PopSongToListBinding;
import com.melrarex.business.message.CollectOperateMessage;
import com.melrarex.business.message.DeleteSongMessage;
import com.melrarex.business.message.LikeSongMessage;
import com.melrarex.business.message.MeNewSongListOperateMessage;
import com.melrarex.business.widget.LavaDialog;
import com.melrarex.business.widget.LavaLinearLayoutManager;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.program.ShowAddProgramBean;
import com.ralnozo.core.bean.program.ShowAddSongListBean;
import com.ralnozo.core.bean.program.SongBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.dialog.SYDialog;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.CollectAccess;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.TimeUtils;
import com.ralnozo.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * @desc 收藏歌曲到歌单
 */
public class Popup_LikesongToList implements View.OnClickListener {

    private Activity activit;

    private PopSongToListBinding mBinding;

    private LayoutEmptyViewBinding mEmptyViewBinding;

    private AddAllSongListAdapter addAllSongListAdapter;

    private SYDialog.Builder builder;

    private String dir_id;

    private View parent;
    String songId;
    private SongBean songBean;
    private String programId;
    private SYDialog syDialog;
    private boolean isMeSonglist;
    /**
     * When true, songId is sent as the string identifier and the numeric argument is 0 or empty.
     * When false, songId goes in the numeric argument, parsed with Integer.parseInt for adds, and
     * the string identifier is empty.
     */
    private boolean tsidFlag = false;
    private Popup_CreateSongList createSongList;

    /**
     * songId must be numeric unless tsidFlag is set, and programId must be numeric when adding to
     * a self-built list, because both are passed to Integer.parseInt on those paths and a
     * non-numeric value throws.
     */
    public Popup_LikesongToList(Activity activit, SongBean songBean, String programId, boolean isMeSonglist) {
        this.activit = activit;
        songId = songBean.getSong_id();
        this.songBean = songBean;
        this.isMeSonglist = isMeSonglist;
        this.programId = programId;
        initBasePopupWindow();
        getMySongListInfo();
        EventBus.getDefault().register(this);
    }

    /**
     * The flag is read at click time and copied into each newly built create-list popup, so it
     * applies to any request or popup started after this call.
     */
    public void setTsIdFlag(boolean flag) {
        this.tsidFlag = flag;
    }

    //从net获取歌单信息
    private void getMySongListInfo() {
        // On failure a no-network toast is shown and the empty view's loading text is replaced
        // with the failure text; on success the rows are rebuilt.
        ProgramAccess.getAddAllSongList()
                .subscribe(new ApiSubscribe<ShowAddSongListBean>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "/client/User/getCollectionMerchant", false);
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.Warn);
                        mEmptyViewBinding.tvEmptyMsg.setText(R.string.load_failure);
                    }

                    @Override
                    public void onNext(ShowAddSongListBean showAddSongListBeans) {
                        super.onNext(showAddSongListBeans);
                        handleList(showAddSongListBeans);
                    }
                });
    }

    /**
     * Rebuilds the rows in a fixed order: a synthetic create row at position 0, then the liked
     * lists, then the self-built ones. Both lists must be non-null because addAll is called on
     * them. For example, one liked list and two self-built lists give positions 0 (create), 1
     * (liked), and 2 and 3 (self-built).
     */
    private void handleList(ShowAddSongListBean bean) {
        List<ShowAddProgramBean> like_list = bean.getLike_list();//收藏的歌单
        List<ShowAddProgramBean> self_build_list = bean.getSelf_build_list();//创建的歌单

        ShowAddProgramBean addProgramBean = new ShowAddProgramBean();
        // -100 marks the synthetic create row; the click handler tests this id rather than the
        // position.
        addProgramBean.setProgram_id(-100);
        addProgramBean.setProgram_name(ResUtils.getStringFromRes(R.string.create_new_songlist));
        ArrayList<ShowAddProgramBean> temp = new ArrayList<>();
        temp.add(addProgramBean);
        temp.addAll(like_list);
        temp.addAll(self_build_list);
        addAllSongListAdapter.setNewData(temp);
        addAllSongListAdapter.notifyDataSetChanged();
    }

    private void initBasePopupWindow() {
        //create popwindow layout
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApplication.getContext()),
                R.layout.pop_song_to_list, null, false);
        mBinding.setPopwindow(this);

        // Dismissing the dialog by any path, including back or an outside touch, unregisters this
        // object from the EventBus.
        builder = new SYDialog.Builder(activit)
                .setDialogView(mBinding.getRoot())
                .setWidth(-1)
                .setWindowBackgroundP(0.5f)
                .setScreenWidthP(1.0f)
                .setAnimStyle(R.style.BottomToTopAnim)
                .setCancelable(true)
                .setCancelableOutSide(true)
                .setGravity(Gravity.BOTTOM)
                .setOnDismissListener(() -> EventBus.getDefault().unregister(this));

        //init list
        addAllSongListAdapter = new AddAllSongListAdapter(null);

        LavaLinearLayoutManager linearLayoutManager = new LavaLinearLayoutManager(LavaApplication.getContext());
        //1 = vertical
        linearLayoutManager.setOrientation(1);
        mBinding.rclv.setLayoutManager(linearLayoutManager);
        mBinding.rclv.setAdapter(addAllSongListAdapter);


        // The -100 row opens the create popup without a network check. Any other row first needs a
        // connection. Position 1 then goes to addToMyLikeList, and every other position adds to
        // the list named by that row's program_id, also passing programId.
        addAllSongListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ShowAddProgramBean item = (ShowAddProgramBean) adapter.getItem(position);
            if (item.getProgram_id() == -100) {
                showInputSongNamePop();
                return;
            }

            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                return;
            }
            //position 1: 添加歌曲到我喜欢列表, 其他: 添加歌曲到自建歌单中
            (position == 1
                    ? CollectAccess.addToMyLikeList(tsidFlag ? 0 : Integer.parseInt(songId), tsidFlag ? songId : "")
                    : CollectAccess.addToMySongList(item.getProgram_id(), tsidFlag ? 0 : Integer.parseInt(songId), tsidFlag ? songId : "", Integer.parseInt(programId)))
                    .subscribe(new ApiSubscribe<String>() {

                        // Only an ApiException shows its message as a toast, and any failure
                        // closes the dialog; the base onError is not called here.
                        @Override
                        public void onError(Throwable e) {
                            if (e != null && e instanceof ApiException) {
                                ToastUtils.getInstance().showShortToast(((ApiException) e).getErrorMessage(), ToastType.Warn);
                            }
                            closePopupWindow();
                        }

                        // Posts LikeSongMessage with the song id and a list update message, then
                        // shows the server's returned text as the success toast.
                        @Override
                        public void onNext(String s) {
                            super.onNext(s);
                            EventBus.getDefault().post(new LikeSongMessage(songId));
                            EventBus.getDefault().post(new MeNewSongListOperateMessage());
                            ToastUtils.getInstance().showShortToast(s, ToastType.Success);
                            closePopupWindow();

                        }
                    });
        });


        //设置界面上的信息
        mBinding.tvSongname.setText(songBean.getSong_name());
        // The duration is concatenated with an empty string because formatTime is given a String.
        mBinding.songtime.setText(TimeUtils.formatTime(songBean.getDuration() + ""));

        // The empty view starts with the loading text, and getMySongListInfo's error path switches
        // it to the failure text.
        mEmptyViewBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApplication.getContext()),
                R.layout.layout_empty_view, null, false);
        mEmptyViewBinding.tvEmptyMsg.setText(R.string.loading);
        addAllSongListAdapter.setEmptyView(mEmptyViewBinding.getRoot());

        // The delete button is visible only when isMeSonglist is true, and it asks for
        // confirmation before sending any request.
        mBinding.deleteAll.setVisibility(isMeSonglist ? View.VISIBLE : View.GONE);
        mBinding.deleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LavaDialog.getInstance().setActivity(activit).setTitle(ResUtils.getStringFromRes(R.string.notice))
                        .setMessage("确定删除吗？")
                        .setCancelText("取消")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int which) {
                                // tsidFlag decides whether songId goes in the first or second
                                // argument, and programId names the list. On success this posts
                                // DeleteSongMessage and a list update, then dismisses both the
                                // confirmation dialog and this popup. On failure both stay open,
                                // and the error goes to the base onError with the endpoint path.
                                CollectAccess.deleteSongToProgram(tsidFlag ? "" : songId, tsidFlag ? songId : "", programId)
                                        .subscribe(new ApiSubscribe<String>() {

                                            @Override
                                            public void onNext(String s) {
                                                super.onNext(s);
                                                EventBus.getDefault().post(new DeleteSongMessage());
                                                EventBus.getDefault().post(new MeNewSongListOperateMessage());
                                                ToastUtils.getInstance().showShortToast("删除成功", ToastType.Success);
                                                if (dialog != null) {
                                                    dialog.dismiss();
                                                }
                                                closePopupWindow();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                if (e instanceof ApiException) {
                                                    ApiException e1 = (ApiException) e;
                                                    e1.setErrorMessage(e1.getErrorMessage());
                                                }
                                                super.onError(e, "/client/program/delSongForSelfBuildProgram", true);
                                            }

                                        });
                            }
                        })
                        .setNegativeButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        });
    }

    /**
     * 显示弹出菜单
     */
    public void showAsDropDown() {
        // Registration must be restored because dismissing or closing removes it; the check
        // prevents a second register when the popup is shown right after construction.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        syDialog = builder.show();
    }

    /**
     * 关闭弹出菜单
     */
    public void closePopupWindow() {
        // Unregistering here stops folder_refresh reloads even when the dialog was never shown and
        // so has nothing to dismiss.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (syDialog != null && syDialog.isVisible()) {
            syDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {

        // clayout closes the popup just as tv_cancle does; ids not listed fall through with no
        // effect.
        switch (v.getId()) {
            case R.id.tv_create_new_folder:
                showInputSongNamePop();

                break;
            case R.id.tv_cancle:
            case R.id.clayout:
                closePopupWindow();
                break;

        }

    }

    private void createPopInputSongname() {
        createSongList = new Popup_CreateSongList(activit, songId, programId);
        createSongList.setTsIdFlag(tsidFlag);
    }

    /**
     * A new create-list popup is built on every call, so it picks up the current tsidFlag. Any
     * exception while building or showing it is only logged, and this popup stays as it is.
     */
    private void showInputSongNamePop() {
        try {
            createPopInputSongname();
            createSongList.showAsDropDown();
        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
        }
    }

    /**
     * Runs on the main thread because the fetch it restarts rebuilds the adapter's rows; other
     * payloads are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectOpreateMessage(CollectOperateMessage message) {
        if (StringUtils.equals((String) message.getData(), "folder_refresh")) {
            getMySongListInfo();
        }
    }

    //捕获返回按键
    public void onBackPress() {
        closePopupWindow();
    }
}
