/*
 * Turns a semicolon-separated option string of zoom percentages into a descending list that holds
 * only allowed values and always includes 100, and converts that list into fractions for the
 * renderer. Null or empty input falls back to the vanilla list.
 */
package dev.wasteland.zoomlevels;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Zoom percentage rules, independent of the game types. */
final class ZoomLevelPolicy {
    static final int MIN_PERCENT = 15;
    static final int MAX_PERCENT = 450;
    static final int NORMAL_PERCENT = 100;

    /**
     * Returned as is for null or empty input; List.of makes it immutable, so callers must not
     * modify the result.
     */
    private static final List<Integer> VANILLA_PERCENTS = List.of(
        250, 225, 200, 175, 150, 125, 100, 75, 50, 25);
    private static final List<Integer> AVAILABLE_PERCENTS = List.of(450, 400, 350, 300, 250,
        225, 200, 175, 150, 125, 100, 75, 50, 25, 20, 15);
    /**
     * Set view of the allowed percentages, used to reject tokens outside the allowed list.
     */
    private static final Set<Integer> AVAILABLE_PERCENT_SET = Set.copyOf(AVAILABLE_PERCENTS);

    private ZoomLevelPolicy() {
    }

    static boolean isZoomOption(String name) {
        return "zoomLevels1x".equals(name) || "zoomLevels2x".equals(name);
    }

    static ArrayList<Integer> availablePercents() {
        return new ArrayList<>(AVAILABLE_PERCENTS);
    }

    /**
     * Example: "25;abc;;450;999;25" keeps 25 and 450, skips "abc", the empty token and 999, and
     * collapses the duplicate 25; adding 100 then yields [450, 100, 25].
     */
    static List<Integer> normalizedPercents(String value) {
        if (value == null || value.isEmpty()) {
            return VANILLA_PERCENTS;
        }

        Set<Integer> selected = new HashSet<>();
        for (String token : value.split(";")) {
            if (token.isEmpty()) {
                continue;
            }
            try {
                int percent = Integer.parseInt(token);
                if (AVAILABLE_PERCENT_SET.contains(percent)) {
                    selected.add(percent);
                }
            } catch (NumberFormatException ignored) {
                // Non-numeric tokens are skipped.
            }
        }
        // Added after filtering, so 100 is selectable even when every token was rejected.
        selected.add(NORMAL_PERCENT);

        ArrayList<Integer> normalized = new ArrayList<>(selected);
        // Sorted from largest to smallest, the same order as the constant lists.
        normalized.sort((left, right) -> Integer.compare(right, left));
        return normalized;
    }

    /**
     * Each percent is divided by 100, so 125 becomes 1.25; the order matches normalizedPercents.
     */
    static Double[] normalizedFractions(String value) {
        List<Integer> percents = normalizedPercents(value);
        Double[] fractions = new Double[percents.size()];
        for (int index = 0; index < percents.size(); index++) {
            fractions[index] = percents.get(index) / 100.0;
        }
        return fractions;
    }
}
