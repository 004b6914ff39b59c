/*
 * Tests ZoomLevelsModule against the stub game types, booting it before each test with a logger
 * that appends "event message" lines to a list. Each test then checks both the module's effect on
 * the option or frame buffer and the matching log line. JUnit makes a new instance for each test,
 * so the log starts empty and its first entry is always the boot line.
 */
package dev.wasteland.zoomlevels;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import zombie.config.IntegerConfigOption;
import zombie.core.textures.MultiTextureFBO2;

class ZoomLevelsModuleTest {
    /**
     * Every level the module is expected to offer, in percent and sorted high to low. The bounds
     * 15..450 used below are its smallest and largest values.
     */
    private static final String ALL = "[450, 400, 350, 300, 250, 225, 200, 175, 150, 125, 100, 75, 50, 25, 20, 15]";

    private final List<String> log = new ArrayList<>();
    private final MultiTextureFBO2 fbo = new MultiTextureFBO2();

    @BeforeEach
    void boot() {
        // Running boot again before every test gives each log the boot entry at index 0. The other
        // tests rely on that, either through lastLog or by starting subList at 1.
        ZoomLevelsModule.boot(() -> (event, format, arguments) ->
            log.add(event + " " + String.format(format, arguments)));
    }

    /**
     * This would throw on an empty log, but boot always adds one entry first.
     */
    private String lastLog() {
        return log.get(log.size() - 1);
    }

    @Test
    void bootLogsBoundsAndAvailableLevels() {
        assertEquals(List.of("zoom-levels.boot bounds=15..450 available=" + ALL), log);
    }

    @Test
    void widensOnlyTheZoomOptions() {
        // Starts with bounds 25..250 and default 100. The test expects the name and default kept
        // and the bounds widened to 15..450.
        IntegerConfigOption own = new IntegerConfigOption("element", 25, 250, 100);
        for (String name : List.of("zoomLevels1x", "zoomLevels2x")) {
            IntegerConfigOption widened =
                (IntegerConfigOption) ZoomLevelsModule.widenZoomOptionElement(null, name, own, ";", "");
            assertEquals(List.of("element", 15, 450, 100),
                List.of(widened.name, widened.min, widened.max, widened.defaultValue));
            assertEquals("zoom-levels.option-bounds option=" + name + " min=15 max=450", lastLog());
        }
        // Any other option name, "zoomLevels" included, gets back the very object passed in.
        assertSame(own, ZoomLevelsModule.widenZoomOptionElement(null, "zoomLevels", own, ";", ""));
    }

    @Test
    void defaultLevelsAreAllAvailableInAFreshList() {
        // Clearing the returned list and then asking again checks that each call builds a new
        // list.
        ZoomLevelsModule.getDefaultZoomLevels(fbo).clear();
        assertEquals(ALL, ZoomLevelsModule.getDefaultZoomLevels(fbo).toString());
        assertEquals("zoom-levels.available-levels levels=" + ALL, lastLog());
    }

    @Test
    void setsNormalizedLevelsFromTheOption() {
        // "x" is dropped and the repeated 50 is kept once. 100 is added although it was not given,
        // and the result sorts high to low: [450, 100, 50] divided by 100 gives 4.5, 1.0, 0.5.
        ZoomLevelsModule.setZoomLevelsFromOption(fbo, "50;450;x;50");
        assertArrayEquals(new Double[] {4.5, 1.0, 0.5}, fbo.zoomLevels);
        assertEquals("zoom-levels.selection source=configured normalized=[450, 100, 50]", lastLog());
    }

    @Test
    void dropsUnknownNonNumericAndEmptyTokensAndKeepsNormal() {
        // Empty tokens, "abc", the unknown 999 and -25, and the second 20 all go. 400 and 20 stay,
        // 100 is added, and the result is 4.0, 1.0, 0.2.
        ZoomLevelsModule.setZoomLevelsFromOption(fbo, ";20;;abc;999;-25;20;400;");
        assertArrayEquals(new Double[] {4.0, 1.0, 0.2}, fbo.zoomLevels);
    }

    @Test
    void nullAndEmptyBothSelectVanillaButLogApart() {
        // The levels expected when no option value is given: 250 down to 25 in steps of 25, as
        // fractions.
        Double[] vanilla = {2.5, 2.25, 2.0, 1.75, 1.5, 1.25, 1.0, 0.75, 0.5, 0.25};
        for (String source : new String[] {null, ""}) {
            ZoomLevelsModule.setZoomLevelsFromOption(fbo, source);
            assertArrayEquals(vanilla, fbo.zoomLevels);
        }
        String normalized = " normalized=[250, 225, 200, 175, 150, 125, 100, 75, 50, 25]";
        // Index 0 is the boot entry, so entries 1 and 2 are the null and empty-string runs. These
        // log source=null and source=default respectively.
        assertEquals(List.of("zoom-levels.selection source=null" + normalized,
            "zoom-levels.selection source=default" + normalized), log.subList(1, 3));
    }
}
