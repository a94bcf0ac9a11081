package com.ralnozo.core.bean.scene;

import android.databinding.BaseObservable;

/**
 * A scene channel as the playing screen shows it: the channel, and whether it is the one playing
 * and whether that play is paused. Changing either flag rebinds the views bound to the bean.
 */
public class PlayingChannelBean extends BaseObservable {
    private ChannelInfoBean channelInfoBean;
    private boolean isPlaying;
    private boolean isPause;

    public ChannelInfoBean getChannelInfoBean() {
        return channelInfoBean;
    }

    public void setChannelInfoBean(ChannelInfoBean channelInfoBean) {
        this.channelInfoBean = channelInfoBean;
        notifyChange();
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
        notifyChange();
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        isPause = pause;
        notifyChange();
    }
}
