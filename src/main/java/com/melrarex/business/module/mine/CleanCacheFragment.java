/*
 * Shows the total size of the app's internal and external cache folders and empties them on
 * request. The size is measured when the page first becomes visible (onLazyInitView) and again
 * after each cleaning. Cleaning only happens from the positive button of the confirmation dialog.
 * It deletes what each folder holds, measures again, posts CleanCacheMsg and shows a toast.
 */
package com.melrarex.business.module.mine;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.databinding.FragmentCleanCacheBinding;
import com.melrarex.business.message.user.CleanCacheMsg;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.melrarex.business.widget.LavaDialog;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.utils.ToastUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 清除缓存 (from the settings page): shows how much the app's cache folders hold (images, web
 * pages) and empties them after a confirmation. Downloaded programs are not touched; they are
 * managed in the download manager.
 */
public class CleanCacheFragment extends BaseHomeTabFragment {

    private FragmentCleanCacheBinding mBinding;
    private TitleBarDisplay mTitleDisplay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once in onCreate and handed to the title bar in onCreateView.
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("清除缓存");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_clean_cache, container, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        // Only the positive button cleans; the empty negative handler just closes the dialog.
        mBinding.tvClean.setOnClickListener(v -> LavaDialog.getInstance()
                .setActivity(_mActivity)
                .setTitle("提示")
                .setMessage("确定清除缓存吗？")
                .setPositiveButton((dialog, which) -> cleanCache())
                .setNegativeButton((dialog, which) -> {
                })
                .show());
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Measured here rather than in onCreateView, so the folder walk waits until the page is
        // first shown.
        showCacheSize();
    }

    private void showCacheSize() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // getExternalCacheDir can return null when external storage is not available, and
        // folderSize counts that as 0: 3 MB inside plus a null external folder shows 3 MB.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        mBinding.tvCacheSize.setText(Formatter.formatFileSize(context, size));
    }

    private void cleanCache() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        // Measured again instead of showing zero, so files that could not be deleted still appear
        // in the total.
        showCacheSize();
        EventBus.getDefault().post(new CleanCacheMsg());
        ToastUtils.getInstance().showShortToast("清除成功", ToastType.Success);
    }

    private static long folderSize(File file) {
        // A null or missing file adds 0, so either folder may be absent.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the folder cannot be read, and such a folder adds nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything inside dir, keeping dir itself.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Subfolders are emptied first because File.delete fails on a folder that still has
            // entries. A failed delete is ignored, and the file stays.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    @Override
    public boolean ifShowBottomPlayer() {
        // Returns false, so this page asks for no bottom player.
        return false;
    }
}
