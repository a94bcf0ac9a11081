/*
 * Screen for picking which API host the app talks to: three buttons store fixed hosts, and an OK
 * button stores whatever was typed into the input, which starts out holding the current
 * ApiConfig.HOST. Each choice writes the host to shared preferences under "NetWrokHost", shows a
 * toast and ends the process after DURATION. The title bar state is built in onCreate and applied
 * in onCreateView, and the click listeners are attached in onLazyInitView, once the binding
 * exists.
 */
package com.melrarex.business.module.register_login;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.databinding.BackdoorBinding;
import com.melrarex.business.databinding.IncludeTitleBarBinding;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.ralnozo.core.common.ApiConfig;
import com.ralnozo.core.utils.DongDongSpUtils;
import com.ralnozo.core.utils.ToastUtils;

public class BackDoorFragment extends BaseHomeTabFragment {

  final static int COUNTS = 50;
  /**
   * The delay is one second (1 * 1000 ms), which leaves the toast on screen before the process
   * ends.
   */
  final static long DURATION = 1 * 1000;
  long[] mHits = new long[COUNTS];

  public static BackDoorFragment newInstance() {
    return new BackDoorFragment();
  }

  private BackdoorBinding mBinding;

  @Override public void initTitleBarListener(IncludeTitleBarBinding bar) {
    super.initTitleBarListener(bar);
    // Swaps in the white back icon, to match the white title text set in onCreateView.
    bar.ivPlayBack.setImageResource(R.drawable.ic_back_white);
  }


  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Takes the title display from saved state when it is there; otherwise a new one is made
    // below.
    if (savedInstanceState != null) {
      mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
    }
    if (mTitleDisplay == null) {
      mTitleDisplay = new TitleBarDisplay();
    }
    // This runs on every creation, so a restored display still gets these flags and this title set
    // again.
    initTitleDisplay();
  }

  private void initTitleDisplay() {
    mTitleDisplay.setShowPlayBack(true);
    mTitleDisplay.setHideLine(true);
    mTitleDisplay.setTitle("设置环境");
    mTitleDisplay.setShowTvTitle(true);
  }

  private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
  private TitleBarDisplay mTitleDisplay;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated without attaching (false), since the root is returned for the framework to attach.
    mBinding = DataBindingUtil.inflate(inflater, R.layout.backdoor, container, false);
    mBinding.titleBar.setDisplay(mTitleDisplay);
    mBinding.titleBar.tvTitle.setTextColor(Color.WHITE);
    mBinding.statusBar.setSelected(true);
    initTitleBarListener(mBinding.titleBar);
    return mBinding.getRoot();
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    initViewListener();
  }

  private void initViewListener() {
    // Listeners are attached only after onCreateView has made the binding.
    if (mBinding != null) {
      View.OnClickListener listener = new View.OnClickListener() {
        @Override public void onClick(View v) {
          switch (v.getId()) {
            case R.id.host:
              setHost("http://api-pro.example");
              break;
            case R.id.pre:
              setHost("http://api-pre.example");
              break;
            case R.id.test:
              setHost("http://api-dev.example");
              break;
            case R.id.ok:
              // The typed text is trimmed and stored as it is, with no format check, so empty
              // input stores an empty string.
              setHost(mBinding.input.getText().toString().trim());
              break;
            default:
              break;
          }
        }
      };
      mBinding.test.setOnClickListener(listener);
      mBinding.pre.setOnClickListener(listener);
      mBinding.host.setOnClickListener(listener);
      mBinding.ok.setOnClickListener(listener);
      // Fills the input with the current host so it can be edited rather than typed from scratch.
      mBinding.input.setText(ApiConfig.HOST);
    }
  }

  void setHost(String s) {//保存host地址,随后退出app
    DongDongSpUtils.getInstance().putString("NetWrokHost", s);
    ToastUtils.showShortToast("设置完成后需要重启app，即将退出应用。。。。");
    // The Handler binds to the calling thread, which for a click is the UI thread, so the exit
    // runs there after the delay.
    Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      public void run() {
        // Ends the whole process rather than just this screen, so the next launch starts fresh.
        System.exit(0);
      }
    }, DURATION);
  }
}
