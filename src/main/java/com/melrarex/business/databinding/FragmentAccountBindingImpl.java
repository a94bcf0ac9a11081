/*
 * Binds the account screen layout to an AccountVM and a LoginUserBean, and refreshes only the
 * views whose inputs changed. Setters and change callbacks OR bits into mDirtyFlags under a lock
 * and request a rebind. executeBindings then takes and clears those bits, tests them against fixed
 * masks, and pushes text, click listeners and status-bar sizing into the views. Construction
 * always ends with invalidateAll, so the first pass writes every view. The included title bar's
 * binding is invalidated, queried and executed together with this one.
 */
package com.melrarex.business.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melrarex.business.R;
import com.melrarex.business.application.bind.AppComponent;
import com.ralnozo.core.utils.ViewUtils;

@SuppressWarnings({"generated", "unchecked", "deprecation"})
public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    // Describes the single included layout: slot 15 holds the include's container view, and its
    // binding object is stored in slot 16 of the 38-slot bindings array.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Maps view ids to binding slots 17 to 37. These views are found by id rather than by tag, and
    // no expression in this binding writes to them.
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 38 is the total number of binding slots, matching the count passed to mapBindings in the
        // public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(15, 
            new String[] {"include_title_bar"},
            new int[] {16},
            new int[] { com.melrarex.business.R.layout.include_title_bar});
        // Each put pairs a resource id with its slot index, which the private constructor then
        // reads back out of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_user_tv, 17);
        sViewsWithIds.put(R.id.child_user_tv, 18);
        sViewsWithIds.put(R.id.child_user_tv2, 19);
        sViewsWithIds.put(R.id.user_cover_iv, 20);
        sViewsWithIds.put(R.id.ll_user_info, 21);
        sViewsWithIds.put(R.id.ll, 22);
        sViewsWithIds.put(R.id.address_tv_count, 23);
        sViewsWithIds.put(R.id.progressbar, 24);
        sViewsWithIds.put(R.id.iv_go1, 25);
        sViewsWithIds.put(R.id.tv_account_collect_count, 26);
        sViewsWithIds.put(R.id.my_song_list_line, 27);
        sViewsWithIds.put(R.id.tv_my_follow, 28);
        sViewsWithIds.put(R.id.iv_follow_new, 29);
        sViewsWithIds.put(R.id.iv_integral_more, 30);
        sViewsWithIds.put(R.id.tv_integral_count, 31);
        sViewsWithIds.put(R.id.iv_integral_new, 32);
        sViewsWithIds.put(R.id.tv_integral, 33);
        sViewsWithIds.put(R.id.tv_msg, 34);
        sViewsWithIds.put(R.id.iv_msg_new, 35);
        sViewsWithIds.put(R.id.iv_go, 36);
        sViewsWithIds.put(R.id.tv_account_download_count, 37);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.FrameLayout mboundView13;
    @NonNull
    private final android.widget.FrameLayout mboundView14;
    @NonNull
    private final android.widget.FrameLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    // variables
    private OnClickListenerImpl mVmOnSetEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmOnMyFollowEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmOnAccountEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmOnMyDownloadEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mVmOnMyCollectEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mVmOnIntegralEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mVmOnRecevieMsgEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mVmOnPlayRecordEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mVmOnSongListEventAndroidViewViewOnClickListener;
    // Dirty bits: 0x1 vm replaced or changed, 0x2 user replaced or changed, 0x4 title bar changed,
    // 0x8 user reported field id 2, 0x10 full invalidation. Starting at -1 sets every bit until
    // the constructor's invalidateAll overwrites it with 0x10.
    private long mDirtyFlags = -1L;

    // mapBindings walks the inflated root and fills the 38-slot array using the include and id
    // tables above, then hands it to the private constructor.
    public FragmentAccountBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields: slot 0 for vm, slot 1 for user and slot 2
        // for the title bar, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[27]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.melrarex.business.databinding.IncludeTitleBarBinding) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[20]
            );
        // executeBindings calls mBindingComponent.getAppComponent() for the status bar, so this
        // check runs before any binding pass can need it.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Each setTag(null) clears the layout tag that mapBindings used to find a bound view, so
        // the tag is free for other use afterwards.
        this.addressLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mySongList.setTag(null);
        this.snameTv.setTag(null);
        this.statusBar.setTag(null);
        this.tvAccountInfoName.setTag(null);
        this.tvPhone.setTag(null);
        // Must come after the slot views are assigned and before invalidateAll, so that the root
        // view can lead back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x10 falls inside every mask in executeBindings and so
        // already forces every view to refresh.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, so a full refresh covers the title bar too.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setVm((com.melrarex.business.module.mine.vm.AccountVM) variable);
        }
        else if (45 == variableId) {
            setUser((com.ralnozo.core.bean.user.LoginUserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.melrarex.business.module.mine.vm.AccountVM Vm) {
        // Moves observation from the old model to the new one in local field slot 0, so that later
        // property changes arrive through onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 42 that setVariable routes to this setter.
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.ralnozo.core.bean.user.LoginUserBean User) {
        // Observes the bean in slot 1. Field changes then arrive through onChangeUser.
        updateRegistration(1, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Also passes the owner to the included title bar binding, so both follow the same
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.melrarex.business.module.mine.vm.AccountVM) object, fieldId);
            case 1 :
                return onChangeUser((com.ralnozo.core.bean.user.LoginUserBean) object, fieldId);
            case 2 :
                return onChangeTitleBar((com.melrarex.business.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.melrarex.business.module.mine.vm.AccountVM Vm, int fieldId) {
        // Only field id 0 counts. The 0x1 bit rebuilds every click listener, since each listener
        // wraps the whole model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(com.ralnozo.core.bean.user.LoginUserBean User, int fieldId) {
        // Field id 0 sets 0x2, which refreshes uname, sname and phone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        // The 0x4 bit is tested by no mask in executeBindings. Its effect here is to make
        // hasPendingBindings report true until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrarex.business.module.mine.vm.AccountVM vm = mVm;
        java.lang.String phone = null;
        java.lang.String uname = null;
        com.ralnozo.core.bean.user.LoginUserBean user = mUser;
        OnClickListenerImpl vmOnSetEventAndroidViewViewOnClickListener = null;
        int vmUserACHeight = 0;
        OnClickListenerImpl1 vmOnMyFollowEventAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmOnAccountEventAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 vmOnMyDownloadEventAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 vmOnMyCollectEventAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 vmOnIntegralEventAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 vmOnRecevieMsgEventAndroidViewViewOnClickListener = null;
        java.lang.String userSname = null;
        OnClickListenerImpl7 vmOnPlayRecordEventAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 vmOnSongListEventAndroidViewViewOnClickListener = null;

        // 0x11 is vm (0x1) or full invalidation (0x10). If vm is null, every listener local stays
        // null, so the views below lose their click handlers.
        if ((dirtyFlags & 0x11L) != 0) {



                // Each listener field is created once and then reused. setValue points it at the
                // current vm and returns itself, so no new listener objects are made on later
                // passes.
                if (vm != null) {
                    // read vm::onSetEvent
                    vmOnSetEventAndroidViewViewOnClickListener = ((mVmOnSetEventAndroidViewViewOnClickListener == null) ? (mVmOnSetEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnSetEventAndroidViewViewOnClickListener).setValue(vm);
                    // read vm::onMyFollowEvent
                    vmOnMyFollowEventAndroidViewViewOnClickListener = ((mVmOnMyFollowEventAndroidViewViewOnClickListener == null) ? (mVmOnMyFollowEventAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnMyFollowEventAndroidViewViewOnClickListener).setValue(vm);
                    // read vm::onAccountEvent
                    vmOnAccountEventAndroidViewViewOnClickListener = ((mVmOnAccountEventAndroidViewViewOnClickListener == null) ? (mVmOnAccountEventAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmOnAccountEventAndroidViewViewOnClickListener).setValue(vm);
                    // read vm::onMyDownloadEvent
                    vmOnMyDownloadEventAndroidViewViewOnClickListener = ((mVmOnMyDownloadEventAndroidViewViewOnClickListener == null) ? (mVmOnMyDownloadEventAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmOnMyDownloadEventAndroidViewViewOnClickListener).setValue(vm);
                    // read vm::onMyCollectEvent
                    vmOnMyCollectEventAndroidViewViewOnClickListener = ((mVmOnMyCollectEventAndroidViewViewOnClickListener == null) ? (mVmOnMyCollectEventAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mVmOnMyCollectEventAndroidViewViewOnClickListener).setValue(vm);
                    // read vm::onIntegralEvent
                    vmOnIntegralEventAndroidViewViewOnClickListener = ((mVmOnIntegralEventAndroidViewViewOnClickListener == null) ? (mVmOnIntegralEventAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mVmOnIntegralEventAndroidViewViewOnClickListener).setValue(vm);
                    // read vm::onRecevieMsgEvent
                    vmOnRecevieMsgEventAndroidViewViewOnClickListener = ((mVmOnRecevieMsgEventAndroidViewViewOnClickListener == null) ? (mVmOnRecevieMsgEventAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mVmOnRecevieMsgEventAndroidViewViewOnClickListener).setValue(vm);
                    // read vm::onPlayRecordEvent
                    vmOnPlayRecordEventAndroidViewViewOnClickListener = ((mVmOnPlayRecordEventAndroidViewViewOnClickListener == null) ? (mVmOnPlayRecordEventAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mVmOnPlayRecordEventAndroidViewViewOnClickListener).setValue(vm);
                    // read vm::onSongListEvent
                    vmOnSongListEventAndroidViewViewOnClickListener = ((mVmOnSongListEventAndroidViewViewOnClickListener == null) ? (mVmOnSongListEventAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mVmOnSongListEventAndroidViewViewOnClickListener).setValue(vm);
                }
        }
        // 0x1a covers user replaced (0x2), user field id 2 (0x8) and full invalidation (0x10).
        // With a null user, uname stays null and the name text is set to null.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (user != null) {
                    // read user.uname
                    uname = user.getUname();
                }
                // Nested under the wider mask: sname and phone are read only when the user was
                // replaced or all views are being refreshed, and not for a bare 0x8 change.
                if ((dirtyFlags & 0x12L) != 0) {


                    if (user != null) {
                        // read user.sname
                        userSname = user.getSname();
                        // read user.onSetPhoneNumber()
                        phone = user.onSetPhoneNumber();
                    }
                }
        }
        // The status-bar height is read only on full invalidation, so it is fetched once after
        // construction or after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {


                    // read ViewUtils.getStatusBarHeight()
                    vmUserACHeight = ViewUtils.getStatusBarHeight();
        }
        // The account listener is attached to both addressLayout and mboundView5, so either view
        // runs the same vm handler.
        if ((dirtyFlags & 0x11L) != 0) {

            this.addressLayout.setOnClickListener(vmOnAccountEventAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(vmOnMyFollowEventAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(vmOnIntegralEventAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(vmOnRecevieMsgEventAndroidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(vmOnSetEventAndroidViewViewOnClickListener);
            this.mboundView14.setOnClickListener(vmOnMyDownloadEventAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(vmOnAccountEventAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(vmOnMyCollectEventAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(vmOnPlayRecordEventAndroidViewViewOnClickListener);
            this.mySongList.setOnClickListener(vmOnSongListEventAndroidViewViewOnClickListener);
        }
        // This must use the same 0x12 mask that filled userSname and phone. Otherwise the views
        // would receive the null defaults.
        if ((dirtyFlags & 0x12L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.snameTv, userSname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, phone);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Visibility and height go through the AppComponent that the constructor required,
            // applied to the statusBar view.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, vmUserACHeight);
        }
        // The name text is written under 0x1a, so a field id 2 change alone rewrites it with the
        // freshly read uname.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountInfoName, uname);
        }
        // Runs the included title bar's pending bindings at the end of every pass, whichever bits
        // were set here.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model that clicks are forwarded to. It is replaced on each vm rebind through
         * setValue.
         */
        private com.melrarex.business.module.mine.vm.AccountVM value;
        /**
         * Returns null for a null model so that executeBindings sets a null listener. An attached
         * instance therefore always holds a non-null value.
         */
        public OnClickListenerImpl setValue(com.melrarex.business.module.mine.vm.AccountVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the model's onSetEvent.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSetEvent(arg0); 
        }
    }
    // Reusable listener for the follow entry. Like the rest, setValue returns null when no model
    // is set.
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melrarex.business.module.mine.vm.AccountVM value;
        public OnClickListenerImpl1 setValue(com.melrarex.business.module.mine.vm.AccountVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onMyFollowEvent.
            this.value.onMyFollowEvent(arg0); 
        }
    }
    // Reusable listener shared by addressLayout and mboundView5.
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.melrarex.business.module.mine.vm.AccountVM value;
        public OnClickListenerImpl2 setValue(com.melrarex.business.module.mine.vm.AccountVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onAccountEvent.
            this.value.onAccountEvent(arg0); 
        }
    }
    // Reusable listener attached to mboundView14.
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.melrarex.business.module.mine.vm.AccountVM value;
        public OnClickListenerImpl3 setValue(com.melrarex.business.module.mine.vm.AccountVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onMyDownloadEvent.
            this.value.onMyDownloadEvent(arg0); 
        }
    }
    // Reusable listener attached to mboundView7.
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.melrarex.business.module.mine.vm.AccountVM value;
        public OnClickListenerImpl4 setValue(com.melrarex.business.module.mine.vm.AccountVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onMyCollectEvent.
            this.value.onMyCollectEvent(arg0); 
        }
    }
    // Reusable listener attached to mboundView11.
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.melrarex.business.module.mine.vm.AccountVM value;
        public OnClickListenerImpl5 setValue(com.melrarex.business.module.mine.vm.AccountVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onIntegralEvent.
            this.value.onIntegralEvent(arg0); 
        }
    }
    // Reusable listener attached to mboundView12.
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.melrarex.business.module.mine.vm.AccountVM value;
        public OnClickListenerImpl6 setValue(com.melrarex.business.module.mine.vm.AccountVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onRecevieMsgEvent.
            this.value.onRecevieMsgEvent(arg0); 
        }
    }
    // Reusable listener attached to mboundView9.
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.melrarex.business.module.mine.vm.AccountVM value;
        public OnClickListenerImpl7 setValue(com.melrarex.business.module.mine.vm.AccountVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onPlayRecordEvent.
            this.value.onPlayRecordEvent(arg0); 
        }
    }
    // Reusable listener attached to mySongList.
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.melrarex.business.module.mine.vm.AccountVM value;
        public OnClickListenerImpl8 setValue(com.melrarex.business.module.mine.vm.AccountVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onSongListEvent.
            this.value.onSongListEvent(arg0); 
        }
    }
}
