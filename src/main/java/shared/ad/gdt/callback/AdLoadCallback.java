package shared.ad.gdt.callback;

import android.view.View;
import android.view.ViewGroup;

/** What a native GDT ad reports while it loads, shows, is clicked and is closed. */
public interface AdLoadCallback {

    void onAdLoaded(ViewGroup viewGroup);

    void onAdViewReady(View adView);

    void onClose();

    void onAdClicked();
}
