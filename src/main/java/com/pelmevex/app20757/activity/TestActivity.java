/*
 * Test screen. A button parses the text in etInput with DraftHelper.parseColumnEditList, passing
 * true, and shows the returned list's toString in tvResult. It also loads an avatar image through
 * Glide. start opens the screen from a given Context.
 */
package com.pelmevex.app20757.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.databinding.ActivityTestBinding;
import com.bumptech.glide.Glide;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import lib.base.core.draft.DraftHelper;

import java.util.List;

public class TestActivity extends BaseActivity {

    private ActivityTestBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, TestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // DataBindingUtil both sets the content view and returns the binding that holds btnTest,
        // etInput, tvResult and ivAvatar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test);
        binding.btnTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parsing runs on the UI thread on each click, using whatever text is in the field
                // at that moment.
                List<ColumnEditEntity> list = DraftHelper.parseColumnEditList(binding.etInput.getText().toString(), true);
                binding.tvResult.setText(list.toString());

            }
        });
        // Loads a fixed avatar URL into ivAvatar, resized to 200x200 by override.
        // icon_default_avatar is both the placeholder and the error picture.
        Glide.with(mContext)
                .load("https://images.example/default_avatar.png")
                .placeholder(R.mipmap.icon_default_avatar)
                .error(R.mipmap.icon_default_avatar)
                .centerCrop()
                .override(200, 200)
                .into(binding.ivAvatar);
    }

    /**
     * Overridden with an empty body, so no theme hook runs for this screen.
     */
    @Override
    public void setAppTheme() {

    }
}
