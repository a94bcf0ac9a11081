/*
 * Shows a home tab whose toolbar holds a data-bound header with the logged-in user's shop name and
 * cover image, above a ViewPager of tab pages. onCreateView inflates the layout and creates
 * BrandsViewModelV4 with this fragment, then initView attaches the header and initViewData fills
 * it and, for a non-visitor user, asks the view model for library config and plan data. The public
 * methods showTabContent, netError and emptyError switch between the pager and a lazily added
 * empty-state view, and toggle the scroll flag of the app bar's first child. EventBus subscribers
 * run on the main thread to refresh the header or plan data after login, resume, avatar change or
 * unread messages, and to collapse the app bar.
 */
package com.melrarex.business.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.databinding.LayoutBrandfragmentHeaderLibraryBinding;
import com.melrarex.business.message.BrandsFragmentV2Resume;
import com.melrarex.business.message.BrandsV4ScrollTop;
import com.melrarex.business.message.HasNewLavaMsg;
import com.melrarex.business.message.user.LoginSuccessMsg;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.melrarex.business.module.mine.vm.BrandsViewModelV4;
import com.melrarex.business.module.register_login.WebJsFragment;
import com.melrarex.business.view.PagerSlidingTabStrip1;
import com.melrarex.business.widget.TabFunctionTabAdapter;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.message.UserInfoChangeMsg;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrandsFragmentV4 extends BaseHomeTabFragment implements View.OnClickListener {
    private Toolbar toolbar;
    private ViewPager vp_content;
    private PagerSlidingTabStrip1 psts_tab;
    /**
     * Header binding created in initView; null until onCreateView has run, so the subscribers that
     * touch it depend on the view existing.
     */
    LayoutBrandfragmentHeaderLibraryBinding mHeaderView;
    BrandsViewModelV4 vm;
    /**
     * Empty-state view is created on the first netError or emptyError call and then reused by
     * both, so only one copy is ever added to the header.
     */
    RelativeLayout layout_empty_home;
    /**
     * Makes onBrandsFragmentV2Resume skip plan reloading on its first non-visitor event.
     */
    boolean hasResumedOnce = false;

    CoordinatorLayout fragment_brand;
    Handler handler;


    public static BrandsFragmentV4 newInstance() {
        BrandsFragmentV4 fragment = new BrandsFragmentV4();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the container's layout params apply once the view is returned
        // and attached.
        fragment_brand = (CoordinatorLayout) inflater.inflate(R.layout.fragment_brand, null);
        toolbar = (Toolbar) fragment_brand.findViewById(R.id.toolbar);
        vp_content = (ViewPager) fragment_brand.findViewById(R.id.viewpager);
        psts_tab = (PagerSlidingTabStrip1) fragment_brand.findViewById(R.id.psts_tab);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // Must be created before initView, because initViewData calls into vm straight away.
        vm = new BrandsViewModelV4(this);

        initView(inflater);
        return fragment_brand;
    }


    void initView(LayoutInflater inflater) {

        // The header is inflated detached and then added to the toolbar; setFragment gives the
        // header layout's binding expressions a reference to this fragment.
        mHeaderView = DataBindingUtil.inflate(inflater, R.layout.layout_brandfragment_header_library, null, false);
        mHeaderView.setFragment(this);
        toolbar.addView(mHeaderView.getRoot());
        initViewData();
    }

    private void initViewData() {
        LoginUserBean userBean = UserInfoUtil.getUser();
        if (userBean != null) {
            String sname = userBean.getSname();
            // A name counts as set only if it is non-empty and differs from the "current none"
            // resource text; an empty name, for example, takes the else branch with the
            // placeholder text and the edit link shown.
            if (!TextUtils.isEmpty(sname) && !StringUtils.equals(userBean.getSname(), ResUtils.getStringFromRes(R.string.current_none))) {
                mHeaderView.tvUserShop.setText(sname);
                mHeaderView.tvSnameend.setVisibility(View.VISIBLE);
                mHeaderView.tvEditShopName.setVisibility(View.GONE);
            } else {
                mHeaderView.tvUserShop.setText("您还没有店铺名称");
                mHeaderView.tvSnameend.setVisibility(View.GONE);
                mHeaderView.tvEditShopName.setVisibility(View.VISIBLE);
            }
            if (userBean != null && !TextUtils.isEmpty(userBean.getPicsrc())) {
                // The URL gets a size suffix in pixels; with 70dp at density 2 this is picsrc +
                // "!d140x140". user_p serves as both placeholder and error image.
                ImageLoader.loadImageWithView(getActivity(), UserInfoUtil.getUser().getPicsrc() + "!d" + getResources().getDimensionPixelSize(R.dimen.dp_70) + "x" + getResources().getDimensionPixelSize(R.dimen.dp_70)
                        , mHeaderView.ivShopCover, R.drawable.user_p, R.drawable.user_p);
            }

            // Visitor users stop here with only the header filled, so no config or plan requests
            // are sent for them.
            if (UserInfoUtil.getUser() == null || UserInfoUtil.isVisitUser()) {
                return;
            }
            vm.getUserLibraryConfig();
            vm.getPlanData();
        }
    }


    /**
     * Replaces the pager with the no-network message; retrying requests only the library config
     * again.
     */
    public void netError() {
        if (layout_empty_home == null) {
            layout_empty_home = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_home, null);
            mHeaderView.emptyViewlayout.addView(layout_empty_home);
        }
        vp_content.setVisibility(View.GONE);
        layout_empty_home.setVisibility(View.VISIBLE);
        //   改变没网 图标
        ((ImageView) layout_empty_home.findViewById(com.telredor.radio.playerlib.R.id.iv_icon)).setImageDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
        ((TextView) layout_empty_home.findViewById(R.id.video_down_null)).setText(R.string.no_net_str);
        //  显示刷新按钮 并且 设置监听事件
        layout_empty_home.findViewById(R.id.btn_out_video).setVisibility(View.VISIBLE);
        // Setting a new listener replaces the previous one, so repeated errors leave a single
        // retry action.
        layout_empty_home.findViewById(R.id.btn_out_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vm.getUserLibraryConfig();
            }
        });
        ((AppBarLayout.LayoutParams) ((AppBarLayout) fragment_brand.findViewById(R.id.app_bar_layout)).getChildAt(0).getLayoutParams()).setScrollFlags(0);
    }

    /**
     * Same as netError but with the no-data icon and text; the same shared view and retry action
     * are used.
     */
    public void emptyError() {
        if (layout_empty_home == null) {
            layout_empty_home = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_home, null);
            mHeaderView.emptyViewlayout.addView(layout_empty_home);
        }
        vp_content.setVisibility(View.GONE);
        layout_empty_home.setVisibility(View.VISIBLE);
        //  改变没内容 图标
        ((ImageView) layout_empty_home.findViewById(com.telredor.radio.playerlib.R.id.iv_icon)).setImageDrawable(ResUtils.getDrawable(R.drawable.icon_brand_list_null));
        ((TextView) layout_empty_home.findViewById(R.id.video_down_null)).setText(R.string.error_data_str);
        //  显示刷新按钮 并且 设置监听事件
        layout_empty_home.findViewById(R.id.btn_out_video).setVisibility(View.VISIBLE);
        layout_empty_home.findViewById(R.id.btn_out_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vm.getUserLibraryConfig();
            }
        });
        ((AppBarLayout.LayoutParams) ((AppBarLayout) fragment_brand.findViewById(R.id.app_bar_layout)).getChildAt(0).getLayoutParams()).setScrollFlags(0);
    }


    /**
     * Shows the tab pages and undoes the error state: the scroll flag is restored, the pager shown
     * and any empty view hidden.
     */
    public void showTabContent (ArrayList titles, ArrayList<Fragment> fragmentList, boolean isCompatible) {
        View firstChild = ((AppBarLayout) fragment_brand.findViewById(R.id.app_bar_layout)).getChildAt(0);
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) firstChild.getLayoutParams();
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams
                .SCROLL_FLAG_SCROLL);
        // The params are set back on the view so the changed scroll flag takes effect.
        firstChild.setLayoutParams(layoutParams);
        vp_content.setVisibility(View.VISIBLE);
        if (layout_empty_home != null)
            layout_empty_home.setVisibility(View.GONE);
        // Uses the child fragment manager, so the page fragments are owned by this fragment and
        // not by the activity.
        TabFunctionTabAdapter adapter = new TabFunctionTabAdapter(getChildFragmentManager(),titles, fragmentList);
        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vp_content.setAdapter(adapter);
        // An offscreen limit equal to the page count keeps every page alive; with 3 fragments the
        // limit is 3.
        vp_content.setOffscreenPageLimit(fragmentList.size());
        // When isCompatible is false the tab strip is hidden but still bound to the pager.
        psts_tab.setVisibility(isCompatible?View.VISIBLE:View.GONE);
        psts_tab.setViewPager(vp_content);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * Header click handler; each id opens a different screen with startBrother, and unmatched ids
     * do nothing.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.history:                     //  播放记录
                    Fragment fragment = RecordTabFragment.newInstance();
                    startBrother(fragment);
                    break;
                case R.id.download:                     //  下载管理
                    DownManagerFragment downManagerFragment = DownManagerFragment.newInstance();
                    startBrother(downManagerFragment);
                    break;
                case R.id.focus:                         //  我的关注
                    startBrother(MyFollowFragment.newInstance());
                    break;
                case R.id.collect:
                    startBrother(CollectFragment.newInstance());
                    break;
                case R.id.device:
                    // Sets the global flag and also stores it under "key_is_rm" before opening the
                    // web page with a URL, a source tag and cache mode 2.
                    Constants.isRM = true;
                    SharedPreferencesUtils.getInstance().setBoolean("key_is_rm", true);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("url", Constants.HARD_INFO);
                    bundle2.putString("FROM", "user_device_info");
                    bundle2.putInt("cache_mode", 2);
                    startBrother(WebJsFragment.newInstance().setArgument(bundle2));
                    break;
                case R.id.timing:
                    Fragment planFragment = PlanFragment.newInstance();
                    startBrother(planFragment);
                    break;
                case R.id.tv_edit_shop_name:
                    startBrother(SetEditFragment.newInstance(""));
                    break;
                case R.id.bw_voice_call_waiting:
                    startBrother(VoiceCallWaitingFragment.newInstance());
                    break;
                case R.id.iv_shop_cover:
                    startBrother(AccountFragment.newInstance(true));
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After login a non-visitor user gets the header refilled and plan data reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessMsg msg) {
        if (UserInfoUtil.getUser() == null || UserInfoUtil.isVisitUser()) {
            return;
        }
        initViewData();
        vm.getPlanData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void brandsV4ScrollTop(BrandsV4ScrollTop bs) {
        // Collapses the app bar by moving its behavior's offset up by the bar's full height;
        // nothing happens if no AppBarLayout.Behavior is attached.
        AppBarLayout appBarLayout = (AppBarLayout) fragment_brand.findViewById(R.id.app_bar_layout);

        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof AppBarLayout.Behavior) {
            //关闭AppBarLayout
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(-appBarLayout.getHeight());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrandsFragmentV2Resume(BrandsFragmentV2Resume bs) {
        // Visitor events return before the flag is touched, so they do not use up the first skip.
        if (UserInfoUtil.getUser() == null || UserInfoUtil.isVisitUser()) {
            return;
        }
        // The first event only sets the flag, so plan data already requested during creation is
        // not fetched again at once; every later event reloads it.
        if(!hasResumedOnce) {
            hasResumedOnce = true;
        }else{
            System.out.println("getPlanData-----------resume");
            vm.getPlanData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserInfoMsg(UserInfoChangeMsg msg) {
        // Only image updates are handled; the cover is reloaded with the same pixel-size suffix as
        // in initViewData.
        if (TextUtils.equals(msg.getUpdate_type(), UserInfoChangeMsg.UPDATE_IMAGE)) {
            if (!TextUtils.isEmpty(UserInfoUtil.getUser().getPicsrc()))
                ImageLoader.loadImageWithView(getActivity(), UserInfoUtil.getUser().getPicsrc() + "!d" + getResources().getDimensionPixelSize(R.dimen.dp_70) + "x" + getResources().getDimensionPixelSize(R.dimen.dp_70)
                        , mHeaderView.ivShopCover, R.drawable.user_p, R.drawable.user_p);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(HasNewLavaMsg msg) {// 接受到新消息的通知
        // The message payload must be an Integer, or this cast throws; any count above 0 shows the
        // dot.
        int hasUnReadMsg = (int) msg.getData();
        // Skips the update until onCreateView has created the view.
        if (fragment_brand != null) {
            if (hasUnReadMsg > 0) {
                mHeaderView.lavaradioMsgDot.setVisibility(View.VISIBLE);
            } else {
                mHeaderView.lavaradioMsgDot.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean isShowPlanPopWindowPlayer() {
        return true;
    }


}
