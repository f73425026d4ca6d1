package com.qianfanyun.base.entity.chat;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;

/** Module 141's data, the people nearby: its title row and one item per person. */
public class InfoFlowNearByPeople extends InfoFlowModuleEntity {
}
