/*
 * Base for tab pages with a title bar. It drops any saved state on creation. Its back button and
 * its destruction both hide the soft keyboard, and the back button then pops the fragment off the
 * stack.
 */
package com.melrarex.business.module.main.fragment;

import android.os.Bundle;
import android.view.View;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaBaseFragment;
import com.melrarex.business.databinding.IncludeTitleBarBinding;
import com.ralnozo.core.utils.KeyboardUtils;

public class BasicTabFragment extends LavaBaseFragment implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved state is always discarded
        if (savedInstanceState != null) {
            // The null is what super.onCreate receives, so nothing is restored.
            savedInstanceState = null;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (_mActivity != null) {
            KeyboardUtils.hideSoftInput(_mActivity);
        }
    }

    /**
     * Call this with the page's title bar binding; otherwise the back button has no listener and
     * onClick never sees it.
     */
    public void initTitleBarListener(IncludeTitleBarBinding titleBarLayoutBinding) {
        titleBarLayoutBinding.ivPlayBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_PlayBack:
                if (_mActivity != null) {
                    KeyboardUtils.hideSoftInput(_mActivity);
                }
                pop();
                break;
            default:
        }
    }
}
