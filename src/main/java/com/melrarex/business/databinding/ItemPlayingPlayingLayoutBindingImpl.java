/*
 * Binds a PlayingChannelBean to the playing channel card in two layers: the bean is observed in
 * slot 1 and the ChannelInfoBean it returns is observed in slot 0. executeBindings copies the
 * channel's name and English name into two pairs of text views. It also reads the playing and
 * pause flags to choose which of two containers is visible and which drawable imgView shows. The
 * dirty bits share one long guarded by synchronizing on this: 0x1 marks channel info changes, 0x2
 * bean changes and 0x4 a full invalidation. The masks in executeBindings keep a channel-info-only
 * change from touching the playing-state views.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrarex.business.R;

public class ItemPlayingPlayingLayoutBindingImpl extends ItemPlayingPlayingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Nine views are found by id into slots 8 to 16, and slots 0 to 7 come from the layout's
        // binding tags, giving the 17 entries passed to mapBindings.
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.cv_layout, 9);
        sViewsWithIds.put(R.id.cover_img_2, 10);
        sViewsWithIds.put(R.id.iv_down_dot_select, 11);
        sViewsWithIds.put(R.id.cover_img, 12);
        sViewsWithIds.put(R.id.iv_down_dot, 13);
        sViewsWithIds.put(R.id.iv_play_all, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
        sViewsWithIds.put(R.id.pb_download, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    public ItemPlayingPlayingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemPlayingPlayingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // imgView comes from tagged slot 7 because it is bound. The other public views come from
        // the id-only slots and are never written by this class.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.support.v7.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (com.melrarex.business.view.AllPlayLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ProgressBar) bindings[15]
            , (android.support.v4.widget.Space) bindings[8]
            );
        this.imgView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules the first pass. With a null bean, that pass leaves all texts null, hides
        // mboundView1, shows mboundView4 and sets home_icon_playing_default on imgView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x4, which both masks in executeBindings include, so
                // every view is refreshed.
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
        // 28 is the only accepted variable id; any other returns false.
        if (28 == variableId) {
            setBean((com.ralnozo.core.bean.scene.PlayingChannelBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralnozo.core.bean.scene.PlayingChannelBean Bean) {
        // Only slot 1 moves to the new bean here. The nested ChannelInfoBean in slot 0 is
        // re-registered during the next executeBindings, so until that pass runs, notifications
        // from the previous channel info still set bit 0x1.
        updateRegistration(1, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the nested channel info and slot 1 the bean; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBeanChannelInfoBean((com.ralnozo.core.bean.scene.ChannelInfoBean) object, fieldId);
            case 1 :
                return onChangeBean((com.ralnozo.core.bean.scene.PlayingChannelBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeanChannelInfoBean(com.ralnozo.core.bean.scene.ChannelInfoBean BeanChannelInfoBean, int fieldId) {
        // Only field id 0 sets the channel info bit; other ids return false without scheduling a
        // pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.ralnozo.core.bean.scene.PlayingChannelBean Bean, int fieldId) {
        // Only field id 0 sets the bean bit; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock, so bits set by a concurrent setter survive for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String beanChannelInfoBeanName = null;
        int beanPlayingViewGONEViewVISIBLE = 0;
        com.ralnozo.core.bean.scene.ChannelInfoBean beanChannelInfoBean = null;
        int beanPlayingViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable imgViewAndroidDrawableHomeIconPlayingDefaultImgViewAndroidDrawableIconButtonPlayDefault = null;
        java.lang.String beanChannelInfoBeanEnglishName = null;
        boolean beanPause = false;
        com.ralnozo.core.bean.scene.PlayingChannelBean bean = mBean;
        boolean beanPlaying = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (bean != null) {
                    // read bean.ChannelInfoBean
                    beanChannelInfoBean = bean.getChannelInfoBean();
                }
                // Re-observes whatever ChannelInfoBean the current bean holds, or null when the
                // bean or its info is missing. If the bean swaps its nested object, later
                // notifications then come from the new one.
                updateRegistration(0, beanChannelInfoBean);


                if (beanChannelInfoBean != null) {
                    // read bean.ChannelInfoBean.name
                    beanChannelInfoBeanName = beanChannelInfoBean.getName();
                    // read bean.ChannelInfoBean.English_name
                    beanChannelInfoBeanEnglishName = beanChannelInfoBean.getEnglish_name();
                }


                // Playing and pause are read only for bean or full changes. When only 0x1 is set,
                // this block is skipped and both flags stay false, but the views that use them are
                // skipped too.
                if ((dirtyFlags & 0x6L) != 0) {


                        if (bean != null) {
                            // read bean.isPlaying()
                            beanPlaying = bean.isPlaying();
                            // read bean.isPause()
                            beanPause = bean.isPause();
                        }


                        if((dirtyFlags & 0x6L) != 0) {
                            if(beanPlaying) {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        if((dirtyFlags & 0x6L) != 0) {
                            if(beanPause) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }


                    // read bean.isPlaying() ? View.VISIBLE : View.GONE
                    beanPlayingViewVISIBLEViewGONE = ((beanPlaying) ? (View.VISIBLE) : (View.GONE));
                    // read bean.isPlaying() ? View.GONE : View.VISIBLE
                    beanPlayingViewGONEViewVISIBLE = ((beanPlaying) ? (View.GONE) : (View.VISIBLE));
                    // read bean.isPause() ? @drawable/icon_button_play_default : @drawable/home_icon_playing_default
                    imgViewAndroidDrawableHomeIconPlayingDefaultImgViewAndroidDrawableIconButtonPlayDefault = beanPause ? getDrawableFromResource(imgView, R.drawable.icon_button_play_default) : getDrawableFromResource(imgView, R.drawable.home_icon_playing_default);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Playing shows mboundView1 and hides mboundView4 with GONE; not playing does the
            // reverse, so exactly one is visible. Pause alone picks the drawable: for example,
            // playing with pause true shows icon_button_play_default, and pause false shows
            // home_icon_playing_default.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgView, imgViewAndroidDrawableHomeIconPlayingDefaultImgViewAndroidDrawableIconButtonPlayDefault);
            this.mboundView1.setVisibility(beanPlayingViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(beanPlayingViewGONEViewVISIBLE);
        }
        // The name goes to both mboundView2 and mboundView5 and the English name to mboundView3
        // and mboundView6, so both containers carry the same text. A null bean or null channel
        // info sets all four to null.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanChannelInfoBeanName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanChannelInfoBeanEnglishName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanChannelInfoBeanName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanChannelInfoBeanEnglishName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean.ChannelInfoBean
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
        flag 3 (0x8L): bean.isPause() ? @drawable/icon_button_play_default : @drawable/home_icon_playing_default
        flag 4 (0x10L): bean.isPause() ? @drawable/icon_button_play_default : @drawable/home_icon_playing_default
        flag 5 (0x20L): bean.isPlaying()
        flag 6 (0x40L): bean.isPlaying()
        flag 7 (0x80L): bean.isPlaying()
        flag 8 (0x100L): bean.isPlaying()
    flag mapping end*/
}
