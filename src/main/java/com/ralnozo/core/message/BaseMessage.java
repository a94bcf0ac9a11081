package com.ralnozo.core.message;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Base of the EventBus messages. A message carries an optional id (setMessageId), one payload
 * object (putData) and a Bundle for named values (getBundle). Both setters return the message, so
 * calls chain: {@code new SomeMsg().setMessageId("delete").putData(item)}.
 * <p>
 * Parcel layout, read back in the same order by {@link #BaseMessage(Parcel)}: messageId, bundle,
 * data. Subclasses call super.writeToParcel first and then write their own fields, and read them
 * after super(in). A payload that is neither Parcelable nor Serializable cannot go into a Parcel
 * and is written as null.
 */
public abstract class BaseMessage implements Message, Parcelable {

    private String messageId;
    private Object data;
    private Bundle bundle;

    public BaseMessage() {
    }

    protected BaseMessage(Parcel in) {
        ClassLoader loader = getClass().getClassLoader();
        messageId = in.readString();
        bundle = in.readBundle(loader);
        data = in.readValue(loader);
    }

    public BaseMessage putData(Object data) {
        this.data = data;
        return this;
    }

    public Object getData() {
        return data;
    }

    public BaseMessage setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * Never null: the bundle is created on first use.
     */
    public Bundle getBundle() {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeBundle(bundle);
        dest.writeValue(data instanceof Parcelable || data instanceof Serializable ? data : null);
    }
}
