/*
 * Countdown message holding a remaining time and a type string. The chained setters let a sender
 * fill both in one expression, for example new CountDownMessage().setFreeTime(30).setTime_type(t).
 */
package com.melrarex.business.message.user;

import android.annotation.SuppressLint;

import com.ralnozo.core.message.BaseMessage;

/**
 * CountDownMessage
 * Description: 倒计时总消息（共用）
 */
@SuppressLint("ParcelCreator")
public class CountDownMessage extends BaseMessage {
    /**
     * 剩余倒计时时间
     */
    private long freeTime;
    /**
     * 到计时类型
     */
    private String time_type;

    public long getFreeTime() {
        return freeTime;
    }

    /**
     * Stores the value as given, without any range check.
     */
    public CountDownMessage setFreeTime(long freeTime) {
        this.freeTime = freeTime;
        return this;
    }

    public String getTime_type() {
        return time_type;
    }

    public CountDownMessage setTime_type(String time_type) {
        this.time_type = time_type;
        return this;
    }
}
