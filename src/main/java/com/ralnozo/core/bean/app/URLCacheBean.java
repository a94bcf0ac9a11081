package com.ralnozo.core.bean.app;

/**
 * 网络缓存DB: the last JSON answer of one request, keyed by its url (the endpoint path, plus
 * "#" and a parameter where one path caches several answers).
 */
public class URLCacheBean {
    private Long id;
    private String url;
    private String json;
    private long update_time;

    public URLCacheBean() {
    }

    public URLCacheBean(Long id, String url, String json, long update_time) {
        this.id = id;
        this.url = url;
        this.json = json;
        this.update_time = update_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }
}
