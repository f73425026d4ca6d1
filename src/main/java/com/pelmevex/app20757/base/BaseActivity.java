package com.pelmevex.app20757.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens: sets the theme, then hands the creation to {@link #init(Bundle)}.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setAppTheme();
        super.onCreate(savedInstanceState);
        mContext = this;
        init(savedInstanceState);
    }

    /** Builds the screen: called from onCreate once the theme is set. */
    public abstract void init(Bundle savedInstanceState);

    /** Applies the screen's theme before its views are made. */
    public abstract void setAppTheme();
}
