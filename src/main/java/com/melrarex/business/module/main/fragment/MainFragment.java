/*
 * Hosts the app's main screen: three tab child fragments (explore, shop, account) sit in one
 * container under a bottom bar, and visitor users who pick any tab but explore are sent to login
 * instead. initView builds the tabs and replays any pending deep-link scene, onLazyInitView picks
 * the starting tab and loads the player cover, and onConnected must run before media-session
 * updates arrive through mCallback, which onDestroy unregisters. EventBus subscriber methods
 * switch tabs, restore the bottom bar, and recompute red dots from flags they share. Public
 * methods also drive an interrupt overlay that shows a name, elapsed and total time and progress.
 */
package com.melrarex.business.module.main.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.PlayType;
import com.melrarex.business.MobLinkActivity;
import com.melrarex.business.R;
import com.melrarex.business.databinding.FragmentMainBinding;
import com.melrarex.business.message.BrandsFragmentV2Resume;
import com.melrarex.business.message.H5InAppBean;
import com.melrarex.business.message.HasNewEnergyMsg;
import com.melrarex.business.message.HasNewFollowMsg;
import com.melrarex.business.message.HasNewScoreMsg;
import com.melrarex.business.message.MainTurnToTab;
import com.melrarex.business.message.PopToChildMsg;
import com.melrarex.business.message.StopVideoWebViewMsg;
import com.melrarex.business.message.home.TabChangeHomeMsg;
import com.melrarex.business.message.user.LoginSuccessMsg;
import com.melrarex.business.message.user.ToLoginMsg;
import com.melrarex.business.module.common.EnumPushType;
import com.melrarex.business.module.main.BottomBar;
import com.melrarex.business.module.main.BottomBarTab;
import com.melrarex.business.module.main.activity.MainActivity;
import com.melrarex.business.module.main.vm.MainViewModel;
import com.melrarex.business.module.mine.AccountFragment;
import com.melrarex.business.module.mine.BrandsFragmentV4;
import com.melrarex.business.module.playing.PlayingUtil;
import com.melrarex.business.module.playing.ui.PlayingFragment;
import com.melrarex.business.module.register_login.LoginActivity;
import com.melrarex.business.module.register_login.LoginFragment;
import com.melrarex.business.module.register_login.WebJsFragment;
import com.melrarex.business.module.search.ExploreFragment;
import com.melrarex.business.module.splash.SplashActivity;
import com.melrarex.business.widget.LavaDialog;
import com.mob.moblink.Scene;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.message.OnOffMsg;
import com.ralnozo.core.utils.CheckUtils;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.HashMap;

import me.yokeyword.fragmentation.SupportFragment;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:主界面
 */

public class MainFragment extends FullScreenFragment {
    private MainViewModel mViewModel;
    /**
     * Child fragments indexed by the HOME_TAB_* constants; initView fills it and the tab listener
     * shows and hides entries by bar position, so its order must match the order the bottom bar
     * items are added.
     */
    SupportFragment[] mFragments;
    /**
     * Each index is both a bottom bar position and a slot in mFragments.
     */
    public static final int HOME_TAB_ONE = 0;//发现
    public static final int HOME_TAB_TWO = 1;//店铺
    public static final int HOME_TAB_THREE = 2;//我的
    /**
     * Request code passed to startForResult for the login page; onFragmentResult posts
     * LoginSuccessMsg only when this code comes back with FROM_MAIN_LOGIN_RESULTCOED.
     */
    public static final int FROM_MAIN_LOGIN_REQUESTCOED = 0x1000;//MainFragment的标识
    public static final int FROM_MAIN_LOGIN_RESULTCOED = 0x1001;//MainFragment返回的标识


    private FragmentMainBinding mBinding;
    ObjectAnimator animator;//播放状态渐变动画

    /**
     * Set when an H5 push hides the bottom tab; the H5InAppBean handler shows the tab again only
     * while this is true.
     */
    boolean isH5OnApp = false;//是否正在显示H5页面

    /**
     * showAccountHot ORs these four flags to decide the red dot on the account tab.
     */
    boolean isHasNewMsg = false;//消息是否有更新
    boolean isHasNewFollow = false;//是否有新的关注的消息
    boolean isHasNewExplore = false;//是否有新发现
    boolean isHasNewScore = false;//是否有新的积分消息
    /**
     * Static, so the value is shared by every instance and kept across instances.
     */
    public static boolean isHasNewEnergy = false;//是否有新的能量值
    /**
     * Reassigned in each initView, so it points at the explore fragment of the latest instance,
     * either new or restored.
     */
    public static SupportFragment ONE_FRAGMENT;//第一个tab的Fragment

    /**
     * Arguments are an empty Bundle; the fragment reads none.
     */
    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initView, which wires views and loads child fragments into
        // flContainer.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        mViewModel = new MainViewModel();
        initView(savedInstanceState);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    private void initView(Bundle savedInstanceState) {
        // The three slots follow HOME_TAB_ONE, HOME_TAB_TWO, HOME_TAB_THREE.
        mFragments = new SupportFragment[3];
        mFragments[HOME_TAB_ONE] = ExploreFragment.newInstance();
        mFragments[HOME_TAB_TWO] = BrandsFragmentV4.newInstance();
        mFragments[HOME_TAB_THREE] = AccountFragment.newInstance();
        if (savedInstanceState == null) {
            // All three fragments are loaded at once and only the one at the given index is shown:
            // explore for visitors, shop for everyone else.
            if (UserInfoUtil.isVisitUser()) {//旅客
                loadMultipleRootFragment(mBinding.flContainer.getId(), HOME_TAB_ONE, mFragments[HOME_TAB_ONE], mFragments[HOME_TAB_TWO], mFragments[HOME_TAB_THREE]);
            } else {
                loadMultipleRootFragment(mBinding.flContainer.getId(), HOME_TAB_TWO, mFragments[HOME_TAB_ONE], mFragments[HOME_TAB_TWO], mFragments[HOME_TAB_THREE]);
            }
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题
            // 这里我们需要拿到mFragments的引用,也可以通过getSupportFragmentManager.getFragments()自行进行判断查找(效率更高些),用下面的方法查找更方便些
            mFragments[HOME_TAB_ONE] = findChildFragment(ExploreFragment.class);
            // The restored children replace the fresh instances made above, so the tab listener
            // shows and hides the fragments that are actually attached.
            mFragments[HOME_TAB_TWO] = findChildFragment(BrandsFragmentV4.class);
            mFragments[HOME_TAB_THREE] = findChildFragment(AccountFragment.class);
        }
        ONE_FRAGMENT = mFragments[HOME_TAB_ONE];
        // Items are added in index order, so bar position 0, 1, 2 maps to mFragments[0], [1], [2].
        mBinding.bottomBar
                .addItem(new BottomBarTab(_mActivity, R.drawable.home_explore_selector, "发现"))
                .addItem(new BottomBarTab(_mActivity, R.drawable.home_shop_selector, "店铺"))
                .addItem(new BottomBarTab(_mActivity, R.drawable.home_mine_selector, "我的"));
        mBinding.bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // The bar has already moved, so it is put back on prePosition before posting
                // ToLoginMsg, which toLogin in this class handles by opening the login page.
                if (UserInfoUtil.isVisitUser() && position != HOME_TAB_ONE) {//如果是旅客登录直接跳转到登录
                    mBinding.bottomBar.setCurrentItem(prePosition);
                    EventBus.getDefault().post(new ToLoginMsg());
                    return;
                }
                // Shows the newly picked fragment and hides the one that was visible.
                showHideFragment(mFragments[position], mFragments[prePosition]);

            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(final int position) {
                LogUtils.e("xxx", "test");
            }
        });

        mBinding.rlInterrupt.findViewById(R.id.iv_close_interrupt).setOnClickListener(view -> {
        });
        mBinding.rlInterrupt.setOnClickListener(view -> {
        });

        // A scene left by MobLinkActivity is copied and the static field is cleared before
        // handling, so the same deep link is replayed only once.
        if (MobLinkActivity.mScene != null) {
            Scene mScene = new Scene();
            mScene.params = MobLinkActivity.mScene.params;
            mScene.path = MobLinkActivity.mScene.path;
            mScene.source = MobLinkActivity.mScene.source;
            MobLinkActivity.mScene = null;
            onMobLink(mScene);
        }
    }

    /**
     * 恢复底部Tab显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(H5InAppBean msg) {
        // Only undoes the hiding done by the H5 branch of onMobLink; other messages of this type
        // are ignored.
        if (isH5OnApp) {
            isH5OnApp = false;
            mBinding.llBottomTab.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 旅客登陆成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(LoginSuccessMsg msg) {
        // Selecting the shop tab goes through the same OnTabSelectedListener as a user tap.
        mBinding.bottomBar.setCurrentItem(HOME_TAB_TWO);
    }

    /**
     * 推送
     *
     * @param scene
     */
    public void onMobLink(Scene scene) {
        // Reads push_type from the scene params and takes one of two paths: a program push starts
        // playback after account checks, an H5 push opens a web page over the container. Empty or
        // null params, or any other push type, do nothing.
        HashMap<String, Object> map = scene.params;
        if (map != null && map.size() > 0) {
            if (map.containsKey("push_type") && String.valueOf(map.get("push_type")).equals(EnumPushType.ProgramType.getType())) {

                String programId = String.valueOf(map.get("push_id"));
                // Browse-only accounts get a warning toast and no playback.
                if (UserInfoUtil.isSuser()) {
                    ToastUtils.getInstance().showShortToast("您的账户只有浏览权限，没有播放权限。", ToastType.Warn);
                    return;
                }
                // Visitors, or users with no token, go to LoginActivity and the push is not
                // replayed afterwards.
                if (UserInfoUtil.isVisitUser() || TextUtils.isEmpty(UserInfoUtil.getUserToken())) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    String payResult = String.valueOf(map.get("push_program_string"));

                    // The cast needs the host activity to be MainActivity; the push's program
                    // string and the remote_push play type are passed on.
                    PlayingUtil.isCanPlayPlayPlayList(programId, ((MainActivity) getActivity()), payResult, PlayType.remote_push.name(), "");

                }
            } else if (map.containsKey("push_type") && String.valueOf(map.get("push_type")).equals(EnumPushType.H5Type.getType())) {
                // Without a network connection the H5 push is dropped and the bottom tab stays
                // visible.
                if (!NetWorkUtils.isConnected()) {
                    return;
                }
                isH5OnApp = true;
                // Hidden here and shown again by the H5InAppBean handler, which checks isH5OnApp.
                mBinding.llBottomTab.setVisibility(View.GONE);
                String title = String.valueOf(map.get("push_h5Title"));
                Bundle bundle = new Bundle();
                String url = String.valueOf(map.get("push_h5URL"));
                bundle.putString("url", url);
                bundle.putString("title", title);
                bundle.putInt("cache_mode", 2);
                // The web fragment gets the pushed URL and title plus cache_mode 2 in its
                // arguments.
                loadRootFragment(mBinding.flContainer.getId(), WebJsFragment.newInstance().setArgument(bundle), true, true);
            }
        }
    }

    @Override
    protected boolean isTop() {
        return false;
    }

    @Override
    public boolean ifShowBottomPlayer() {
        return false;
    }

    /**
     * Undoes onConnected's callback registration and stops the infinite alpha animation so neither
     * outlives the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            MediaControllerCompat mMediaController = MediaControllerCompat.getMediaController(getActivity());
            if (mMediaController != null) {
                mMediaController.unregisterCallback(mCallback);
            }
        }
        if (animator != null) {
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator = null;
        }
    }

    @Override
    protected View getFullScreenView() {
        // Returns the bottom area as the full-screen view once the binding exists, and null before
        // onCreateView.
        if (mBinding != null) {
            return mBinding.llBottom;
        }
        return null;
    }

    /**
     * 返回到主界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(PopToChildMsg msg) {
        // The payload is a class simple name; only BrandsFragmentV4 triggers a pop back to this
        // fragment, and the false argument keeps MainFragment itself on the stack.
        String className = (String) msg.getData();
        if (TextUtils.equals(BrandsFragmentV4.class.getSimpleName(), className)) {
            popTo(MainFragment.class, false, new Runnable() {
                @Override
                public void run() {
                }
            });
        }

    }


    /**
     * 积分消息更新
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(HasNewScoreMsg msg) {
        //如果记录中有key的话，就是没有新的了
        isHasNewScore = !SharedPreferencesUtils.getInstance().isContainKey("key_is_new_score");
        // Recomputes the account-tab dot from the updated score flag and the other three flags.
        showAccountHot();
    }

    /**
     * 活动更新
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(HasNewEnergyMsg msg) {
        // A stored 0 counts as no baseline, so no dot; otherwise a differing value means new
        // energy. Stored 5 and message 7 gives true; stored 5 and message 5 gives false. Only a
        // message marked first saves its value, so later messages compare against that saved
        // value.
        int oldEnery = SharedPreferencesUtils.getInstance().getInt("key_energy");
        isHasNewEnergy = oldEnery == 0 ? false : oldEnery != msg.getVal();
        //第一次进入比较key就是true，其余为false
        if (msg.isFirst()) {
            //第一次进来，直接比较两个值，如果不同就是有新的，曾经存过新的值，就全存一下以便之后使用
            SharedPreferencesUtils.getInstance().setInt("key_energy", msg.getVal());

        }
        showAccountHot();
    }

    /**
     * 开关状态更新
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(OnOffMsg msg) {
        // The explore dot needs the fiveSenses switch on and the key_explore_hot preference true,
        // which it defaults to when unset; FocusMag routes the dot to the explore tab.
        isHasNewExplore = Constants.onOffBean.isFiveSenses() && SharedPreferencesUtils.getInstance().getBoolean("key_explore_hot", true);
        handleRedDot(isHasNewExplore ? 1 : 0, MsgType.FocusMag.getType());
    }

    /**
     * 关注消息更新
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(HasNewFollowMsg msg) {
        // Any count above zero marks new follows; zero or negative clears the flag.
        if ((int) msg.getData() > 0) {
            isHasNewFollow = true;
        } else {
            isHasNewFollow = false;
        }
        showAccountHot();
    }

    /**
     * Any one of the four flags lights the account-tab dot (count 1); all false clears it (count
     * 0).
     */
    private void showAccountHot() {
        if (isHasNewMsg || isHasNewEnergy || isHasNewScore || isHasNewFollow) {
            handleRedDot(1, MsgType.LavaMsg.getType());
        } else {
            handleRedDot(0, MsgType.LavaMsg.getType());
        }
    }

    /**
     * 更新红点
     *
     * @param i
     */
    private void handleRedDot(int i, int type) {
        try {
            if (mBinding == null) {
                return;
            }
            if (type == MsgType.FocusMag.getType()) {
                mBinding.bottomBar.getItem(HOME_TAB_ONE).setUnreadCount(i);
            }
            if (type == MsgType.Holiday.getType()) {
                mBinding.bottomBar.getItem(HOME_TAB_TWO).setUnreadCount(i);
            }
            if (type == MsgType.LavaMsg.getType()) {
                mBinding.bottomBar.getItem(HOME_TAB_THREE).setUnreadCount(i);
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Runs once on first visibility: loads the cover, makes it clickable, and selects the starting
     * tab again by visitor status, which runs the tab listener.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        setCoverImage();
        mBinding.ivProgramCover.setOnClickListener(this);
        if (UserInfoUtil.isVisitUser()) {
            mBinding.bottomBar.setCurrentItem(HOME_TAB_ONE);
        } else {
            mBinding.bottomBar.setCurrentItem(HOME_TAB_TWO);
        }
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Visitors are sent to login for any click before the view id is checked.
        if (UserInfoUtil.isVisitUser()) {
            EventBus.getDefault().post(new ToLoginMsg());
            return;
        }
        if (v.getId() == R.id.iv_program_cover) {
            MediaControllerCompat mediaControllerCompat = PlayingUtil.getMediaControllerCompat(getActivity());
            // True when there is no controller, no queue, or an empty queue; each case shows the
            // empty-playlist toast.
            if (mediaControllerCompat == null || mediaControllerCompat.getQueue() == null || (mediaControllerCompat != null && mediaControllerCompat.getQueue() != null && mediaControllerCompat.getQueue().size() == 0)) {
                ToastUtils.getInstance().showShortToast(getResources().getString(R.string.no_play_songlist), ToastType.Warn);
            } else {
                // Opens the player only when MainActivity is not stopped and the session is
                // playing or paused. Otherwise a missing storage permission opens the settings
                // dialog, and a granted one gives the empty-playlist toast.
                if (MainActivity.isStop || getMediaController() == null || getMediaController().getPlaybackState() == null || !(getMediaController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING || getMediaController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED)) {
                    if (!SplashActivity.isGrantExternalRW(getActivity())) {
                        onNeverAskAgain();
                        return;
                    }
                    ToastUtils.getInstance().showShortToast(getResources().getString(R.string.no_play_songlist), ToastType.Warn);
                } else {
                    start(PlayingFragment.newInstance());
                }

            }
        }
    }

    /**
     * Shows a dialog that cannot be dismissed by cancelling; the positive button opens this app's
     * system settings page so permissions can be granted.
     */
    void onNeverAskAgain() {
        LogUtils.d("不在提醒");
        LavaDialog.getInstance().setActivity(getActivity())
                .setTitle("提醒")
                .setMessage("当前无法继续使用，请尝试一下解决方案:\n1.未开启识别权限:在设置应用权限中，允许使用电话权限、读取电话状态和移动网络信息权限。\n2.未开启存储权限:在设置应用权限中,允许使用读取、写入或删除存储空间权限。")
                .setCancelText("取消")
                .setOkText("设置权限")
                .setNotCancel()
                .setNegativeButton((dialog, which) -> {

                }).setPositiveButton((dialog, which) -> {
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // Builds a URI with the package scheme and this app's package name, the form the app
            // details settings action expects.
            localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
            startActivity(localIntent);
        }).show();
    }

    /**
     * 切换tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChange(TabChangeHomeMsg msg) {
        String toTab = msg.getChangeToTab();
        String fromTab = msg.getCurrentTab();
        // Ignores messages with no target tab or whose target equals the current tab.
        if (!TextUtils.isEmpty(toTab) && !toTab.equals(fromTab)) {
            changeToTab(fromTab, toTab);
        }
    }

    /**
     * 切换到对应的Tab
     *
     * @param formTab
     * @param toTab
     */
    private void changeToTab(String formTab, String toTab) {
        // Works on the activity's fragment manager, not this fragment's child manager. The hide
        // and show are separate transactions committed with state loss allowed, so they can run
        // after state is saved; nothing happens when detached.
        if (getActivity() != null) {
            //切换Fragment
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            if (!TextUtils.isEmpty(formTab)) {
                Fragment fromFragment = getFragment(formTab);
                fragmentManager.beginTransaction().hide(fromFragment).commitAllowingStateLoss();
            }
            Fragment toFragment = getFragment(toTab);
            fragmentManager.beginTransaction().show(toFragment).commitAllowingStateLoss();
            //切换Tab样式
            changeTabStyle(formTab, toTab);
        }
    }

    /**
     * 跳转到登录页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toLogin(ToLoginMsg msg) {
        // Prevents stacking a second login page when one is already on top.
        if (getTopFragment() instanceof LoginFragment) {
            return;
        }
        // Started for a result so onFragmentResult can turn a successful login into
        // LoginSuccessMsg.
        startForResult(LoginFragment.newInstance(), FROM_MAIN_LOGIN_REQUESTCOED);
    }

    /**
     * Last target tab passed to changeTabStyle.
     */
    private String mCurrentTab = null;

    /**
     * 改变Tab样式
     *
     * @param formTab
     * @param toTab
     */
    private void changeTabStyle(String formTab, String toTab) {
        //去除选择Tab
        View formTabView = getTabView(formTab);
        //获取选中的Tab的底部Tab
        View toTabView = getTabView(toTab);
        // Null views are skipped, so deselecting and selecting each happen only for a tab that has
        // a view.
        if (formTabView != null) {
            formTabView.setSelected(false);
        }
        if (toTabView != null) {
            toTabView.setSelected(true);
        }
        // Recorded even when neither tab had a view.
        mCurrentTab = toTab;
    }

    /**
     * 获取Tab的View
     *
     * @param tab
     * @return
     */
    private View getTabView(String tab) {
        return null;
    }

    /**
     * 获取对应的Fragment
     */
    private Fragment getFragment(String tab) {
        // Looks up the fragment by using the tab string as its tag and, if none exists, creates
        // one and adds it to flContainer under that tag so later lookups find it. Returns null
        // when detached.
        CheckUtils.checkStringNull(tab);
        if (getActivity() != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(tab);
            if (fragment == null) {
                fragment = createFragment(tab);
                fragmentManager.beginTransaction()
                        .add(R.id.flContainer, fragment, tab)
                        .commitAllowingStateLoss();
            }
            return fragment;
        } else {
            return null;
        }

    }

    /**
     * 创建Fragment
     *
     * @param tab
     * @return
     */
    private Fragment createFragment(String tab) {
        // Maps a tab string to a new fragment instance; any other string returns null.
        Fragment fragment = null;
        switch (tab) {
            case "home_tab_mine":
                fragment = ExploreFragment.newInstance();
                break;
            case "home_tab_search":
                fragment = BrandsFragmentV4.newInstance();
                break;
            case "home_tab_account":
                fragment = AccountFragment.newInstance();
                break;
            default:
                break;
        }
        return fragment;
    }

    /**
     * 媒体控制器连接后注册回调并刷新封面
     */
    public void onConnected() {
        // Must be called once the media controller exists for the activity; until then session
        // events never reach mCallback.
        if (getActivity() == null) {
            //当界面不可见时，这里会报null
            return;
        }
        MediaControllerCompat mMediaController = MediaControllerCompat.getMediaController(getActivity());
        if (mMediaController != null) {
            mMediaController.registerCallback(mCallback);
            // The cover is refreshed only when the session already carries extras.
            if (mMediaController.getExtras() != null) {
                setCoverImage();
            }
        }
    }

    /**
     * Loads the playing program's picture when storage permission is granted and the session
     * extras hold args_program_detail JSON that parses to a ProgramDetailBean. Every other
     * outcome, thrown exceptions included, falls back to setNullCoverImage.
     */
    public void setCoverImage() {
        try {
            if (getActivity() == null || !SplashActivity.isGrantExternalRW(getActivity())) {
                setNullCoverImage();
                return;
            }
            MediaControllerCompat mMediaController = MediaControllerCompat.getMediaController(getActivity());
            if (mMediaController != null && mMediaController.getExtras() != null) {
                if (mMediaController.getExtras().containsKey("args_program_detail")) {
                    String value = mMediaController.getExtras().getString("args_program_detail");
                    ProgramDetailBean program = JsonUtil.fromJson(value, ProgramDetailBean.class);
                    if (program != null) {
                        ImageLoader.loadImageWithView(getContext(), program.getPicsrc(), mBinding.ivProgramCover);
                    } else {
                        setNullCoverImage();
                    }
                } else {
                    setNullCoverImage();
                }
            } else {
                setNullCoverImage();
            }
        } catch (Exception e) {
            e.printStackTrace();
            setNullCoverImage();
        }
    }

    public void setNullCoverImage() {
        // Fallback cover load used by every failing branch of setCoverImage.
        ImageLoader.loadImageWithView(getContext(), "", mBinding.ivProgramCover);
    }


    /**
     * 切换fragment
     *
     * @param tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(MainTurnToTab tab) {
        // The payload is a bottom bar index; selecting it runs the tab listener, including the
        // visitor check.
        int item = (int) tab.getData();
        mBinding.bottomBar.setCurrentItem(item);
    }

    /**
     * Registered in onConnected and unregistered in onDestroy; keeps the cover and the playing
     * indicator in step with the media session.
     */
    private final MediaControllerCompat.Callback mCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onSessionEvent(String event, Bundle extras) {
            super.onSessionEvent(event, extras);
            try {
                // Only the event_changed_program session event reloads the cover.
                if (event.equals("event_changed_program")) {
                    setCoverImage();
                }
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            super.onPlaybackStateChanged(state);
            // On playing, the pulse animator is created once and then only resumed. Any other
            // state, or null, pauses it and fixes the indicator at alpha 0.2.
            if (state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING) {
                if (animator == null) {
                    //渐变
                    animator = ObjectAnimator.ofFloat(mBinding.ivPlayingState, "alpha", 0.2f, 0.7f, 0.2f);
                    animator.setDuration(3000);
                    // A repeat count of -1 is ValueAnimator.INFINITE, so the pulse runs until
                    // paused or cancelled.
                    animator.setRepeatCount(-1);
                    animator.start();
                } else if (animator.isPaused()) {
                    animator.resume();
                }
            } else {
                if (animator != null && animator.isRunning()) {
                    animator.pause();
                }
                if (mBinding != null) {
                    mBinding.ivPlayingState.setAlpha(0.2f);
                }
            }
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtils.d("onMainFragment", hidden + "");
        super.onHiddenChanged(hidden);
        // Posts a message to stop embedded web video when hidden and a resume message when shown
        // again.
        if (hidden) {
            EventBus.getDefault().post(new StopVideoWebViewMsg());
        } else {
            EventBus.getDefault().post(new BrandsFragmentV2Resume());
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == FROM_MAIN_LOGIN_REQUESTCOED && resultCode == FROM_MAIN_LOGIN_RESULTCOED) {
            EventBus.getDefault().post(new LoginSuccessMsg());
        }
    }

    /**
     * 显示打断UI
     *
     * @param bundle
     */
    public void showInterruptUI(Bundle bundle) {
        // Fills the overlay title from args_interrupt_name and the subtitle from args_music_name
        // in the bundle.
        if (mBinding.rlInterrupt.getVisibility() != View.VISIBLE) {
            mBinding.rlInterrupt.setVisibility(View.VISIBLE);
        }
        TextView title = mBinding.rlInterrupt.findViewById(R.id.title_interrupt_tv);
        title.setText(bundle.getString("args_interrupt_name"));
        TextView subtitle = mBinding.rlInterrupt.findViewById(R.id.subtitle_interrupt_tv);
        subtitle.setText(bundle.getString("args_music_name"));
    }

    /**
     * 更新打断时间
     *
     * @param position
     * @param maxPosition
     */
    public void updateInterruptTime(int position, int maxPosition) {
        TextView tvPosition = mBinding.rlInterrupt.findViewById(R.id.tv_interrupt_position);
        // Position is in milliseconds; dividing by 1000 and rounding gives seconds, so 125400 ms
        // becomes 125 s, shown as 0 h, 2 min, 5 s.
        tvPosition.setText(makeShortTimeString(Math.round((position * 100f / 100f) / 1000f)));
        TextView tvMaxPosition = mBinding.rlInterrupt.findViewById(R.id.tv_interrupt_max_position);
        // The max-time view's tag caches the last duration, so its text is rebuilt only when
        // maxPosition changes.
        if (tvMaxPosition.getTag() == null || Integer.parseInt(String.valueOf(tvMaxPosition.getTag())) != maxPosition) {
            tvMaxPosition.setText(makeShortTimeString(Math.round((maxPosition * 100f / 100f) / 1000f)));
            tvMaxPosition.setTag(maxPosition);
        }
        // The divide-then-multiply by 100 cancels, leaving position / maxPosition; the next line
        // scales it to a percent plus one. Position 30000 with max 120000 gives 0.25, then 26.
        float progress = position / (((maxPosition) / (100f)) * 100f);
        progress = (progress * 100) + 1;
        MaterialProgressBar progressBar = mBinding.rlInterrupt.findViewById(R.id.progressbar);
        // The bar is set only when its value differs from the computed float.
        if (progressBar.getProgress() != progress) {
            progressBar.setProgress(Math.round(progress));
        }
    }

    /**
     * Splits whole seconds into hours, minutes and seconds for the resource format string; 3725
     * gives 1, 2 and 5.
     */
    private String makeShortTimeString(long durationInSeconds) {
        final long hours, minutes, seconds;
        hours = durationInSeconds / 3600;
        durationInSeconds -= hours * 3600;
        minutes = durationInSeconds / 60;
        durationInSeconds -= minutes * 60;
        seconds = durationInSeconds;
        return String.format(BaseApplication.getContext().getResources().getString(R.string.durationformatshort), hours, minutes, seconds);
    }

    /**
     * 隐藏打断ui
     */
    public void hideInterruptUI() {
        // Hiding only from the visible state leaves an already gone overlay untouched.
        if (mBinding.rlInterrupt.getVisibility() == View.VISIBLE) {
            mBinding.rlInterrupt.setVisibility(View.GONE);
        }
    }

    /**
     * Red-dot categories; handleRedDot compares type values to pick the tab: LavaMsg (0) is the
     * account tab, FocusMag (1) explore, Holiday (2) shop.
     */
    enum MsgType {

        LavaMsg(0),//lava消息
        FocusMag(1),//关注
        Holiday(2);//活动


        private int type;

        MsgType(int type) {
            this.type = type;
        }

        public int getType() {

            return type;
        }
    }
}
