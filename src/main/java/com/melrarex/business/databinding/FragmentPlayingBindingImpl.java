/*
 * Connects the playing-screen layout to a PlayingFragment and a PlayingViewModel, wiring click
 * listeners to each and sizing and showing a status-bar view. The constructor splits 38 views into
 * binding slots, passes them to the superclass and calls invalidateAll so the first pass runs.
 * setFragment and setVm each set a bit in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears the flags in one step and touches only the views whose inputs changed. Bit 0x1
 * tracks the view model, 0x2 the fragment and 0x4 a full invalidation, which also covers the
 * status-bar setup. The four listener classes are cached across passes and forward clicks to
 * whatever object was last stored in them.
 */
package com.melrarex.business.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melrarex.business.R;
import com.melrarex.business.application.bind.AppComponent;
import com.melrarex.business.module.playing.ui.PlayingFragment;
import com.melrarex.business.module.playing.vm.PlayingViewModel;

public class FragmentPlayingBindingImpl extends FragmentPlayingBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so no include table is passed to mapBindings.
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slots, 14 to 37; slots 0
        // to 13 are the views carrying binding tags, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head, 14);
        sViewsWithIds.put(R.id.cover_img, 15);
        sViewsWithIds.put(R.id.cover_blur_img, 16);
        sViewsWithIds.put(R.id.program_layout, 17);
        sViewsWithIds.put(R.id.genre_tv, 18);
        sViewsWithIds.put(R.id.program_name_tv, 19);
        sViewsWithIds.put(R.id.count_tv, 20);
        sViewsWithIds.put(R.id.dj_layout, 21);
        sViewsWithIds.put(R.id.dj_cover_iv, 22);
        sViewsWithIds.put(R.id.dj_name, 23);
        sViewsWithIds.put(R.id.player_action_view, 24);
        sViewsWithIds.put(R.id.progress_bar, 25);
        sViewsWithIds.put(R.id.time_tv, 26);
        sViewsWithIds.put(R.id.rl_collect, 27);
        sViewsWithIds.put(R.id.collect_iv, 28);
        sViewsWithIds.put(R.id.tv_clock_close, 29);
        sViewsWithIds.put(R.id.add_song_text, 30);
        sViewsWithIds.put(R.id.song_list, 31);
        sViewsWithIds.put(R.id.plan_toast_layout, 32);
        sViewsWithIds.put(R.id.ll_plan, 33);
        sViewsWithIds.put(R.id.tv_plan_time, 34);
        sViewsWithIds.put(R.id.plan_toast_tv, 35);
        sViewsWithIds.put(R.id.list, 36);
        sViewsWithIds.put(R.id.close_list, 37);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mVmOnCloseEventAndroidViewViewOnClickListener;
    /**
     * Listener fields are created lazily in executeBindings and reused on later passes, so
     * rebinding does not allocate new listeners.
     */
    private OnClickListenerImpl1 mVmOnActionNextEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmOnActionPlayOrPauseEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mFragmentOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPlayingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the total slot count, indexes 0 to 37, matching the highest index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentPlayingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the only one is the view model, registered
        // at slot 0 in setVm.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (com.melrarex.business.view.SensorPercentageImageLayout) bindings[16]
            , (com.melrarex.business.view.SensorPercentageImageLayout) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[14]
            , (android.support.v7.widget.RecyclerView) bindings[36]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[9]
            );
        // executeBindings calls mBindingComponent.getAppComponent(), so a component providing
        // AppComponent must be present from the start.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clears the binding tags that mapBindings used to find these views, so they are not left
        // on the views.
        this.actionNextIb.setTag(null);
        this.actionPlayerIb.setTag(null);
        this.closeIb.setTag(null);
        this.listLayout.setTag(null);
        this.llAddMylist.setTag(null);
        this.llClockClose.setTag(null);
        this.llCollect.setTag(null);
        this.llDown.setTag(null);
        this.llShare.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        this.tvCollectProgram.setTag(null);
        this.tvDownload.setTag(null);
        this.tvShare.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first binding pass, which sets up the status bar even before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Because both listener masks, 0x5 and 0x6, include
                // 0x4, this bit alone still rewires every listener on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40: fragment, 42: vm
        if (40 == variableId) {
            // The cast throws ClassCastException if the caller passes the wrong type for this id.
            setFragment((PlayingFragment) variable);
        }
        else if (42 == variableId) {
            setVm((PlayingViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable PlayingFragment Fragment) {
        // The fragment is not observed, so the only way it triggers a rebind is through this
        // setter.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the fragment variable changed.
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable PlayingViewModel Vm) {
        // Registers the view model as observed field 0 and drops the listener on any previous one;
        // later changes on it arrive through onFieldChange. A null view model just removes the
        // registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, the view model; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((PlayingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(PlayingViewModel Vm, int fieldId) {
        // 0: any property of the view model changed
        if (fieldId == 0) {
            // Only a change to the whole object, fieldId 0, marks the view-model bit; changes to
            // single properties return false because no expression here reads a single property.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock means a change made during this pass sets
        // fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrarex.business.module.playing.ui.PlayingFragment fragment = mFragment;
        com.melrarex.business.module.playing.vm.PlayingViewModel vm = mVm;
        int viewUtilsGetStatusBarHeight = 0;
        android.view.View.OnClickListener vmOnCloseEventAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmOnActionNextEventAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmOnActionPlayOrPauseEventAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener FragmentOnClickAndroidViewViewOnClickListener = null;

        // 0x6 matches the fragment bit or a full invalidation. Example: after only setFragment(f),
        // dirtyFlags is 0x2, so 0x2 & 0x6 is nonzero and this branch runs, while 0x2 & 0x5 is 0,
        // so the view-model listeners are left alone. With a null fragment the listener stays null
        // and the eight views below lose their click handlers.
        if (((dirtyFlags & 0x6L) != 0) && (fragment != null)) {

                // read fragment::onClick
                FragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
        }
        // 0x5 matches the view-model bit or a full invalidation; with a null view model all three
        // listeners stay null.
        if (((dirtyFlags & 0x5L) != 0) && (vm != null)) {

                // read vm::onCloseEvent
                vmOnCloseEventAndroidViewViewOnClickListener = (((mVmOnCloseEventAndroidViewViewOnClickListener == null) ? (mVmOnCloseEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnCloseEventAndroidViewViewOnClickListener).setValue(vm));
                // read vm::onActionNextEvent
                vmOnActionNextEventAndroidViewViewOnClickListener = (((mVmOnActionNextEventAndroidViewViewOnClickListener == null) ? (mVmOnActionNextEventAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnActionNextEventAndroidViewViewOnClickListener).setValue(vm));
                // read vm::onActionPlayOrPauseEvent
                vmOnActionPlayOrPauseEventAndroidViewViewOnClickListener = (((mVmOnActionPlayOrPauseEventAndroidViewViewOnClickListener == null) ? (mVmOnActionPlayOrPauseEventAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmOnActionPlayOrPauseEventAndroidViewViewOnClickListener).setValue(vm));
        }
        // The status-bar height is read only on a full invalidation, since nothing else marks bit
        // 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

                // read ViewUtils.getStatusBarHeight()
                viewUtilsGetStatusBarHeight = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The next, play/pause and close buttons call into the view model; null here clears
            // their handlers.
            this.actionNextIb.setOnClickListener(vmOnActionNextEventAndroidViewViewOnClickListener);
            this.actionPlayerIb.setOnClickListener(vmOnActionPlayOrPauseEventAndroidViewViewOnClickListener);
            this.closeIb.setOnClickListener(vmOnCloseEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All eight views share one listener instance, so the fragment's onClick receives the
            // clicked view and must tell them apart by that view.
            this.llAddMylist.setOnClickListener(FragmentOnClickAndroidViewViewOnClickListener);
            this.llClockClose.setOnClickListener(FragmentOnClickAndroidViewViewOnClickListener);
            this.llCollect.setOnClickListener(FragmentOnClickAndroidViewViewOnClickListener);
            this.llDown.setOnClickListener(FragmentOnClickAndroidViewViewOnClickListener);
            this.llShare.setOnClickListener(FragmentOnClickAndroidViewViewOnClickListener);
            this.tvCollectProgram.setOnClickListener(FragmentOnClickAndroidViewViewOnClickListener);
            this.tvDownload.setOnClickListener(FragmentOnClickAndroidViewViewOnClickListener);
            this.tvShare.setOnClickListener(FragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Both calls go through the AppComponent adapters: visibility follows
            // ViewUtils.checkSupportImmerseStateBar() and the height comes from the value read
            // above.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, viewUtilsGetStatusBarHeight);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model the listener forwards to; it is replaced on each pass that runs
         * setValue.
         */
        private PlayingViewModel value;
        public OnClickListenerImpl setValue(PlayingViewModel value) {
            this.value = value;
            // Returns null for a null view model so the view gets no listener, instead of one
            // whose click would call a method on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the view model's close handler.
            this.value.onCloseEvent(arg0); 
        }
    }
    /**
     * Works the same as OnClickListenerImpl but forwards clicks to onActionNextEvent.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PlayingViewModel value;
        public OnClickListenerImpl1 setValue(PlayingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onActionNextEvent(arg0); 
        }
    }
    /**
     * Works the same as OnClickListenerImpl but forwards clicks to onActionPlayOrPauseEvent.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private PlayingViewModel value;
        public OnClickListenerImpl2 setValue(PlayingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onActionPlayOrPauseEvent(arg0); 
        }
    }
    /**
     * Works the same pattern with a PlayingFragment, forwarding every click to the fragment's own
     * onClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private PlayingFragment value;
        public OnClickListenerImpl3 setValue(PlayingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
