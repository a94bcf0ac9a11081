/*
 * Loads the data for the brands screen and hands each result to BrandsFragment. initData starts
 * four independent requests: cover info, the first page of programs, a brand list for some user
 * types, and the user's collection folders. Each response goes to its own fragment handler, and
 * one shared progress dialog is closed by whichever dismissing callback runs first. The folder
 * response rebuilds the shared Constants.program_to_folder map and then posts
 * CollectFolderChangeMessage. onPlayCollectEvent asks for confirmation through StopPlanDialog
 * before a collected folder is played.
 */
package com.melrarex.business.module.mine.vm;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bumptech.glide.Glide;
import com.melrarex.business.message.CollectFolderChangeMessage;
import com.melrarex.business.module.mine.BrandsFragment;
import com.melrarex.business.module.playing.PlayingUtil;
import com.melrarex.business.viewmodel.BaseViewModel;
import com.melrarex.business.widget.dialog.StopPlanDialog;
import com.ralnozo.core.bean.program.BrandHomeBean;
import com.ralnozo.core.bean.program.CollectFolderBean;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.bean.search.BrandBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.ExploreAccess;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ParcelCreator")
public class BrandsViewModel extends BaseViewModel {

  /**
   * Typed reference used for this screen's handlers; onPlayCollectEvent uses the base class's
   * mFragment instead.
   */
  BrandsFragment mBrandsFragment;

  /**
   * Uses the fragment's activity as the context, so the model should be built while the fragment
   * is attached; otherwise getActivity() returns null.
   */
  public BrandsViewModel(BrandsFragment fragment) {
    setFragment(fragment);
    setmContext(fragment.getActivity());
    mBrandsFragment = fragment;
  }

  public void initData() {
    // A single dialog covers all four requests and nothing counts them, so the first callback that
    // dismisses it closes it while other requests may still be running.
    mBrandsFragment.showProgreessDialog();
    ProgramAccess.getCoverInfo()
        .subscribe(new ApiSubscribe<BrandHomeBean>() {
          @Override
          public void onNext(BrandHomeBean data) {
            super.onNext(data);
            mBrandsFragment.dismissProgressDialog();
            mBrandsFragment.handleBrandsHomeData(data);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e, "/client/Merchant/getCoverInfo", false);
            // Shows the network-error view only when the device is offline; any other failure just
            // closes the dialog.
            if (!NetWorkUtils.isConnected()) {
              mBrandsFragment.showNetWorkError();
            }
            mBrandsFragment.dismissProgressDialog();
          }
        });

    // Requests page 1 with 20 items.
    ProgramAccess.listProgram(1, 20).subscribe(new ApiSubscribe<ArrayList<CollectProgramBean>>() {
      @Override
      public void onError(Throwable e) {
        super.onError(e, "/client/Program/listProgram", false);
        mBrandsFragment.dismissProgressDialog();
      }

      @Override
      public void onNext(ArrayList<CollectProgramBean> data) {
        super.onNext(data);
        if (mBrandsFragment == null) {
          return;
        }
        // Preloading each cover through Glide fills the image cache before handleMineProgramData
        // binds the list.
        for (CollectProgramBean dataBean : data) {
          Glide.with(mBrandsFragment).load(dataBean.getPicsrc()).preload();
        }
        mBrandsFragment.handleMineProgramData(data);
        mBrandsFragment.dismissProgressDialog();
      }
    });
    // Brands are fetched by the user's industry id only when the user is neither isSuser nor a
    // brands user. The else branch passes null, which is the same signal a failed request sends.
    if (!UserInfoUtil.isSuser() && !UserInfoUtil.isBrandsUser()) {
      Map<String, String> map = new HashMap<>();
      map.put("industry_id", UserInfoUtil.getUser().getIndustry());
      ExploreAccess.INSTANCE.listBrands(map).subscribe(new ApiSubscribe<ArrayList<BrandBean>>() {
        @Override
        public void onError(Throwable e) {
          super.onError(e, "/AchieveAudioContent/listBrand", false);
          if (mBrandsFragment != null) {
            mBrandsFragment.handleBrandList(null);
          }
        }

        @Override
        public void onNext(ArrayList<BrandBean> data) {
          super.onNext(data);
          if (mBrandsFragment != null) {
            mBrandsFragment.handleBrandList(data);
          }
        }
      });
    } else {
      mBrandsFragment.handleBrandList(null);
    }
    // On success the progress dialog is left open; only the error path closes it.
    ProgramAccess.getCollectionMerchant(true)
        .subscribe(new ApiSubscribe<ArrayList<CollectFolderBean>>() {
          @Override
          public void onNext(ArrayList<CollectFolderBean> data) {
            super.onNext(data);
            dealCollectFolderBean(data);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e, "/client/User/getCollectionMerchant", false);
            mBrandsFragment.dismissProgressDialog();
          }
        });
  }

  /**
   * Keys the map by program id. For example, if folder A holds p1 and p2 and folder B holds p2,
   * the result is p1→A and p2→B, because the later put wins.
   */
  private void dealCollectFolderBean(ArrayList<CollectFolderBean> data) {
    // Clearing first drops programs that are no longer in any folder.
    Constants.program_to_folder.clear();
    for (CollectFolderBean collectFolderBean : data) {
      List<String> program_id = collectFolderBean.getProgram_id();
      for (String pid : program_id) {
        Constants.program_to_folder.put(pid, collectFolderBean.getFavorites_folder_id());
      }
    }

    // Posted only after the map is fully rebuilt, so subscribers read complete state.
    EventBus.getDefault().post(new CollectFolderChangeMessage());
  }

  /**
   * Zero declares that the Parcelable contents hold no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {

  }

  public void onPlayCollectEvent(CollectFolderBean data) {

    // The first callback hands the folder's program ids, its id as a string and its name to
    // PlayingUtil.isCanPlayPlayCollect. The second callback does nothing. Both return null because
    // each callback must return a value.
    StopPlanDialog.create(mFragment.getActivity(),
        () -> {
          PlayingUtil.isCanPlayPlayCollect(data.getProgram_id(), mFragment.getActivity(),
              data.getFavorites_folder_id() + "", data.getFavorites_folder_name());
          return null;
        }, () -> null);
  }
}
