package com.pelmevex.app20757.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A tab page under a collapsing header (the profile's tabs): a lazily loaded page whose layout is
 * getLayoutResId(); lazyLoad() runs when it is first shown. The page binds its own views.
 */
public abstract class BaseScrollFragment extends BaseLazyFragment {

    protected Context context;

    public abstract int getLayoutResId();

    public abstract void lazyLoad();

    /** Scrolls the page back to its top. */
    public abstract void scrollToTop();

    /** Applies the skin's module settings. */
    public abstract void applySkin(Module module);

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onLazyLoad() {
        lazyLoad();
    }
}
