/*
 * Fills a record row from a RecordBean. Song, program and formatted artist names go to text views,
 * the creation time goes through TimeUtils.geAmOrPmStr into timeTv, and the cover is loaded from
 * picsrc through the binding component's AppComponent. As in the other item bindings, setBean and
 * bean notifications set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock before it writes the views. tvPlaySource is found by its id and
 * never written here, so callers set it themselves.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.melrarex.business.R;

public class ItemRecordLayoutBindingImpl extends ItemRecordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // tv_play_source has an id but no binding expression, so mapBindings finds it by id and
        // puts it in slot 6 instead of finding it by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_play_source, 6);
    }

    // views
    @NonNull
    private final RelativeLayout rootView;

    // parent base related field
    private long mDirtyFlags = -1L;

    public ItemRecordLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 the cover, 2 the time, 3 the song name, 4 the program
        // name, 5 the artist line and 6 the play source, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRecordLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // If this binding extension needs AppComponent
        ensureBindingComponentIsNotNull(com.melrarex.business.application.bind.AppComponent.class);

        // initialize views
        this.coverImg.setTag(null);
        // Only views found by tag have their tags cleared; tvPlaySource, found by id, keeps its
        // own.
        this.designerTv.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.musicNameTv.setTag(null);
        this.programNameTv.setTag(null);
        this.timeTv.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 (value 2) stands for a full invalidation and passes the 0x3 check in
            // executeBindings.
            mDirtyFlags = 2L;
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
        // Id 28 is the only variable; its value goes through setBean as a RecordBean, and any
        // other id yields false.
        if (28 == variableId) {
            setBean((com.ralnozo.core.bean.RecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.ralnozo.core.bean.RecordBean Bean) {
        // Registers observer slot 0 on the new bean, so its notifications land in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.ralnozo.core.bean.RecordBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ralnozo.core.bean.RecordBean Bean, int fieldId) {
        // Only the all-properties notification (fieldId 0) marks the row dirty; individual
        // property ids return false and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        // Starts at 0, and safeUnbox below turns a null createTime into 0 as well, so geAmOrPmStr
        // always gets a number, even when there is no bean.
        long createTimeLongValueBeanCreateTimeLongValueSafeUnboxLong = 0L;
        com.ralnozo.core.bean.RecordBean bean = mBean;
        java.lang.String songName = null;
        java.lang.String programName = null;
        java.lang.Long createTime = null;
        java.lang.String artistsName = null;
        java.lang.String formatResourcesGetStringRIdArtistName = null;
        java.lang.String picsrc = null;
        java.lang.String timeTvCreateTimeLongValueSafeUnboxGeAmOrPmStrTvCreateTimeLongValueSafeUnbox = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every read stays null, yet the artist line is still formatted
                // from the artist_name resource with a null argument, and the time is still
                // computed from 0.
                if (bean != null) {
                    // read bean.songName
                    songName = bean.getSongName();
                    // read bean.createTime
                    createTime = bean.getCreateTime();
                    // read bean.artistsName
                    artistsName = bean.getArtistsName();
                    // read bean.picsrc
                    picsrc = bean.getPicsrc();
                    // read bean.programName
                    programName = bean.getProgramName();
                }


            // read Safe.unbox(bean.createTime)
            createTimeLongValueBeanCreateTimeLongValueSafeUnboxLong = ViewDataBinding.safeUnbox(createTime);



                // read designerTv.getResources().getString(R.string.artist_name)
                formatResourcesGetStringRIdArtistName = designerTv.getResources().getString(R.string.artist_name);
                // read String.format(designerTv.getResources().getString(R.string.artist_name), bean.artistsName)
                formatResourcesGetStringRIdArtistName = java.lang.String.format(formatResourcesGetStringRIdArtistName, artistsName);

                // read TimeUtils.geAmOrPmStr(Safe.unbox(bean.createTime))
                timeTvCreateTimeLongValueSafeUnboxGeAmOrPmStrTvCreateTimeLongValueSafeUnbox = com.ralnozo.core.utils.TimeUtils.geAmOrPmStr(createTimeLongValueBeanCreateTimeLongValueSafeUnboxLong);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Goes through the AppComponent that the constructor checks for. It passes
            // default_card_bg_color for both drawable arguments, and passes dp_60, converted to
            // pixels by getDimension, for both size arguments.
            this.mBindingComponent.getAppComponent()
                .loadImgFromUrlSize(this.coverImg, picsrc, 
                getDrawableFromResource(this.coverImg, R.drawable.default_card_bg_color), 
                getDrawableFromResource(this.coverImg, R.drawable.default_card_bg_color), 
                this.coverImg.getResources().getDimension(R.dimen.dp_60), 
                this.coverImg.getResources().getDimension(R.dimen.dp_60)
                );
            // The artist line is the artist_name string used as a format pattern, with artistsName
            // as its argument.
            TextViewBindingAdapter.setText(this.designerTv, formatResourcesGetStringRIdArtistName);
            TextViewBindingAdapter.setText(this.musicNameTv, songName);
            TextViewBindingAdapter.setText(this.programNameTv, programName);
            // timeTv shows whatever TimeUtils.geAmOrPmStr returns for the unboxed creation time.
            TextViewBindingAdapter.setText(this.timeTv, timeTvCreateTimeLongValueSafeUnboxGeAmOrPmStrTvCreateTimeLongValueSafeUnbox);
        }
    }

    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
