package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

/**
 * One picture of the viewer: the preview (src) and its original (big_src), with the state of the
 * original's download — 0 not started, 1 downloading (progress holds the last percent), 2 done.
 */
public class PhotoPreviewEntity implements Serializable {
    public String src;
    public String big_src;
    public int state;
    public String progress;

    /** The picture to save: the original once it is downloaded, else the preview. */
    public String getDownLoadPic() {
        return state == 2 && big_src != null && !big_src.isEmpty() ? big_src : src;
    }
}
