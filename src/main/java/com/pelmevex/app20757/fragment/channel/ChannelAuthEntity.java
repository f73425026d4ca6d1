package com.pelmevex.app20757.fragment.channel;

import java.io.Serializable;

/** A channel's access rules, handed to its column pages (argument "channel_auth"). */
public class ChannelAuthEntity implements Serializable {
}
