/*
 * Shows a one-item list for a picture's address. Choosing that item downloads the picture into
 * PathConfig.PICTURE_DIR and toasts either the saved path or a failure.
 */
package lib.app.core.ui.dialog;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.platform.base.PathConfig;

import java.util.Locale;

import lib.base.util.hash.HashUtil;
import lib.media.core.net.download.DownloadListener;
import lib.media.core.net.download.ImageDownloader;

/** Offers to save a picture into the app's picture folder. */
public class ImageSaveDialog {

    private final Activity activity;

    public ImageSaveDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(final String url) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"保存图片"}, (dialog, which) -> save(url))
                .show();
    }

    private void save(String url) {
        // The name is the address's hash, so saving the same address again reuses the same name.
        // An address that contains .gif anywhere, in any case, keeps the .gif ending; all others
        // get .jpg.
        String name = HashUtil.hash(url) + (url.toLowerCase(Locale.ROOT).contains(".gif") ? ".gif" : ".jpg");
        ImageDownloader.INSTANCE.download(url, PathConfig.PICTURE_DIR + name, new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onSuccess(@NonNull String filePath) {
                Toast.makeText(activity, "图片已保存到" + filePath, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(@NonNull String message) {
                Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
