package lib.core.common.util.math;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Exact decimal arithmetic. */
public final class ScaleUtil {

    public static final ScaleUtil instance = new ScaleUtil();

    private ScaleUtil() {
    }

    /** a / b rounded half-up to scale decimals. */
    public double divide(double a, double b, int scale) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
