package com.pelmevex.app20757.util

import com.alibaba.fastjson.JSON
import lib.base.core.location.LocationHelper

/** Values that requests carry besides their own parameters. */
object ValueUtils {

    /** The extra parameter of a request: the located city, as JSON. */
    fun getRequestParam(): String = JSON.toJSONString(mapOf("city" to LocationHolder.getLocation()))

    /** The device's located city ("" until located). */
    object LocationHolder {
        @JvmStatic
        fun getLocation(): String = LocationHelper.getInstance().lastCity ?: ""
    }
}
