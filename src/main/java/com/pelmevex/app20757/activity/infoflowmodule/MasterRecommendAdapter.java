package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

/** The recommended masters of a module, side by side. */
public class MasterRecommendAdapter extends GoodsAdapter {

    public MasterRecommendAdapter(Context context) {
        super(context);
    }
}
