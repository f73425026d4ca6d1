package com.pelmevex.app20757.entity.forum;

import java.io.Serializable;

/** A tab of a forum page (ext.tab_info). */
public class ForumTabEntity implements Serializable {
}
