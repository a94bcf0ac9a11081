package com.melrarex.business.widget;

import android.widget.ProgressBar;

/**
 * The loading bar over a web page (WebJsFragment, WebviewFragment). The pages only create it over
 * their layout's progressBar; nothing reports page progress to it yet.
 */
public class SlowlyProgressBar {

    private final ProgressBar mProgressBar;

    public SlowlyProgressBar(ProgressBar progressBar) {
        mProgressBar = progressBar;
    }
}
