/*
 * A BaseMessage with an isManual flag. The no-argument constructor leaves it at its false
 * initializer, so only the boolean constructor can set it to true.
 */
package com.melrarex.business.message;

import android.annotation.SuppressLint;

import com.ralnozo.core.message.BaseMessage;

@SuppressLint("ParcelCreator")
public class StopInterruptMsg extends BaseMessage {
        private boolean isManual=false;

        public StopInterruptMsg(boolean isManual) {
            this.isManual = isManual;
        }
        public StopInterruptMsg(){

        }

    public boolean isManual() {
        return isManual;
    }
}
