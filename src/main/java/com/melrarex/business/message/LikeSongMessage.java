/*
 * A plain holder, not a BaseMessage, for one song id that is read back through getId.
 */
package com.melrarex.business.message;

public class LikeSongMessage {
    private String likeSongTsid;


    public LikeSongMessage(String likeSongTsid) {
        this.likeSongTsid = likeSongTsid;
    }


    public String getId() {
        return likeSongTsid;
    }
}
