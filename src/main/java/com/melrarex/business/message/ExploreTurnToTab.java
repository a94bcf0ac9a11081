/*
 * A field-less BaseMessage whose type is its whole content; the missing-CREATOR lint warning is
 * silenced.
 */
package com.melrarex.business.message;

import android.annotation.SuppressLint;

import com.ralnozo.core.message.BaseMessage;

@SuppressLint("ParcelCreator")
public class ExploreTurnToTab extends BaseMessage {


    public ExploreTurnToTab() {
    }

}
