/*
 * Hosts IndustrySelectFragment as the root fragment inside the content container of the
 * activity_playing layout.
 */
package com.melrarex.business.module.register_login;

import android.os.Bundle;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaBaseActivity;

public class IndustrySelectActivity extends LavaBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing);
        loadRootFragment(R.id.content, IndustrySelectFragment.newInstance());
    }
}
