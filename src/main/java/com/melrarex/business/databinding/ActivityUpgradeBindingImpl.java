/*
 * Binds an UpgradeInfo's title and newFeature text into two text views, and sends clicks on the
 * cancel and ok views to an UpgradeActivity. Each setter stores its variable, sets one dirty bit
 * and requests a rebind. executeBindings then takes and clears the bits under the object's lock
 * and refreshes only the views tied to changed bits, with the invalidate-all bit refreshing both
 * groups. Both clickable views share one reusable forwarding listener.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;


/**
 * 5 slots: 0 is the root;
 * 1 mboundView1 (tag), 2 mboundView2 (tag), 3 tvCancel (tag), 4 tvOk (tag).
 */
public class ActivityUpgradeBindingImpl extends ActivityUpgradeBinding {

    /**
     * Both are null: the layout has no included layouts and no views found only by id, so every
     * view comes from its tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mUpdateActivityOnClickAndroidViewViewOnClickListener;

    public ActivityUpgradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five matches the slot count: the root plus four tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUpgradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable field is watched; that is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCancel.setTag(null);
        this.tvOk.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the invalidate-all bit, so the first pass fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit; every section of executeBindings tests it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 and 33 are the ids for updateActivity and upgradeInfo; an unknown id leaves all state
        // untouched and returns false.
        if (18 == variableId) {
            setUpdateActivity((com.melrarex.business.module.update.UpgradeActivity) variable);
        }
        else if (33 == variableId) {
            setUpgradeInfo((com.tencent.bugly.beta.UpgradeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpdateActivity(@Nullable com.melrarex.business.module.update.UpgradeActivity UpdateActivity) {
        this.mUpdateActivity = UpdateActivity;
        synchronized(this) {
            // Bit 0x1 marks the listeners stale; it is ORed in so that a pending upgradeInfo bit
            // is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of id 18 that getUpdateActivity now returns a new value.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setUpgradeInfo(@Nullable com.tencent.bugly.beta.UpgradeInfo UpgradeInfo) {
        this.mUpgradeInfo = UpgradeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change made during this pass sets fresh bits
        // and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the snapshot; a setter that runs after this point sets its bit
        // again, so a later pass catches up.
        com.melrarex.business.module.update.UpgradeActivity updateActivity = mUpdateActivity;
        com.tencent.bugly.beta.UpgradeInfo upgradeInfo = mUpgradeInfo;
        OnClickListenerImpl updateActivityOnClickAndroidViewViewOnClickListener = null;
        java.lang.String upgradeInfoTitle = null;
        java.lang.String upgradeInfoNewFeature = null;

        // 0x5 means updateActivity or invalidate-all. With a null activity the listener stays
        // null, so the views' listeners are cleared.
        if ((dirtyFlags & 0x5L) != 0) {
                if (updateActivity != null) {
                    // read updateActivity::onClick
                    updateActivityOnClickAndroidViewViewOnClickListener = (((mUpdateActivityOnClickAndroidViewViewOnClickListener == null) ? (mUpdateActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mUpdateActivityOnClickAndroidViewViewOnClickListener).setValue(updateActivity));
                }
        }
        // 0x6 means upgradeInfo or invalidate-all. For example, after only setUpgradeInfo the
        // snapshot is 0x2: 0x2 & 0x5 is 0, so the listeners are left alone, while 0x2 & 0x6 is 2,
        // so both texts refresh. A null upgradeInfo sets both texts to null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (upgradeInfo != null) {
                    // read upgradeInfo.title
                    upgradeInfoTitle = upgradeInfo.title;
                    // read upgradeInfo.newFeature
                    upgradeInfoNewFeature = upgradeInfo.newFeature;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Both views get the same listener, so UpgradeActivity.onClick must tell them apart by
            // the view it receives.
            this.tvCancel.setOnClickListener(updateActivityOnClickAndroidViewViewOnClickListener);
            this.tvOk.setOnClickListener(updateActivityOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, upgradeInfoTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, upgradeInfoNewFeature);
        }
    }
    // Forwards clicks to updateActivity.onClick; setValue returns null for a null target, so no listener is set.
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Kept across passes in the cached field and retargeted by setValue rather than allocated
         * again.
         */
        private com.melrarex.business.module.update.UpgradeActivity value;
        public OnClickListenerImpl setValue(com.melrarex.business.module.update.UpgradeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through a listener attached after setValue returned this, which needed
            // a non-null value at that time.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): updateActivity
        flag 1 (0x2L): upgradeInfo
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
