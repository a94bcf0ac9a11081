package com.ralnozo.core.message;

import android.annotation.SuppressLint;

/**
 * Posted when a program the user downloaded has finished; its data is the program id (String).
 */
@SuppressLint("ParcelCreator")
public class UserDownProgramMsg extends BaseMessage {
}
