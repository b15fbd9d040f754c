/*
 * Holds fixed lookup data for seats and tickets: enums whose constants carry short string codes,
 * and a map from seat feature codes to display labels filled in a static initialiser.
 * SeatPreference codes line up with keys of FEATURE_LABELS, so a preference's getId can be looked
 * up there to get its label. Nothing changes after class loading unless a caller writes to the
 * public map.
 */
package app.helpers;

import java.util.HashMap;

/**
 * Different labels for seats
 */
public class GalraRexLabels {

    public static void noOp(String ignore){}

    public enum BusProduct {
        PLUS_BUS, FIRST_BUS
    }

    /**
     * Each of the facing, window/aisle and table/airline groups has a "don't mind" member whose
     * code is a run of plus signs of a different length (3, 4, 5), which keeps the three codes
     * distinct. Every code from FORWARDS to VIDEO is also a key in FEATURE_LABELS.
     */
    public enum SeatPreference {
        /**
         * OUT and RET pick the journey leg rather than a seat feature and have no entry in
         * FEATURE_LABELS.
         */
        OUTWARD("OUT"),
        RETURN("RET"),

        FACE_DONT_MIND("+++"),
        FORWARDS("FACE"),
        BACKWARDS("BACK"),

        WINDOW_OR_AISLE_DONT_MIND("++++"),
        WINDOW("WIND"),
        AISLE("AISL"),

        TABLE_OR_AIRLINE_DONT_MIND("+++++"),
        TABLE_SEAT("TABL"),
        AIRLINE_SEAT("AIRL"),

        POWER_SOCKET("POWE"),

        QUIET_COACH("QUIE"),
        NEAR_TOILET("NRWC"),
        NEAR_LUGGAGE_RACK("LUGG"),
        VIDEO("VIDO");

        private final String id;

        SeatPreference(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * The ids mix short codes (ADT, CHLD), display words and zone ranges, so getId values follow
     * no single format.
     */
    public enum FareCategory {
        ADULTS("ADT"),
        CHILDREN("CHLD"),
        DAY_ANY_TIME("Anytime"),
        DAY_OFF_PEAK("Off Peak"),
        LONDON_ZONES_1_2("1-2"),
        LONDON_ZONES_1_4("1-4"),
        LONDON_ZONES_1_6("1-6");

        private final String id;

        FareCategory(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
    
    /**
     * Unlike the enums above, these constants carry no id string; only name() or ordinal() tell
     * them apart.
     */
    public enum ElviRia {
        LOAD_TO_WALLET,
        DOWNLOAD,
        COLLECT,
        ITSO_FULFILLMENT,
        SMART_CARD,
        POST
    }

    /**
     * Maps a seat feature code to its English label. HashMap.get returns null for an unknown code,
     * so callers must handle a missing label.
     */
    public static HashMap<String, String> FEATURE_LABELS = new HashMap<String, String>();

    /**
     * Runs once when the class initialises, so the map is filled before any code can read
     * FEATURE_LABELS.
     */
    static
    {
        FEATURE_LABELS.put("SMKY", "Smoking");
        FEATURE_LABELS.put("SMKN", "No Smoking");
        FEATURE_LABELS.put("RSTY", "Restaurant");
        FEATURE_LABELS.put("RSTN", "No Restaurant");
        FEATURE_LABELS.put("FACE", "Forwards");
        FEATURE_LABELS.put("BACK", "Backwards");
        FEATURE_LABELS.put("AIRL", "Airline");
        FEATURE_LABELS.put("FEML", "Female");
        FEATURE_LABELS.put("MALE", "Male");
        FEATURE_LABELS.put("TOGR", "Together");
        FEATURE_LABELS.put("SOLO", "Solo");
        FEATURE_LABELS.put("COND", "Connecting door");
        // Codes are not all four letters: IND, END and VPL have three, so no code should be
        // checked by length.
        FEATURE_LABELS.put("IND", "Individual");
        FEATURE_LABELS.put("WIND", "Window");
        FEATURE_LABELS.put("AISL", "Aisle");
        FEATURE_LABELS.put("MIDD", "Middle");
        FEATURE_LABELS.put("UPPR", "Upper");
        FEATURE_LABELS.put("LOWR", "Lower");
        FEATURE_LABELS.put("CNTR", "Centre");
        FEATURE_LABELS.put("END", "End");
        FEATURE_LABELS.put("VIDO", "Video");
        FEATURE_LABELS.put("BAD", "Bad");
        FEATURE_LABELS.put("GOOD", "Good");
        FEATURE_LABELS.put("FAMY", "Family");
        FEATURE_LABELS.put("QUIE", "Quiet");
        FEATURE_LABELS.put("BUSI", "Business");
        FEATURE_LABELS.put("NRWC", "Near Toilet");
        FEATURE_LABELS.put("VIS1", "Visual 1");
        FEATURE_LABELS.put("VIS2", "Visual 2");
        FEATURE_LABELS.put("NRSM", "Near Smoking");
        FEATURE_LABELS.put("ASMK", "Away from Smoking");
        FEATURE_LABELS.put("SEG1", "Age Groups 1");
        FEATURE_LABELS.put("SEG2", "Age Groups 2");
        FEATURE_LABELS.put("LEGM", "More leg room");
        FEATURE_LABELS.put("LEGL", "Less leg room");
        FEATURE_LABELS.put("WIDE", "Wider seat");
        FEATURE_LABELS.put("NARR", "Narrower seat");
        FEATURE_LABELS.put("FEMO", "Female only areas");
        FEATURE_LABELS.put("MALO", "Male only areas");
        // SING shares the label "No Smoking" with SMKN, so one label can map back to two codes.
        FEATURE_LABELS.put("SING", "No Smoking");
        FEATURE_LABELS.put("LEAV", "Do not disturb");
        // ENT1 and ENT2 also share a label and cannot be told apart by it.
        FEATURE_LABELS.put("ENT1", "Entertainment System");
        FEATURE_LABELS.put("ENT2", "Entertainment System");
        FEATURE_LABELS.put("POWE", "Power Sockets");
        FEATURE_LABELS.put("LUGG", "Seats close to luggage racks");
        FEATURE_LABELS.put("BINS", "Seats close to bins");
        FEATURE_LABELS.put("WORK", "Workstations");
        FEATURE_LABELS.put("CTAB", "Clear table");
        FEATURE_LABELS.put("TABL", "Table seats");
        FEATURE_LABELS.put("MTGT", "Meet and Greet seats");
        FEATURE_LABELS.put("PSEA", "Priority seating");
        FEATURE_LABELS.put("PLUG", "Priority Luggage");
        FEATURE_LABELS.put("PASS", "Priority Assist");
        FEATURE_LABELS.put("PDOR", "Priority Assist at door");
        FEATURE_LABELS.put("PTRN", "Priority Assist onto the train");
        FEATURE_LABELS.put("PGUD", "Priority with Guide dog");
        FEATURE_LABELS.put("PIND", "Priority Induction loop");
        FEATURE_LABELS.put("PEYE", "Watchful eye seat");
        FEATURE_LABELS.put("WCHR", "Wheelchair space");
        FEATURE_LABELS.put("WCHC", "Wheelchair companion");
        FEATURE_LABELS.put("SAFE", "Secure area");
        FEATURE_LABELS.put("HTBT", "Health and Beauty");
        FEATURE_LABELS.put("CBAR", "Café / Bar area seats");
        FEATURE_LABELS.put("BABY", "Near to baby change facilities");
        FEATURE_LABELS.put("LEAT", "Leather");
        FEATURE_LABELS.put("CLSP", "Close to shop");
        FEATURE_LABELS.put("AWFB", "Away from bin");
        FEATURE_LABELS.put("STAG", "Stag night");
        FEATURE_LABELS.put("HENS", "Hen night");
        FEATURE_LABELS.put("FOOT", "Football");
        FEATURE_LABELS.put("TEAM", "Football seats allocated by team");
        FEATURE_LABELS.put("WIFI", "Wifi");
        FEATURE_LABELS.put("STBK", "Seatback");
        FEATURE_LABELS.put("SCIT", "Elderly");
        FEATURE_LABELS.put("YOUT", "Youth");
        FEATURE_LABELS.put("GUID", "Guide dogs");
        FEATURE_LABELS.put("GOAT", "Accompanying animals");
        FEATURE_LABELS.put("HEAD", "Headsets");
        FEATURE_LABELS.put("RADI", "Radios");
        FEATURE_LABELS.put("GAME", "Games");
        FEATURE_LABELS.put("DVDS", "DVD");
        FEATURE_LABELS.put("INET", "Internet connected");
        FEATURE_LABELS.put("RECL", "Reclining");
        FEATURE_LABELS.put("OSTE", "Osteopathic");
        FEATURE_LABELS.put("VRHS", "Right hand");
        FEATURE_LABELS.put("VLHS", "Left hand");
        FEATURE_LABELS.put("VPL", "With pillar");
        FEATURE_LABELS.put("VNPL", "Without pillar");
    }
}
