package modules.common.core.util.json;

import com.alibaba.fastjson.JSON;

/** Reads a module's data (a parsed JSON object) as the given class; null when it does not fit. */
public class JsonUtils {

    public static <T> T parse(Object data, Class<T> clazz) {
        if (data == null) {
            return null;
        }
        try {
            return JSON.parseObject(JSON.toJSONString(data), clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
