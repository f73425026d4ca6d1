package com.pelmevex.app20757.entity.infoflowmodule;

/** One article of the feed (modules 109, 111 to 114): title, text, image and link. */
public class InfoFlowListEntity extends InfoFlowModuleEntity.ItemEntity {
}
