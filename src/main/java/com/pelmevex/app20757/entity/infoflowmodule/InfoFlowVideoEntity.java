/*
 * Wraps a video module's list of ContentPayVideoInfo items; items stays null until setItems runs,
 * so check it before iterating.
 */
package com.pelmevex.app20757.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

/** A video module: its videos. */
public class InfoFlowVideoEntity implements Serializable {

    private List<ContentPayVideoInfo> items;

    public List<ContentPayVideoInfo> getItems() {
        return items;
    }

    public void setItems(List<ContentPayVideoInfo> items) {
        this.items = items;
    }
}
