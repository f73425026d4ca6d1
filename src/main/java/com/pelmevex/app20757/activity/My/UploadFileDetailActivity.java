/*
 * Lists every file of one upload task with its path and progress as a percentage. The task is
 * stored in a static field by naveToActivity before the screen starts and is read once in init.
 * The rows are therefore a snapshot taken when the screen opens, and nothing here redraws them as
 * the upload goes on.
 */
package com.pelmevex.app20757.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app20757.base.BaseActivity;

import common.app.core.upload.FileUploadTask;
import common.app.core.upload.UploadTask;

/**
 * The files of an upload task and how far each has come.
 */
public class UploadFileDetailActivity extends BaseActivity {

    private static UploadTask task;

    public static void naveToActivity(Context context, UploadTask uploadTask) {
        task = uploadTask;
        context.startActivity(new Intent(context, UploadFileDetailActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // Opened without a task, the page is an empty layout.
        if (task != null) {
            for (FileUploadTask fileTask : task.getFileUploadTasks()) {
                TextView row = new TextView(this);
                row.setPadding(30, 20, 30, 20);
                // Progress is read as a fraction, scaled by 100 and rounded, so 0.456 gives 45.6
                // and shows as 46%.
                row.setText(fileTask.file.getPath() + "  " + Math.round(fileTask.progress * 100) + "%");
                list.addView(row);
            }
        }
        setContentView(list);
    }

    @Override
    public void setAppTheme() {
    }
}
