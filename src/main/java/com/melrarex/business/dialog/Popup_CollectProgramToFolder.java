/*
 * Shows a bottom sheet that lets the user add the given program to one of their collection folders
 * or remove it from one. The constructor builds the dialog and adapter, starts loading the folder
 * list and registers on EventBus, and showAsDropDown then displays it. Each folder load puts a
 * create-new-folder row first, marks the folders that already hold the program and rebuilds the
 * shared program-to-folder map. Tapping a folder collects, or after confirmation uncollects,
 * through CollectAccess and then posts "folder_refresh", which this class and
 * Popup_CreateCollectFolder both send and which reloads the list here.
 */
package com.melrarex.business.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.adapter.search.CollectFolderAdapter;
import com.melrarex.business.application.LavaApplication;
import com.melrarex.business.databinding.LayoutEmptyViewBinding;
import com.melrarex.business.databinding.PopCollectProgramToFolderBinding;
import com.melrarex.business.message.CollectFolderChangeMessage;
import com.melrarex.business.message.CollectOperateMessage;
import com.melrarex.business.widget.LavaDialog;
import com.melrarex.business.widget.LavaLinearLayoutManager;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.program.CollectFolderBean;
import com.ralnozo.core.bean.program.CollectTotal;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.dialog.SYDialog;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.CollectAccess;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏节目到收藏夹
 */
public class Popup_CollectProgramToFolder implements View.OnClickListener {

	/**
	 * Null until showAsDropDown runs, which is why closePopupWindow checks it before dismissing.
	 */
	private SYDialog syDialog;
	private Activity activit;
	private View parent;
	private String program_id;

	private PopCollectProgramToFolderBinding mBinding;
	private SYDialog.Builder builder;
	/**
	 * Holds the create row plus the server folders; each folder's selected flag decides whether a
	 * tap collects or uncollects.
	 */
	CollectFolderAdapter mCollectFolderAdapter;
	private Popup_CreateCollectFolder creat_folder_pop;
	ProgramDetailBean programDetailBean;
	private LayoutEmptyViewBinding mEmptyViewBinding;

	public Popup_CollectProgramToFolder(Activity activit, ProgramDetailBean programDetailBean) {
		this.activit = activit;
		this.program_id = programDetailBean.getProgram_id();
		this.programDetailBean = programDetailBean;
		initBasePopupWindow();
		getCollectFolderInfo();
		EventBus.getDefault().register(this);
	}

	private String dir_id;

	/**
	 * Loads the folder list at construction and again on every "folder_refresh" message; success
	 * goes to handleList, while failure keeps the empty view and swaps its loading text for a
	 * failure message.
	 */
	private void getCollectFolderInfo() {
		ProgramAccess.getCollectionMerchant(false)
				.subscribe(new ApiSubscribe<ArrayList<CollectFolderBean>>() {

					@Override
					public void onError(Throwable e) {
						super.onError(e, "/client/User/getCollectionMerchant", false);
						ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.Warn);
						mEmptyViewBinding.tvEmptyMsg.setText(R.string.load_failure);
					}

					@Override
					public void onNext(ArrayList<CollectFolderBean> arrayList) {
						super.onNext(arrayList);
						handleList(arrayList);
					}
				});
	}

	/**
	 * Marks the beans before adding them after the create row, so server folder n sits at adapter
	 * position n + 1 and position 0 is always the create entry.
	 */
	private void handleList(ArrayList<CollectFolderBean> arrayList) {
		ArrayList<CollectFolderBean> list = new ArrayList<>();
		//新建收藏夹入口，id 为 -100
		CollectFolderBean folderBean = new CollectFolderBean();
		folderBean.setFavorites_folder_id("-100");
		folderBean.setFavorites_folder_name(ResUtils.getStringFromRes(R.string.create_new_folder));
		list.add(folderBean);
		for (CollectFolderBean bean : arrayList) {
			// A folder counts as holding the program when its program id list contains this id; a
			// folder with a null list stays unselected.
			if (bean.getProgram_id() != null && bean.getProgram_id().contains(program_id)) {
				bean.setSelect(true);
			}
		}
		list.addAll(arrayList);
		mCollectFolderAdapter.setNewData(list);
		mCollectFolderAdapter.notifyDataSetChanged();

		// The shared static map is emptied and refilled from this response, putting each program
		// id with the id of a folder that lists it; folders with no program list add nothing.
		Constants.program_to_folder.clear();
		for (CollectFolderBean bean : arrayList) {
			if (bean.getProgram_id() == null) {
				continue;
			}
			for (String program_id : bean.getProgram_id()) {
				Constants.program_to_folder.put(program_id, bean.getFavorites_folder_id());
			}
		}
		// Tells other subscribers that the shared program-to-folder map has just been rebuilt.
		EventBus.getDefault().post(new CollectFolderChangeMessage());
	}


	/**
	 * Must run before getCollectFolderInfo, because the load callbacks use mCollectFolderAdapter
	 * and mEmptyViewBinding, which are created here.
	 */
	private void initBasePopupWindow() {
		// 初始化找到XML布局
		mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApplication.getContext()), R.layout.pop_collect_program_to_folder, null, false);
		mBinding.setPopwindow(this);
		// The dismiss listener unregisters from the bus, so a back press or outside tap that
		// closes the sheet also drops the subscription.
		builder = new SYDialog.Builder(activit)
				.setDialogView(mBinding.getRoot())
				.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
				.setWindowBackgroundP(0.5f)
				.setScreenWidthP(1.0f)
				.setAnimStyle(R.style.BottomToTopAnim)
				.setCancelable(true)
				.setCancelableOutSide(true)
				.setGravity(Gravity.BOTTOM)
				.setOnDismissListener(() -> EventBus.getDefault().unregister(this));

		mCollectFolderAdapter = new CollectFolderAdapter(null);
		LavaLinearLayoutManager linearLayoutManager = new LavaLinearLayoutManager(LavaApplication.getContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mBinding.rclvCollectFolder.setLayoutManager(linearLayoutManager);
		mBinding.rclvCollectFolder.setAdapter(mCollectFolderAdapter);

		// Taps on the create row (id "-100") open the create-folder popup; any other row goes to
		// handleClick with its adapter position, which the later callbacks use for
		// notifyItemChanged.
		mCollectFolderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			CollectFolderBean bean = (CollectFolderBean) adapter.getItem(position);
			if (TextUtils.equals(bean.getFavorites_folder_id(), "-100")) {//新建收藏夹
				showCollectFolderPop();
			} else {
				handleClick(bean, position);
			}
		});

		mBinding.tvProgramName.setText(programDetailBean.getProgram_name());
		mBinding.tvProgramSongNum.setText(String.format(ResUtils.getStringFromRes(R.string.song_num), programDetailBean.getSong_num()));
		ImageLoader.loadImageWithView(LavaApplication.getContext(), programDetailBean.getPicsrc(), mBinding.ivProgramCover, R.drawable.default_card_bg_color);
		mEmptyViewBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApplication.getContext()), R.layout.layout_empty_view, null, false);
		mEmptyViewBinding.tvEmptyMsg.setText(R.string.loading);
		// The empty view shows the loading text until the first response replaces the list or the
		// message.
		mCollectFolderAdapter.setEmptyView(mEmptyViewBinding.getRoot());
	}

	/**
	 * Offline taps stop at a toast. A selected folder asks for confirmation and then unsubscribes;
	 * an unselected folder collects, but only after a song-limit check when the user's link type
	 * is "new".
	 */
	private void handleClick(CollectFolderBean selectBean, int position) {
		if (!NetWorkUtils.isConnected()) {
			ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
			return;
		}
		if (selectBean.isSelect()) {
			LavaDialog
					.getInstance()
					.setActivity(activit)
					.setTitle(ResUtils.getStringFromRes(R.string.notice))
					.setMessage(ResUtils.getStringFromRes(R.string.ask_for_uncollect))
					.setNegativeButton((dialog, which) -> {
					})
					.setPositiveButton((dialog, which) -> {
						String dir_id = selectBean.getFavorites_folder_id();
						// The remove request is sent only when both ids are non-empty; otherwise
						// confirming does nothing.
						if (!TextUtils.isEmpty(program_id) && !TextUtils.isEmpty(dir_id)) {
							CollectAccess.unsubscribeProgram(dir_id, program_id).subscribe(new ApiSubscribe<String>() {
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
									EventBus.getDefault().post(new CollectOperateMessage().putData("folder_refresh"));
									selectBean.setSelect(false);
									boolean stillCollected = false;
									// After removal the program still counts as collected if any
									// other row remains selected; iscollect drops to 0 only when
									// none does.
									for (Object item : mCollectFolderAdapter.getData()) {
										if (item instanceof CollectFolderBean && ((CollectFolderBean) item).isSelect()) {
											stillCollected = true;
											break;
										}
									}
									if (!stillCollected) {
										programDetailBean.setIscollect(0);
									}
									mCollectFolderAdapter.notifyItemChanged(position);

									//收藏，取消收藏节目后刷新节目详情页面
									EventBus.getDefault().post(programDetailBean);
								}
							});
						}
					}).show();
		} else {
			LoginUserBean user = UserInfoUtil.getUser();
			// Concatenating with "" turns a null link type into "null", so only the exact value
			// "new" triggers the limit check.
			if (user != null && "new".equals(user.getLink_type() + "")){
				//新用户返回码
				ProgramAccess.getUserCollectionSongTotal().subscribe(new ApiSubscribe<CollectTotal>(){
					@Override
					public void onNext(CollectTotal s) {
						super.onNext(s);
						// For example, 170 saved songs plus a 12-song program gives 182, which is
						// at least 180, so the limit dialog shows and nothing is collected; a null
						// total is treated as over the limit too.
						if (s == null || s.getSong_total() + programDetailBean.getSong_num() >= 180){
							LavaDialog dialog = LavaDialog.getInstance().setActivity(activit);
							dialog.setTitle("提示");
							dialog.setMessage("尊敬的用户，您收藏的音乐内容已经超过180首的上限。");
							dialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							});
							dialog.show();
						}else{
							collect(selectBean, position);
						}
					}

					@Override
					public void onError(Throwable e) {
						//如果获取失败了，继续执行
						collect(selectBean, position);
						super.onError(e, "/client/User/getUserCollectionSongTotal", false);
					}
				});
			}else{
				collect(selectBean, position);
			}
		}
	}

	/**
	 * Adds the program to the folder behind the tapped row; an empty folder id only shows a
	 * warning toast, and any request error closes the sheet.
	 */
	public void collect(CollectFolderBean selectBean, int position) {
		String dir_id = "";
		if (!TextUtils.isEmpty(selectBean.getFavorites_folder_id())){
			dir_id = selectBean.getFavorites_folder_id();
		}
		if (TextUtils.isEmpty(dir_id)) {
			ToastUtils.getInstance().showShortToast("请选择或创建文件夹", ToastType.Warn);
			return;
		}
		CollectAccess.subscribeProgram(dir_id, program_id).subscribe(new ApiSubscribe<String>() {
			@Override
			public void onError(Throwable e) {
				super.onError(e, "/client/User/subscribeProgram", true);
				closePopupWindow();
			}

			@Override
			public void onNext(String string) {
				super.onNext(string);
				ToastUtils.getInstance().showShortToast(string, ToastType.Success);
				// Marks the program as collected and the row as selected, then repaints only that
				// row.
				programDetailBean.setIscollect(1);
				selectBean.setSelect(true);
				mCollectFolderAdapter.notifyItemChanged(position);
				//收藏成功后刷新收藏夹列表
				EventBus.getDefault().post(new CollectOperateMessage().putData("folder_refresh"));
				//收藏成功后刷新节目详情页面
				EventBus.getDefault().post(programDetailBean);
			}
		});
	}

	/**
	 * Registers again when needed because dismissing unregisters, which lets the same instance be
	 * shown again.
	 */
	public void showAsDropDown() {
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		syDialog = builder.show();
	}

	/**
	 * Safe to call repeatedly: it dismisses only a visible dialog and unregisters only while
	 * registered.
	 */
	public void closePopupWindow() {
		if (syDialog != null && syDialog.isVisible()) {
			syDialog.dismiss();
		}
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.clayout:
			case R.id.tv_cancle:
				closePopupWindow();
				break;
			// Unlike a row tap, this path takes the folder from the adapter's getSelectFolderId,
			// closes the sheet on success and posts "collect_program" rather than
			// "folder_refresh".
			case R.id.tv_done:
				if (!NetWorkUtils.isConnected()) {
					ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
					return;
				}
				String dir_id = "";
				if (!TextUtils.isEmpty(mCollectFolderAdapter.getSelectFolderId())){
					dir_id = mCollectFolderAdapter.getSelectFolderId();
				}
				if (TextUtils.isEmpty(dir_id)) {
					ToastUtils.getInstance().showShortToast("请选择或创建文件夹", ToastType.Warn);
					return;
				}
				CollectAccess.subscribeProgram(dir_id, program_id).subscribe(new ApiSubscribe<String>() {
					@Override
					public void onError(Throwable e) {
						super.onError(e, "/client/User/subscribeProgram", true);
						closePopupWindow();
					}

					@Override
					public void onNext(String string) {
						super.onNext(string);
						ToastUtils.getInstance().showShortToast(string, ToastType.Success);
						programDetailBean.setIscollect(1);
						closePopupWindow();
						EventBus.getDefault().post(new CollectOperateMessage().putData("collect_program"));
					}
				});
				break;
			case R.id.tv_create_new_folder:
				showCollectFolderPop();
				break;
			default:
				break;
		}
	}

	private void createPopCollectFolder() {
		creat_folder_pop = new Popup_CreateCollectFolder(activit);
	}

	/**
	 * Builds a new Popup_CreateCollectFolder without a folder id each time, so it always creates a
	 * folder; errors are only logged.
	 */
	private void showCollectFolderPop() {
		try {
			createPopCollectFolder();
			creat_folder_pop.showAsDropDown();
		} catch (Exception e) {
			ExceptionUtil.printExceptionStackTrace(e);
		}
	}

	/**
	 * Runs on the main thread, so the reload and adapter updates it triggers stay on the UI
	 * thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCollectOpreateMessage(CollectOperateMessage message) {
		if (StringUtils.equals((String) message.getData(), "folder_refresh")) {
			getCollectFolderInfo();
		}
	}

	public void onBackPress() {
		closePopupWindow();
	}
}
