package modules.debug.tool;

import java.util.concurrent.Callable;

/** A named action a screen offers in debug builds (BaseActivity.addDebugFunction). */
public abstract class DebugFunction implements Callable<String> {

    final String name;

    public DebugFunction(String name) {
        this.name = name;
    }
}
