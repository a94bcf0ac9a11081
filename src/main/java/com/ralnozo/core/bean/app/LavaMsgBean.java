package com.ralnozo.core.bean.app;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A message of the merchant's message list (getMessageList, getMessageInfo): its id, title,
 * sender, content, the time it was sent (create_time, seconds) and whether it was read (is_read 1,
 * else 0).
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class LavaMsgBean {
    private String id;
    private String title;
    private String sender;
    private String content;
    private long create_time;
    private int is_read;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }
}
