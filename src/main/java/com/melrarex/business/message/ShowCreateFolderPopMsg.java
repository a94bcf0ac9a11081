/*
 * A BaseMessage with no fields, so its class alone is the signal; lint's missing-CREATOR warning
 * is suppressed.
 */
package com.melrarex.business.message;

import android.annotation.SuppressLint;

import com.ralnozo.core.message.BaseMessage;

@SuppressLint("ParcelCreator")
public class ShowCreateFolderPopMsg extends BaseMessage {


    public ShowCreateFolderPopMsg() {
    }

}
