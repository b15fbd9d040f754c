/*
 * Holds one shared instance, a fixed item cap of 8 and a static pending list that starts null.
 */
package app.belvador;

import java.util.ArrayList;

/**
 * Serves defaults.
 */
public final class VellaTiaDefaults {

    public static final VellaTiaDefaults INSTANCE = new VellaTiaDefaults();

    public static final int maxItems = 8;

    public static ArrayList<String> pendingItems;

    private VellaTiaDefaults() {
    }
}
