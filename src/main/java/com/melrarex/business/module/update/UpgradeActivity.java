/*
 * Shows an upgrade screen backed by Bugly's Beta API and keeps its single action button in step
 * with the download task. onCreate binds the upgrade info, labels the button from the current
 * strategy task, and registers a listener that relabels it on every receive, completion or failure
 * event. onDestroy unregisters that listener. Back is swallowed, so the cancel button is the way
 * out: it posts UpgradeMsg(false), cancels the download and finishes.
 */
package com.melrarex.business.module.update;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaBaseActivity;
import com.melrarex.business.databinding.ActivityUpgradeBinding;
import com.melrarex.business.message.UpgradeMsg;
import com.ralnozo.core.utils.ChannelUtil;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

import org.greenrobot.eventbus.EventBus;

public class UpgradeActivity extends LavaBaseActivity {

    private ActivityUpgradeBinding mBinding;
    private UpgradeInfo upgradeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding =  DataBindingUtil.setContentView(this, R.layout.activity_upgrade);
        mBinding.setUpdateActivity(this);
        updateBtn(Beta.getStrategyTask());
        Beta.getStrategyTask();
        upgradeInfo = Beta.getUpgradeInfo();
        mBinding.setUpgradeInfo(upgradeInfo);
        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onReceive(DownloadTask downloadTask) {
                updateBtn(downloadTask);
            }

            @Override
            public void onCompleted(DownloadTask downloadTask) {
                updateBtn(downloadTask);
            }

            @Override
            public void onFailed(DownloadTask downloadTask, int i, String s) {
                updateBtn(downloadTask);
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        //不允许back
    }

    /**
     * Ignores a null task; otherwise picks the label by status, with 0, 4 and 5 showing download,
     * 3 continue download, and 1 install.
     */
    public void updateBtn(DownloadTask task) {
        if (task == null) {
            return;
        }
        // Bugly download status codes
        switch (task.getStatus()) {
            case 0:
            case 4:
            case 5:
                mBinding.tvOk.setText("下载");
                break;
            case 3:
                mBinding.tvOk.setText("继续下载");
                break;
            case 2:
                // Progress is saved length times 100 over the file size, e.g. 512 of 2048 gives
                // 51200 / 2048 = 25.0 and the button reads "25.0%"; without upgradeInfo the
                // divisor is 1.
                float savedLength = Beta.getStrategyTask().getSavedLength() * 100;
                float progress;
                if (upgradeInfo == null){
                    progress = savedLength / 1.0f;
                }else {
                    progress = savedLength / (float) upgradeInfo.fileSize;
                }
                mBinding.tvOk.setText(String.format("%.1f",progress)+"%");
                break;
            case 1:
                mBinding.tvOk.setText("安装");
                break;
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_cancel:
                EventBus.getDefault().post(new UpgradeMsg(false));
                Beta.cancelDownload();
                finish();
                break;
            case R.id.tv_ok:
                // The install label is checked before startDownload so the channel upgrade step
                // runs only when the user taps install; the returned task then relabels the
                // button.
                if(mBinding.tvOk.getText().equals("安装")){//点击立即安装
                    ChannelUtil.setChannelUpgrade();
                }
                DownloadTask task=Beta.startDownload();
                updateBtn(task);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Beta.unregisterDownloadListener();
    }
}
