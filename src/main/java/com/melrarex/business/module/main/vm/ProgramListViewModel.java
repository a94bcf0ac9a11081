/*
 * Loads one page of programs for a ProgramListFragment, choosing the request by the caller's class
 * simple name. For brands it calls listProgram with the fragment's PAGE and SIZE. For an industry
 * detail it first fetches the industry, then lists the programs of its first scene. Responses go
 * to the fragment's handleData and to its adapter's load-more state. A progress dialog is shown on
 * entry, and during a refresh load-more stays off until the request finishes.
 */
package com.melrarex.business.module.main.vm;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.text.TextUtils;

import com.melrarex.business.module.mine.BrandsFragment;
import com.melrarex.business.module.mine.ProgramListFragment;
import com.melrarex.business.module.search.IndustryDetailFragment;
import com.melrarex.business.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.bean.search.ChannelBean;
import com.ralnozo.core.bean.search.IndustryDetailBean;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.net.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * No CREATOR field is declared; this annotation silences the lint check that asks for one.
 */
@SuppressLint("ParcelCreator")
public class ProgramListViewModel extends BaseViewModel {

    /**
     * The fragment supplies PAGE, SIZE, the industry id and the adapter, and the callbacks below
     * read it again when responses arrive.
     */
    ProgramListFragment mProgramListFragment;

    public ProgramListViewModel(ProgramListFragment programListFragment) {
        mProgramListFragment = programListFragment;
    }

    public void initData(final boolean isRefresh, final String className) {
        mProgramListFragment.showProgreessDialog();
        if (isRefresh) {
            // Load-more is turned off while the first page reloads and switched back on once a
            // response is handled or no request is sent.
            mProgramListFragment.mMineProgramsAdapter.setEnableLoadMore(false);
        }
        // Names are matched exactly against the simple names of BrandsFragment and
        // IndustryDetailFragment. Any other value sends no request and just closes the dialog.
        if (TextUtils.equals(className, BrandsFragment.class.getSimpleName())) {
            ProgramAccess.listProgram(mProgramListFragment.PAGE, mProgramListFragment.SIZE).subscribe(new ApiSubscribe<ArrayList<CollectProgramBean>>() {
                @Override
                public void onNext(ArrayList<CollectProgramBean> list) {
                    super.onNext(list);
                    // If the fragment or its adapter is gone by the time the response arrives, the
                    // callback stops without touching the view.
                    if (mProgramListFragment == null) return;
                    if (mProgramListFragment.mMineProgramsAdapter == null) return;
                    mProgramListFragment.dismissProgressDialog();
                    mProgramListFragment.handleData(list, isRefresh);
                    if (isRefresh) {
                        mProgramListFragment.mMineProgramsAdapter.setEnableLoadMore(true);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The failure is passed to the shared handler with the request path before the
                    // fragment is updated.
                    super.onError(e, "/client/Program/listProgram", false);
                    if (mProgramListFragment == null) return;
                    if (mProgramListFragment.mMineProgramsAdapter == null) return;
                    mProgramListFragment.dismissProgressDialog();
                    mProgramListFragment.handleData(null, isRefresh);
                    if (isRefresh) {
                        mProgramListFragment.mMineProgramsAdapter.setEnableLoadMore(true);
                    }
                    // Error code 65536 ends load-more with loadMoreEnd(false); any other error
                    // calls loadMoreFail().
                    if (ApiException.getErrCode(e) == 65536) {
                        mProgramListFragment.mMineProgramsAdapter.loadMoreEnd(false);
                    } else {
                        mProgramListFragment.mMineProgramsAdapter.loadMoreFail();
                    }
                }
            });
        } else if (TextUtils.equals(className, IndustryDetailFragment.class.getSimpleName())) {
            // Without an industry id nothing is requested, and the else branch only closes the
            // dialog and restores load-more.
            if (!TextUtils.isEmpty(mProgramListFragment.getIndustry_id())) {
                UserAccess.getIndustryDetail(mProgramListFragment.getIndustry_id()).subscribe(new ApiSubscribe<IndustryDetailBean>() {
                    @Override
                    public void onNext(IndustryDetailBean bean) {
                        super.onNext(bean);
                        Map<String, String> params = new HashMap<>();
                        // Requires the detail's list to hold at least one entry, with a
                        // ChannelBean first; that entry's id becomes the scene.
                        params.put("scene_id", ((ChannelBean) bean.getList().get(0)).getId());
                        // Paging goes as strings, so PAGE 2 and SIZE 20 send _pn as 2 and _sz as
                        // 20.
                        params.put("_pn", mProgramListFragment.PAGE + "");
                        params.put("_sz", mProgramListFragment.SIZE + "");
                        UserAccess.listProgramScenario(params).subscribe(new ApiSubscribe<ArrayList<CollectProgramBean>>() {
                            @Override
                            public void onNext(ArrayList<CollectProgramBean> list) {
                                super.onNext(list);
                                if (mProgramListFragment == null) return;
                                if (mProgramListFragment.mMineProgramsAdapter == null) return;
                                mProgramListFragment.dismissProgressDialog();
                                mProgramListFragment.handleData(list, isRefresh);
                                if (isRefresh) {
                                    mProgramListFragment.mMineProgramsAdapter.setEnableLoadMore(true);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e, "/client/Program/listProgramScenario", false);
                                if (mProgramListFragment == null) return;
                                if (mProgramListFragment.mMineProgramsAdapter == null) return;
                                // On the first page the failure empties the list through
                                // handleData(null). On later pages, code 65536 calls loadMoreEnd
                                // with the refresh flag.
                                if (mProgramListFragment.PAGE == 1) {
                                    mProgramListFragment.handleData(null, isRefresh);
                                } else if (mProgramListFragment.PAGE > 1) {
                                    if (ApiException.getErrCode(e) == 65536) {
                                        mProgramListFragment.mMineProgramsAdapter.loadMoreEnd(isRefresh);
                                    }
                                }
                                mProgramListFragment.dismissProgressDialog();
                                if (isRefresh) {
                                    mProgramListFragment.mMineProgramsAdapter.setEnableLoadMore(true);
                                }
                                if (ApiException.getErrCode(e) == 65536) {
                                    mProgramListFragment.mMineProgramsAdapter.loadMoreEnd(false);
                                } else {
                                    mProgramListFragment.mMineProgramsAdapter.loadMoreFail();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other error handlers, the null checks come first here, so
                        // when the fragment is gone the error never reaches the shared handler.
                        if (mProgramListFragment == null) return;
                        if (mProgramListFragment.mMineProgramsAdapter == null) return;
                        super.onError(e, "/client/Industry/getIndustryDetail", false);
                        mProgramListFragment.dismissProgressDialog();
                        if (isRefresh) {
                            mProgramListFragment.mMineProgramsAdapter.setEnableLoadMore(true);
                        }
                        // This path reports loadMoreFail() whatever the error code.
                        mProgramListFragment.mMineProgramsAdapter.loadMoreFail();
                    }
                });
            } else {
                mProgramListFragment.dismissProgressDialog();
                if (isRefresh) {
                    mProgramListFragment.mMineProgramsAdapter.setEnableLoadMore(true);
                }
            }
        } else {
            mProgramListFragment.dismissProgressDialog();
            if (isRefresh) {
                mProgramListFragment.mMineProgramsAdapter.setEnableLoadMore(true);
            }
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, so a parcelled copy carries neither the fragment nor any state.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
