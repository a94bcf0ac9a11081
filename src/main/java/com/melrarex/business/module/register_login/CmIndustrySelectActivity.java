/*
 * Activity whose only job is to host CmIndustrySelectFragment, loading it into the content
 * container of the activity_playing layout when it is created.
 */
package com.melrarex.business.module.register_login;

import android.os.Bundle;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaBaseActivity;

public class CmIndustrySelectActivity extends LavaBaseActivity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_playing);
    loadRootFragment(R.id.content, CmIndustrySelectFragment.newInstance());
  }
}
