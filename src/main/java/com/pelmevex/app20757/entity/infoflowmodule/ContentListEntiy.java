package com.pelmevex.app20757.entity.infoflowmodule;

/** The content module's data: style 2 shows it as a list, style 1 as a grid. */
public class ContentListEntiy extends InfoFlowModuleEntity {

    public int style;

    public int getStyle() {
        return style;
    }
}
