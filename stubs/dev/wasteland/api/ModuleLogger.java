// Stand-in for the module loader's logger, which is not here: only what the module calls.
package dev.wasteland.api;

public interface ModuleLogger {
    void info(String event, String format, Object... arguments);
}
