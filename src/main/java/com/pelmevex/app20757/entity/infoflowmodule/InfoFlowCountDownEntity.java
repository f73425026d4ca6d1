package com.pelmevex.app20757.entity.infoflowmodule;

/** The countdown module's data: counts down to end_time (seconds since the epoch). */
public class InfoFlowCountDownEntity extends InfoFlowModuleEntity {

    public long end_time;

    public long getEnd_time() {
        return end_time;
    }
}
