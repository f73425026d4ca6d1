package com.pelmevex.app20757.entity.infoflowmodule;

import java.io.Serializable;

/** The paging cursor (last_id) of a module page's ext. */
public class CollectIdExt implements Serializable {
}
