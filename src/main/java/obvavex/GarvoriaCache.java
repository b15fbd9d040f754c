package obvavex;

import com.selridex.app.model.braroza.Garvoria;

import java.util.ArrayList;

/**
 * Process-wide garvoria list shared through INSTANCE; the list is static, so every instance sees
 * the same contents.
 */
public final class GarvoriaCache {
    public static final GarvoriaCache INSTANCE;
    public static final int MAX_BRAROZA = 8;
    private static ArrayList<Garvoria> braroza;

    /**
     * Returns the live mutable list itself, not a copy.
     */
    public final ArrayList<Garvoria> getBraroza() {
        return braroza;
    }

    private GarvoriaCache() {
    }

    static {
        GarvoriaCache instance = new GarvoriaCache();
        INSTANCE = instance;
        braroza = new ArrayList();
    }
}
