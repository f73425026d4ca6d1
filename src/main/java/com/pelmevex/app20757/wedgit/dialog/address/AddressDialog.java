package com.pelmevex.app20757.wedgit.dialog.address;

import android.app.AlertDialog;
import android.content.Context;

import com.pelmevex.app20757.R;

/**
 * Picks a place (province and city) from the app's address list. The given province and city
 * are offered first; the picked place goes to the listener as one text.
 */
public class AddressDialog {

    public interface OnAddressSelectListener {
        void onAddressSelect(String address);
    }

    private final Context context;
    private final String[] addresses;
    private OnAddressSelectListener listener;

    public AddressDialog(Context context, String defaultProvince, String defaultCity) {
        this.context = context;
        String current = defaultProvince.equals(defaultCity) ? defaultProvince : defaultProvince + defaultCity;
        String[] list = context.getResources().getStringArray(R.array.address_list);
        addresses = new String[list.length + 1];
        addresses[0] = current;
        System.arraycopy(list, 0, addresses, 1, list.length);
    }

    public void setOnAddressSelectListener(OnAddressSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setItems(addresses, (dialog, which) -> {
                    if (listener != null) {
                        listener.onAddressSelect(addresses[which]);
                    }
                })
                .show();
    }
}
