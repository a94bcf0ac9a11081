/*
 * Entry screen of the apply flow. It reads source (default 1), frm, frm_describe and client_source
 * from its launching intent and forwards them unchanged to ApplyStartActivity when start_apply is
 * tapped. It then waits for that activity's result. On result code 4321 it closes itself and posts
 * a PopToChildMsg naming BrandsFragmentV4 over EventBus.
 */
package com.melrarex.business.module.apply.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaBaseActivity;
import com.melrarex.business.databinding.ActivityApplyLoginBinding;
import com.melrarex.business.databinding.IncludeTitleBarBinding;
import com.melrarex.business.message.PopToChildMsg;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.mine.BrandsFragmentV4;
import com.ralnozo.core.utils.status.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public class ApplyActivity extends LavaBaseActivity {
    private ActivityApplyLoginBinding mBinding;
    private TitleBarDisplay mTitleDisplay;
    private int source;
    private String frm_describe,frm,client_source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_login);
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        // The override below calls the base setup, then swaps the back icon for the white version.
        initTitleBarListener(mBinding.titleBar);
        Intent intent=getIntent();
        source = intent.getIntExtra("source",  1);
        frm= intent.getStringExtra("frm");
        frm_describe= intent.getStringExtra("frm_describe");
        client_source = intent.getStringExtra("client_source");
        TextView start_apply = findViewById(R.id.start_apply);
        // The activity itself is the click listener, and onClick routes by view id.
        start_apply.setOnClickListener(this);
    }

    @Override
    protected void initTitleBarListener(IncludeTitleBarBinding titleBar) {
        super.initTitleBarListener(titleBar);
        titleBar.ivPlayBack.setImageResource(R.drawable.ic_back_white);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this,null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        if (i == R.id.iv_PlayBack) {
            finish();
        } else if (i == R.id.start_apply) {
            Intent intent = new Intent(this, ApplyStartActivity.class);
            intent.putExtra("source", source);
            intent.putExtra("frm", frm);
            intent.putExtra("frm_describe", frm_describe);
            intent.putExtra("client_source", client_source);
            // onActivityResult matches request code 1234.
            startActivityForResult(intent, 1234);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. 4321 comes from ApplyStartActivity.resultActivity after the
        // success dialog is dismissed; any other result, such as backing out, leaves this screen
        // open.
        if (requestCode == 1234 && resultCode == 4321) {
            finish();
            // The message carries BrandsFragmentV4's simple class name as its data. It is posted
            // after finish has been requested.
            EventBus.getDefault().post(new PopToChildMsg().putData(BrandsFragmentV4.class.getSimpleName()));
        }
    }
}
