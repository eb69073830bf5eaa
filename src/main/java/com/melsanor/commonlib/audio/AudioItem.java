/*
 * Data holder for one entry of an audio playlist: an id, the address to play and a position,
 * filled through setters and printed by toString for logs.
 */
package com.melsanor.commonlib.audio;

/**
 * 音频播放项：id -101 marks a separator that is never played
 */
public class AudioItem {
    private long id;
    private String url;
    /**
     * Position as set by the caller; nothing here keeps it in step with the item's real place in
     * any list.
     */
    private int index;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "AudioItem{id=" + id + ", index=" + index + ", url=" + url + "}";
    }
}
