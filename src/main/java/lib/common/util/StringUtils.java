package lib.common.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qianfanyun.base.entity.pai.TopicEntity;

import java.util.List;

import modules.app.base.jump.JumpHelper;

/** Text checks and links in text. */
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

    /** Makes each occurrence of name in the text a link (in the colour colorRes, no underline) that opens url. */
    public static void addLinkSpan(Context context, TextView textView, SpannableStringBuilder text, String name, String url, int colorRes) {
        if (isEmpty(name)) {
            return;
        }
        int color = ContextCompat.getColor(context, colorRes);
        for (int start = text.toString().indexOf(name); start >= 0; start = text.toString().indexOf(name, start + name.length())) {
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    JumpHelper.jump(context, url, false);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static void applyRedirectLink(Context context, TextView textView, SpannableStringBuilder text, String name, String url, int colorRes) {
        addLinkSpan(context, textView, text, name, url, colorRes);
    }
}
