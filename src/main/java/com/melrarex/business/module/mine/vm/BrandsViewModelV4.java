/*
 * Builds the tab set for the user's music library from the library-permission config returned by
 * the server. getUserLibraryConfig turns the config's flags into two parallel lists, tab titles
 * and the fragments behind them, and passes both to BrandsFragmentV4.showTabContent. An empty or
 * missing config leads to emptyError, and a failed request leads to netError. When the collection
 * flag is set, a single collection tab is shown. Otherwise there are scene and genre tabs plus one
 * tab per private channel. getPlanData only asks the server to update plans and handles no result.
 */
package com.melrarex.business.module.mine.vm;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.support.v4.app.Fragment;

import com.melrarex.business.application.LavaBaseFragment;
import com.melrarex.business.module.mine.BrandsFragmentV4;
import com.melrarex.business.module.search.BusinessSongListFragment;
import com.melrarex.business.module.search.ExploreGenreFragment;
import com.melrarex.business.module.search.ExploreSceneFragment;
import com.melrarex.business.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.app.MineTab;
import com.ralnozo.core.bean.user.Brand_program_tag;
import com.ralnozo.core.bean.user.ChannelListBean;
import com.ralnozo.core.bean.user.LibraryConfigBean;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.PlanAccess;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ParcelCreator")
public class BrandsViewModelV4 extends BaseViewModel {

    /**
     * Stays null when the LavaBaseFragment constructor is used; getUserLibraryConfig dereferences
     * it without a check, so that method needs the BrandsFragmentV4 constructor.
     */
    BrandsFragmentV4 mBrandsFragment;

    public BrandsViewModelV4(BrandsFragmentV4 fragment) {
        setFragment(fragment);
        setmContext(fragment.getActivity());
        mBrandsFragment = fragment;
    }

    public BrandsViewModelV4(LavaBaseFragment fragment) {
        setFragment(fragment);
        setmContext(fragment.getActivity());
    }

    /**
     * 获取用户配置的曲库标签权限
     */
    public void getUserLibraryConfig() {
        // Shown before the request; both callbacks close it.
        mBrandsFragment.showProgreessDialog();
        UserAccess.getAccountLibraryConfig().subscribe(new ApiSubscribe<LibraryConfigBean>() {
            @Override
            public void onNext(LibraryConfigBean libraryConfigBean) {
                super.onNext(libraryConfigBean);
                mBrandsFragment.dismissProgressDialog();
                if (libraryConfigBean != null) {
                    // When all five flags are zero, no tab is built and the empty view is shown.
                    if (libraryConfigBean.getCollection_program() == 0
                            && libraryConfigBean.getScene() == 0
                            && libraryConfigBean.getGenre() == 0
                            && libraryConfigBean.getPrivate_channel() == 0
                            && libraryConfigBean.getBrand_program_tag() == 0) {
                        mBrandsFragment.emptyError();
                    } else {
                        // The two lists run in parallel: tab i pairs with fragment i. Each MineTab
                        // takes madTabs.size() before it is added, so positions run 0, 1, 2 in
                        // insertion order.
                        ArrayList<MineTab> madTabs = new ArrayList<>();
                        ArrayList<Fragment> supportFragments = new ArrayList<>();
                        // The collection flag wins: only the "收藏" tab at position 0 is built,
                        // backed by the "-999" id, and the other flags are ignored. Its
                        // showTabContent call passes false, while the other branch passes true.
                        if (libraryConfigBean.getCollection_program() != 0) {
                            madTabs.add(new MineTab("收藏", madTabs.size()));
                            supportFragments.add(BusinessSongListFragment.newInstance("-999"));
                            mBrandsFragment.showTabContent(madTabs, supportFragments, false);
                        } else {
                            // A config whose only nonzero flag is brand_program_tag passes the
                            // empty check but adds no tab here, so it ends in emptyError below
                            // instead of showTabContent.
                            if (libraryConfigBean.getScene() != 0) {
                                // Example: scene=1, genre=0 and private_channel=1 with two
                                // channels give the tabs 场景(0), channel one(1) and channel two(2).
                                madTabs.add(new MineTab("场景", madTabs.size()));
                                supportFragments.add(ExploreSceneFragment.newInstance());
                            }
                            if (libraryConfigBean.getGenre() != 0) {
                                madTabs.add(new MineTab("流派", madTabs.size()));
                                supportFragments.add(ExploreGenreFragment.newInstance());
                            }
                            if (libraryConfigBean.getPrivate_channel() != 0) {
                                List<ChannelListBean> private_channel_list = libraryConfigBean.getPrivate_channel_list();
                                // Every channel becomes a tab titled with its channel name. Only
                                // the fragment arguments depend on whether the channel has tags.
                                for (ChannelListBean channelListBean : private_channel_list) {
                                    List<Brand_program_tag> brand_program_tag_list = channelListBean.getBrand_program_tag_list();
                                    if (ListUtils.isEmpty(brand_program_tag_list)) {
                                        madTabs.add(new MineTab(channelListBean.getChannel_name(), madTabs.size()));
                                        // A channel without tags opens its song list by channel id
                                        // alone.
                                        supportFragments.add(BusinessSongListFragment.newInstance(channelListBean.getChannel_id()));
                                    } else {
                                        madTabs.add(new MineTab(channelListBean.getChannel_name(), madTabs.size()));
                                        // The first tag is marked selected before serializing, so
                                        // the JSON handed to the fragment carries that selection
                                        // along with the channel id and the first tag's id.
                                        brand_program_tag_list.get(0).setSelect(true);
                                        supportFragments.add(BusinessSongListFragment.newInstance(channelListBean.getChannel_id() + "",
                                                brand_program_tag_list.get(0).getTag_id() + "",
                                                JsonUtil.toJson(brand_program_tag_list)));
                                    }
                                }
                            }
                            // Catches configs whose enabled flags yield no tab, for example when
                            // private_channel is the only flag set and its channel list is empty.
                            if (madTabs.isEmpty()) {
                                mBrandsFragment.emptyError();
                            } else {
                                mBrandsFragment.showTabContent(madTabs, supportFragments, true);
                            }
                        }

                    }
                } else {
                    // A null config is treated the same as an empty one.
                    mBrandsFragment.emptyError();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A request failure shows the network error, which is separate from the empty-data
                // view.
                super.onError(e);
                mBrandsFragment.dismissProgressDialog();
                mBrandsFragment.netError();
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public void getPlanData() {
        // Only triggers the server-side plan update; the empty subscriber ignores the result, and
        // the screen is not changed.
        PlanAccess.update_plan_from_server().subscribe(new ApiSubscribe<>());
    }
}
