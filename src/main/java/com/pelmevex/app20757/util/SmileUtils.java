package com.pelmevex.app20757.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.Patterns;
import android.widget.TextView;

import java.util.regex.Matcher;

import lib.common.util.StringUtils;

/** The text of a chat message as shown: emoticons stay as their [name] codes (the app ships no emoticon art); web addresses become links. */
public class SmileUtils {

    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text) {
        return new SpannableStringBuilder(text == null ? "" : text);
    }

    /** The same, with each web address a link in the colour linkColorRes. */
    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text, TextView textView, int linkColorRes) {
        SpannableStringBuilder span = getSmiledText(context, text);
        Matcher matcher = Patterns.WEB_URL.matcher(span);
        while (matcher.find()) {
            StringUtils.addLinkSpan(context, textView, span, matcher.group(), matcher.group(), linkColorRes);
        }
        return span;
    }
}
