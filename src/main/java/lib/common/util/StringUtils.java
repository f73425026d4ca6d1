package lib.common.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qianfanyun.base.entity.pai.TopicEntity;

import java.util.List;

/** Text checks. */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True when the text is digits only (and for ""). */
    public static boolean isNumeric(String text) {
        return text.matches("\\d*");
    }

    /**
     * A post's text as a feed shows it: each of its topics written "#name#" in the text is drawn in
     * the colour colorRes.
     */
    public static CharSequence formatContent(Context context, TextView textView, String content, boolean showTopics,
                                             List<TopicEntity.DataEntity> topics, int from, int type, int authorId,
                                             boolean linkAt, int colorRes, boolean showEmoji) {
        SpannableString text = new SpannableString(content);
        if (showTopics && topics != null) {
            for (TopicEntity.DataEntity topic : topics) {
                String tag = "#" + topic.getName() + "#";
                for (int at = content.indexOf(tag); at >= 0; at = content.indexOf(tag, at + tag.length())) {
                    text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), at, at + tag.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return text;
    }
}
