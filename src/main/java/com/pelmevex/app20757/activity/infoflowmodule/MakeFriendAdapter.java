package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

/** The people to make friends with of a module, side by side. */
public class MakeFriendAdapter extends GoodsAdapter {

    public MakeFriendAdapter(Context context) {
        super(context);
    }
}
