package com.ralnozo.core.message;

import android.annotation.SuppressLint;

/**
 * Posted when the feature switches (Constants.onOffBean) were fetched, with hieHot false, or when
 * the explore "hot" mark was hidden after being seen, with hieHot true.
 */
@SuppressLint("ParcelCreator")
public class OnOffMsg extends BaseMessage {

    private final boolean hieHot;

    public OnOffMsg(boolean hieHot) {
        this.hieHot = hieHot;
    }

    public boolean isHieHot() {
        return hieHot;
    }
}
