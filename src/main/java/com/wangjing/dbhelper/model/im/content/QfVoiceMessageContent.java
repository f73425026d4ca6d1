package com.wangjing.dbhelper.model.im.content;

/**
 * A voice message: the uploaded url, the local file, its length in seconds, whether it was played
 * and its download state (0 not yet, 1 downloading, 2 done, 3 failed).
 */
public class QfVoiceMessageContent {
    private String url;
    private String local_path;
    private int length;
    private boolean listened;
    private int download_status;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public boolean getListened() {
        return listened;
    }

    public void setListened(boolean listened) {
        this.listened = listened;
    }

    public int getDownload_status() {
        return download_status;
    }

    public void setDownload_status(int download_status) {
        this.download_status = download_status;
    }
}
