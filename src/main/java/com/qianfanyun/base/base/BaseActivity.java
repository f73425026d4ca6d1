package com.qianfanyun.base.base;

/** The same base screen, under the package that the newer screens import. */
public abstract class BaseActivity extends com.pelmevex.app20757.base.BaseActivity {
}
