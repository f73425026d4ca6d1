/*
 * Inherits all of BaseModuleTopView's behaviour unchanged, and both constructors pass straight
 * through. PlainModuleAdapter and the icon-entrance holder look this type up by R.id.top.
 */
package com.pelmevex.app20757.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.util.AttributeSet;

/** The classic title row of a module. */
public class ClassicModuleTopView extends BaseModuleTopView {

    public ClassicModuleTopView(Context context) {
        super(context);
    }

    public ClassicModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
