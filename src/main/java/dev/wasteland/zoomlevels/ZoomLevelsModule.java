/*
 * Hooks the zoom options and the zoom-level methods of the renderer through the module API. Boot
 * stores the logger. The argument hook replaces the element option of the two zoom options with an
 * integer option bounded 15..450 with default 100, so the wider values are accepted. Two method
 * replacements supply the full available list and apply a selected option string to the FBO as
 * fractions. All logging goes through logInfo, which does nothing until boot has set the logger.
 */
package dev.wasteland.zoomlevels;

import dev.wasteland.api.ModuleContext;
import dev.wasteland.api.ModuleLogger;
import dev.wasteland.api.annotation.AtBoot;
import dev.wasteland.api.annotation.ModifyArgument;
import dev.wasteland.api.annotation.ReplaceMethod;

import java.util.ArrayList;
import java.util.List;

import zombie.config.ConfigOption;
import zombie.config.IntegerConfigOption;
import zombie.core.Core;
import zombie.core.textures.MultiTextureFBO2;

/**
 * Extends the selectable zoom percentages and the bounds of the zoom options.
 */
public final class ZoomLevelsModule {
    private static final String CORE_OWNER = "zombie/core/Core";
    private static final String FBO_OWNER = "zombie/core/textures/MultiTextureFBO2";
    private static final String ARRAY_OPTION_DESCRIPTOR =
        "(Ljava/lang/String;Lzombie/config/ConfigOption;Ljava/lang/String;Ljava/lang/String;)"
            + "Lzombie/config/ArrayConfigOption;";
    /**
     * Stays null until boot runs, so hooks that fire earlier must not call it directly.
     */
    private static ModuleLogger logger;

    private ZoomLevelsModule() {
    }

    @AtBoot
    public static void boot(ModuleContext context) {
        logger = context.logger();
        logger.info("zoom-levels.boot", "bounds=%d..%d available=%s",
            ZoomLevelPolicy.MIN_PERCENT,
            ZoomLevelPolicy.MAX_PERCENT,
            ZoomLevelPolicy.availablePercents());
    }

    /**
     * Replaces the element handler of the zoom array options with an integer option that
     * accepts the widened percentage bounds.
     */
    @ModifyArgument(
        owner = CORE_OWNER,
        name = "newOption",
        descriptor = ARRAY_OPTION_DESCRIPTOR,
        index = 1
    )
    public static ConfigOption widenZoomOptionElement(Core core, String name,
        ConfigOption elementHandler, String separator, String defaultValue) {
        // Only the two zoom option names are changed; every other option keeps its original
        // element handler.
        if (!ZoomLevelPolicy.isZoomOption(name)) {
            return elementHandler;
        }
        // Uses the same bounds and default as the policy, so stored values such as 450 or 15 pass
        // element validation.
        IntegerConfigOption widened = new IntegerConfigOption(
            "element", ZoomLevelPolicy.MIN_PERCENT, ZoomLevelPolicy.MAX_PERCENT,
            ZoomLevelPolicy.NORMAL_PERCENT);
        logInfo("zoom-levels.option-bounds", "option=%s min=%d max=%d",
            name, ZoomLevelPolicy.MIN_PERCENT, ZoomLevelPolicy.MAX_PERCENT);
        return widened;
    }

    @ReplaceMethod(owner = FBO_OWNER, name = "getDefaultZoomLevels", descriptor = "()Ljava/util/ArrayList;")
    public static ArrayList<Integer> getDefaultZoomLevels(MultiTextureFBO2 fbo) {
        // The policy returns a fresh copy on each call, so the caller can modify the list without
        // affecting later calls.
        ArrayList<Integer> available = ZoomLevelPolicy.availablePercents();
        logInfo("zoom-levels.available-levels", "levels=%s", available);
        return available;
    }

    @ReplaceMethod(owner = FBO_OWNER, name = "setZoomLevelsFromOption", descriptor = "(Ljava/lang/String;)V")
    public static void setZoomLevelsFromOption(MultiTextureFBO2 fbo, String value) {
        // Parsed here only for the log message; normalizedFractions parses the same string again
        // and yields the same order.
        List<Integer> normalized = ZoomLevelPolicy.normalizedPercents(value);
        fbo.setZoomLevels(ZoomLevelPolicy.normalizedFractions(value));
        logInfo("zoom-levels.selection", "source=%s normalized=%s", source(value), normalized);
    }

    /**
     * Log label: null gives "null", an empty string gives "default" because the vanilla list is
     * used, and anything else gives "configured".
     */
    private static String source(String value) {
        if (value == null) {
            return "null";
        }
        return value.isEmpty() ? "default" : "configured";
    }

    private static void logInfo(String event, String format, Object... arguments) {
        // Reads the field once, so the null check and the call use the same value.
        ModuleLogger current = logger;
        if (current != null) {
            current.info(event, format, arguments);
        }
    }
}
