package com.qianfanyun.base.entity.cloudad;

import com.pelmevex.app20757.entity.QfAdEntity;

/** A smart cloud ad slot (start module 510): the position whose ad is asked for. */
public class SmartCloudAdEntity extends QfAdEntity {

    public int position_type;

    public int getPosition_type() {
        return position_type;
    }
}
