// Part of the location stand-in (see LocationHelper): the answer of one location request.
package lib.base.core.location;

import com.qianfanyun.base.entity.LocationResultEntity;

public interface LocationListener {
    void locationError(String errMsg);

    void locationSuccess(LocationResultEntity resultEntity);
}
