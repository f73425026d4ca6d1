package com.pelmevex.app20757.activity.Chat;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.util.FileUtils;
import com.pelmevex.app20757.base.BaseActivity;

import java.io.File;

import lib.media.core.net.download.DownloadListener;
import lib.media.core.net.download.ImageDownloader;

/**
 * A received file that isn't on the device yet (extra "msgbody", its message body): downloads it
 * to the body's local path, showing how far it has got, then opens it.
 */
public class ShowNormalFileActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        EMFileMessageBody body = (EMFileMessageBody) getIntent().getSerializableExtra("msgbody");
        TextView status = new TextView(this);
        setContentView(status);
        status.setText(body.getFileName());
        ImageDownloader.INSTANCE.download(body.getRemoteUrl(), body.getLocalUrl(), new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int percent) {
                status.setText(body.getFileName() + "  " + percent + "%");
            }

            @Override
            public void onSuccess(@NonNull String filePath) {
                FileUtils.openFile(new File(filePath), ShowNormalFileActivity.this);
                finish();
            }

            @Override
            public void onFailure(@NonNull String message) {
                status.setText(body.getFileName() + "  下载失败");
            }
        });
    }
}
