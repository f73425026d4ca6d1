package com.aliyun.player.source;

/**
 * Stand-in for the Aliyun player SDK (not served): a video given by its URL or file path.
 */
public class UrlSource {

    private String uri;

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
