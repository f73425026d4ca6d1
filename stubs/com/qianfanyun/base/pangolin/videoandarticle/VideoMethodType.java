package com.qianfanyun.base.pangolin.videoandarticle;

/**
 * Stand-in for the Pangolin content SDK (not served): the calls a page can hand to the SDK's
 * video fragments through VideoManager.handleMethod.
 */
public enum VideoMethodType {
    MethodType_Destroy
}
