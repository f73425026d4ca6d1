package com.qianfanyun.base.entity.event.pai;

/** Posted on the bus after a purchase (a reward, the meet VIP) is paid. */
public class RewardSuccessEvent {
}
