/*
 * Holds a fixed list of two station code strings, built once in the static initializer and
 * returned as the same list by every getStationCodes call.
 */
package app.fenrifen;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StationCodes {

    private static final List<String> stationCodes;

    public static final List<String> getStationCodes() {
        return stationCodes;
    }

    static {
        List<String> codes;
        codes = CollectionsKt.listOf("LON", "REA");
        stationCodes = codes;
    }
}
