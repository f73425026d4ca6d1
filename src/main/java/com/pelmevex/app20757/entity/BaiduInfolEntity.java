package com.pelmevex.app20757.entity;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;

/** The news-feed module's data: its title row and articles. */
public class BaiduInfolEntity extends InfoFlowModuleEntity {
}
