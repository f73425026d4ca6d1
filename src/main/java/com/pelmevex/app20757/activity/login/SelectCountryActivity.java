/*
 * Shows the country list from string resources in a ListView built in code, with no layout file. A
 * tap splits the chosen entry and posts its first two parts on the application bus, then closes.
 */
package com.pelmevex.app20757.activity.login;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.entity.login.CountryDetailEntity;

/** Picks the country of a phone number: posts a CountryDetailEntity on the bus and closes. */
public class SelectCountryActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        final String[] countries = getResources().getStringArray(R.array.login_countries);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, countries));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Each entry needs at least two space-separated tokens. "A B C" gives the pair A and
            // B, and any token after the second is dropped.
            String[] country = countries[position].split(" ");
            MyApplication.getBus().post(new CountryDetailEntity(country[0], country[1]));
            // Finishing right after the post returns the user to the screen that listens on the
            // bus.
            finish();
        });
        setContentView(list);
    }
}
