/*
 * Filters and converts location search results and builds SHA-1 hex strings. filterLocationsByType
 * removes the locations of the given types from a result in place. toLocationResult copies each
 * location and each attribution id into a FirstGroupLocationResult. currentProviderHash passes a
 * provider string through sha1Hex, which hex-encodes the digest with bytesToHex.
 */
package app.helpers;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.business.FirstGroupLocationResult;
import com.selridex.app.model.route.ProviderKey;
import com.selridex.app.model.search.Attribution;
import com.selridex.app.model.search.Location;
import com.selridex.app.model.search.LocationSearchResult;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for location search results and hashing
 */
public class LocationUtils {
    public static String trainStationGroup = "train-station-group";

    /**
     * Hashes the UTF-8 bytes of the input. Any exception, such as a missing algorithm, yields an
     * empty string instead of throwing.
     */
    public static String sha1Hex(String toHash) {
        try {
            MessageDigest mDigest = MessageDigest.getInstance("SHA-1");
            byte[] result = mDigest.digest(toHash.getBytes("UTF-8"));
            // A SHA-1 digest is 20 bytes, so a successful result is 40 lowercase hex characters.
            return bytesToHex(result);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Writes two hex digits per byte, high nibble first. The do-while runs twice because two_halfs
     * is tested at 0 and then at 1. For byte 0xA3 the high nibble 10 gives 'a' and the low nibble
     * gives '3'.
     */
    private static String bytesToHex(byte[] data) {
        StringBuilder buf = new StringBuilder();
        for (byte aData : data) {
            // The byte is sign-extended to int before the shift, and the 0x0f mask keeps only the
            // high nibble, so a negative byte such as 0xA3 still gives 10.
            int halfbyte = (aData >>> 4) & 0x0f;
            int two_halfs = 0;
            do {
                if ((0 <= halfbyte) && (halfbyte <= 9))
                    buf.append((char) ('0' + halfbyte));
                else
                    buf.append((char) ('a' + (halfbyte - 10)));
                halfbyte = aData & 0x0f;
            } while (two_halfs++ < 1);
        }
        return buf.toString();
    }

    /**
     * Util method to filter a locations results by type
     */
    public static LocationSearchResult filterLocationsByType(LocationSearchResult locationSearchResult, String... typesToFilter) {
        // With no types there is nothing to drop, so the same object comes back unchanged.
        if (typesToFilter.length == 0) {
            return locationSearchResult;
        }

        // Extract the locations
        List<Location> filteredLocations = new ArrayList<Location>();
        // A location whose type equals any of the given types is dropped; the rest keep their
        // original order.
        for (Location location : locationSearchResult.getLocations()) {
            boolean shouldFilter = false;
            for (String type : typesToFilter) {
                if (type.equals(location.getType())) {
                    shouldFilter = true;
                    break;
                }
            }
            if (!shouldFilter) filteredLocations.add(location);
        }
        // Replace them
        locationSearchResult.setLocations(filteredLocations);
        // The input object itself is modified and returned, so anyone holding it sees the filtered
        // list.
        return locationSearchResult;
    }

    public static String currentProviderHash() {
        String PROVIDER_IDENTIFIER = "YOUR_PROVIDER_IDENTIFIER";
        // The SWR provider type is appended to the identifier before hashing, so changing either
        // part changes the hash.
        return sha1Hex(PROVIDER_IDENTIFIER + ProviderKey.SWR.getType());
    }

    /**
     * Converts a {@link LocationSearchResult} to the {@link FirstGroupLocationResult} format
     *
     * @param locationSearchResult search result to convert
     * @return an adapted location search result
     */
    public static FirstGroupLocationResult toLocationResult(LocationSearchResult locationSearchResult) {
        FirstGroupLocationResult legacyResult = new FirstGroupLocationResult();
        FirstGroupLocation firstGroupLocation;

        for (Location l : locationSearchResult.getLocations()) {
            // The location's name fills both the title and the value.
            firstGroupLocation = new FirstGroupLocation.Builder()
                    .setId(l.getId())
                    .setTitle(l.getLocationAttributes().getName())
                    .setValue(l.getLocationAttributes().getName())
                    .setCrs(l.getLocationAttributes().getCrs())
                    .setNlc(l.getLocationAttributes().getNlc())
                    .setType(l.getType())
                    .build();
            legacyResult.getFirstGroupLocations().add(firstGroupLocation);
        }

        // The result gets one provider entry per attribution id in the search metadata, in order.
        for (Attribution attr : locationSearchResult.getMetaData().getAttributions()) {
            legacyResult.getProviders().add(attr.getId());
        }

        return legacyResult;
    }
}
