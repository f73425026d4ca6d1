package com.qianfanyun.base.entity.event.pai;

/**
 * Posted on the bus when a draft changed.
 */
public class UpdateDraftEvent {
}
