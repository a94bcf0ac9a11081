package com.ralnozo.core.bean.app;

import android.annotation.SuppressLint;

import com.ralnozo.core.message.BaseMessage;

/**
 * A key press handed to open popups; its data names the key, e.g. "home_key_click".
 */
@SuppressLint("ParcelCreator")
public class OnKeyClick extends BaseMessage {
}
