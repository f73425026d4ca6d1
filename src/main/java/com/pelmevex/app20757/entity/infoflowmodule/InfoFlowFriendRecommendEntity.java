package com.pelmevex.app20757.entity.infoflowmodule;

/** A plain module's data: its title row and items. */
public class InfoFlowFriendRecommendEntity extends InfoFlowModuleEntity {
}
