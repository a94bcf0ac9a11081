/*
 * Shows a bottom menu dialog with update and delete entries; each runs a caller-supplied listener
 * and then closes the dialog. The listeners come from setDeleteClick and setUpdateClick, and the
 * builder is prepared in the constructor. showAsDropDown creates the SYDialog that onClick and the
 * key listener later dismiss.
 */
package com.melrarex.business.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.melrarex.business.R;
import com.melrarex.business.databinding.PopSonglistDetialMenuBinding;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.dialog.SYDialog;

@SuppressLint("ValidFragment")
public class Popup_songlist_deital_menu implements View.OnClickListener {

    SYDialog sydialog;
    SYDialog.Builder sydialogBuilder;
    private Activity activit;
    private PopSonglistDetialMenuBinding mBinding;
    View.OnClickListener deleteClick;
    View.OnClickListener updateClick;

    public Popup_songlist_deital_menu(Activity activity) {
        this.activit = activity;
        initBasePopupWindow();
    }

    // 初始化
    private void initBasePopupWindow() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApplication.getContext()), R.layout.pop_songlist_detial_menu, null, false);
        mBinding.setPopwindow(this);
        sydialogBuilder = new SYDialog.Builder(activit)
                .setDialogView(mBinding.getRoot())
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.AnimUp)
                .setCancelable(true)
                .setCancelableOutSide(true)
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM);
        // Every key event on the root, key down or key up, dismisses the dialog and is consumed.
        // This relies on sydialog having been set by showAsDropDown.
        mBinding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                sydialog.dismiss();
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The listener runs first with the tapped view, then the dialog closes. A null listener
        // just closes it.
        switch (v.getId()) {
            case R.id.update:
                if (updateClick != null)
                    updateClick.onClick(v);
                sydialog.dismiss();

                break;
            case R.id.delete://删除
                if (deleteClick != null)
                    deleteClick.onClick(v);
                sydialog.dismiss();

                break;
        }
    }

    public void setDeleteClick(View.OnClickListener click) {
        deleteClick = click;
    }

    public void setUpdateClick(View.OnClickListener click) {
        updateClick = click;
    }

    @SuppressLint("ObjectAnimatorBinding")
    public void showAsDropDown() {


        // Each call builds a new dialog and replaces the reference that onClick and the key
        // listener dismiss.
        sydialog = sydialogBuilder.show();

    }

}
