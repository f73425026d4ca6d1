package com.pelmevex.app20757.entity.infoflowmodule.base;

import java.io.Serializable;

/**
 * One module of an info-flow page: its type picks the adapter, line the divider under it, and data
 * holds the module's own JSON, parsed into the type's entity by the adapter.
 */
public class ModuleItemEntity implements Serializable {

    private int type;
    private int line;
    private Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
