/*
 * Picks the display colour for a transport leg. getTransportColor calls resolveColor. For a TFL
 * leg that is not a subway, resolveColor returns the default resource colour. Every other leg goes
 * to resolveColorForType, which uses the leg's own colour string when its provider matches the
 * current product flavour, and the base colour string otherwise. parseColorOr turns the chosen
 * string into a colour int, falling back to a resource colour when the string is null, white or
 * unparseable.
 */
package app.helpers;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.selridex.app.model.route.ProviderKey;
import com.selridex.app.model.route.TransportType;
import com.southwesttrains.journeyplanner.R;

/**
 * Resolves the colours used for the different modes of transport.
 */
public class TransportColors {


    private static int resolveColor(Context context, TransportType t, int defaultColor)
    {
        // Reads the default colour resource as a string, so it can go through the same parsing as
        // a leg's own colour string.
        String baseColor = context.getString(defaultColor);
        if (ProviderKey.init(t.getProviderKey()) == ProviderKey.TFL) {
            if (com.selridex.app.model.TransportType.init(t.getType()) == com.selridex.app.model.TransportType.SUBWAY) {
                return resolveColorForType(context, t, baseColor);
            } else {
                return parseColorOr(context, baseColor, defaultColor);
            }
        } else {
            return resolveColorForType(context, t, baseColor);
        }

    }

    private static int resolveColorForType(Context context, TransportType t, String baseColor)
    {
        // The fallback here is the per-type colour of the model TransportType enum, which is a
        // different class from the route TransportType parameter, not the default passed to
        // resolveColor.
        return parseColorOr(context, ProviderKey.isCurrentProductFlavour(t.getProviderKey()) ? t.getColor() : baseColor, com.selridex.app.model.TransportType.init(t.getType()).color);
    }

    /**
     * Checks white case-insensitively, so both #ffffff and #FFFFFF fall back to the resource
     * colour, as does null.
     */
    public static int parseColorOr(Context context, String color, int defaultColor)
    {
        // a missing or white color falls back to the default color
        if (color == null ||color.toLowerCase().equals("#ffffff")) {
            return ContextCompat.getColor(context, defaultColor);
        }
        try {
            // Color.parseColor throws IllegalArgumentException for a string it cannot read; the
            // catch below then returns the default resource colour.
            return Color.parseColor(color);
        } catch (Exception e) {
            return ContextCompat.getColor(context, defaultColor);
        }
    }


    /**
     * Colors used for transport icons
     */
    public static int getTransportColor(Context context, TransportType type) {
        return resolveColor(context, type, R.color.transport_icons);
    }

}
