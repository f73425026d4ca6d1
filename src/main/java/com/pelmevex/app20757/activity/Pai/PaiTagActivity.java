package com.pelmevex.app20757.activity.Pai;

import com.pelmevex.app20757.activity.TagDetailActivity;

/** A topic's page (extra "tag_id"), opened from a topic column's head: the topic's posts, paged. */
public class PaiTagActivity extends TagDetailActivity {
}
