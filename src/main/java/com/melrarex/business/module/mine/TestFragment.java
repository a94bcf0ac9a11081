/*
 * Shows a test screen whose layout is inflated with data binding and given this fragment. Its one
 * handled click, on btn_01, starts a song task download for the current user's industry, while the
 * lifecycle overrides only defer to the base fragment.
 */
package com.melrarex.business.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.adapter.mine.MinePlanAdapter;
import com.melrarex.business.application.LavaBaseFragment;
import com.melrarex.business.databinding.FragmentTestBinding;
import com.melrarex.business.databinding.LayoutEmptyHomeBinding;
import com.melrarex.business.module.mine.vm.PlanVM;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.download.RefreshMode;
import com.ralnozo.core.download.SongTaskDownload;
import com.ralnozo.core.utils.UserInfoUtil;

public class TestFragment extends LavaBaseFragment {

    private FragmentTestBinding mBinding;
    private LayoutEmptyHomeBinding mEmptyBinding;
    private MinePlanAdapter mMinePlanAdapter;
    private PlanVM mPlanVM;

    /**
     * Returns a plain instance with no argument bundle.
     */
    public static TestFragment newInstance() {
        return new TestFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned root is attached by the fragment manager, and
        // setFragment gives the layout's bindings a reference to this fragment.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_test, container, false);
        mBinding.setFragment(this);
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base handler runs first and other ids do nothing more. For btn_01 the download
        // singleton fetches the logged-in user's industry programs in automatic refresh mode with
        // the industry program type code.
        if (v.getId() == R.id.btn_01){
            SongTaskDownload.getInstance().statDownload(UserInfoUtil.getUser().getIndustry(), RefreshMode.Auto, DownProgramType.Industry.getType());
        }
    }
}
