package com.pelmevex.app20757.entity.infoflowmodule;

import java.io.Serializable;

/** A title row between the parts of a feed. */
public class InfoFlowTitleModelEntity implements Serializable {

    public String title;
}
