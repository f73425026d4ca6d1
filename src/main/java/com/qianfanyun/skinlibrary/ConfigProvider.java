/*
 * Loads the skin configuration once from the app's assets and serves the same parsed Config to the
 * whole process. The first getInstance call reads the JSON file to its end, decodes it as UTF-8
 * and parses it into a Config with fastjson. Later calls return that kept object, and
 * getModuleByType scans its module list.
 */
package com.qianfanyun.skinlibrary;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.skinlibrary.bean.config.Config;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The app's skin and layout configuration, shipped as assets/skin_config.json. */
public class ConfigProvider {

    private static ConfigProvider instance;
    private final Config config;

    private ConfigProvider(Context context) {
        // If opening or reading fails, the IllegalStateException escapes the constructor, so
        // instance stays null and the next getInstance call tries again.
        try (InputStream in = context.getAssets().open("skin_config.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            config = JSON.parseObject(out.toString(StandardCharsets.UTF_8.name()), Config.class);
        } catch (IOException e) {
            throw new IllegalStateException("assets/skin_config.json unreadable", e);
        }
    }

    public static synchronized ConfigProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigProvider(context.getApplicationContext());
        }
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    /** The module of that type (e.g. "quanzi", the local circle), or null when none is configured. */
    public Module getModuleByType(String type) {
        if (config.getModules() != null) {
            for (Module module : config.getModules()) {
                // The type must not be null; when two modules share a type, the first in list
                // order wins.
                if (type.equals(module.type)) {
                    return module;
                }
            }
        }
        return null;
    }
}
