/*
 * Shows a short toast in the middle of the screen, built from the experience-up layout, with the
 * experience that a like earned. Nothing shows when the result is missing or earned nothing.
 */
package lib.base.module.widget.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.databinding.ToastExperienceUpBinding;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;

/** After a like: shows the experience that the like earned, if it earned any. */
public final class LikeRecorder {

    private LikeRecorder() {
    }

    public static void record(ThumbsUpEntity data) {
        // Zero or negative experience shows nothing; an experience of 5 shows "+5".
        if (data == null || data.getExperience() <= 0) {
            return;
        }
        ToastExperienceUpBinding binding = ToastExperienceUpBinding.inflate(LayoutInflater.from(MyApplication.mContext));
        binding.numAddExperience.setText("+" + data.getExperience());
        Toast toast = new Toast(MyApplication.mContext);
        // setView replaces the toast's standard text with the inflated layout.
        toast.setView(binding.getRoot());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
