package com.pelmevex.app20757.activity.My;

import android.os.Bundle;

import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.databinding.ActivityPersonDetailBinding;

/** The signed-in user's own details (opened from a profile); its layout's binding builds it. */
public class PersonDetailActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(ActivityPersonDetailBinding.inflate(getLayoutInflater()).getRoot());
    }
}
