// Stand-in for the module loader's context, which is not here: only what the module calls.
package dev.wasteland.api;

public interface ModuleContext {
    ModuleLogger logger();
}
