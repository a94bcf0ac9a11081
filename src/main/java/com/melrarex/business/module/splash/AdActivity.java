/*
 * Hosts an AdFragment built from the ColumnListItemItem and ad id that SplashActivity places in
 * the "bean" and "ad_id" extras. It leaves for MainActivity when a ToMainActivityMsg arrives.
 */
package com.melrarex.business.module.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaBaseActivity;
import com.melrarex.business.message.ToMainActivityMsg;
import com.melrarex.business.module.main.activity.MainActivity;
import com.ralnozo.core.bean.ad.ColumnListItemItem;
import com.ralnozo.core.utils.status.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdActivity extends LavaBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing);
        // Missing extras pass a null item or id to AdFragment.newInstance; the item is read as a
        // Serializable and cast.
        loadRootFragment(R.id.content, AdFragment.newInstance((ColumnListItemItem) getIntent().getSerializableExtra("bean"),getIntent().getStringExtra("ad_id")));
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this,null);
        StatusBarUtil.setLightMode(this);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on the main thread through EventBus; finishing after startActivity keeps the ad screen
     * out of the back stack behind MainActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toMainActivity(ToMainActivityMsg toMainActivityMsg){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

}
