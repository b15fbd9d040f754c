package alsano;

import f0.f_2;
import f0.o_2;
import g0.i_2;
import g0.k_2;
import theme.ThemeLocals;

/**
 * Ripple theme for the need-help button, shared through the single INSTANCE; the private
 * constructor keeps it the only one.
 */
final class NeedHelpButtonRippleTheme implements o_2 {

    public static final NeedHelpButtonRippleTheme INSTANCE = new NeedHelpButtonRippleTheme();

    private NeedHelpButtonRippleTheme() {
    }

    @Override
    public long a(i_2 composer, int i) {
        // The start and end calls on the composer bracket this group and must stay paired, or
        // composition breaks.
        composer.A(562173891);
        if (k_2.O())
            k_2.Z(562173891, i, -1, "com.selridex.feature.refunds.refundoptions.mvp.NeedHelpButtonRippleTheme.defaultColor (AlsaNoComposable.kt:240)");
        // The colour comes from the theme's local colours at composition time, so it follows theme
        // changes.
        long color = o_2.a.b(composer.r(ThemeLocals.getLocalColors()).F(), true);
        if (k_2.O())
            k_2.Y();
        composer.O();
        return color;
    }

    @Override
    public f_2 b(i_2 composer, int i) {
        composer.A(977945758);
        if (k_2.O())
            k_2.Z(977945758, i, -1, "com.selridex.feature.refunds.refundoptions.mvp.NeedHelpButtonRippleTheme.rippleAlpha (AlsaNoComposable.kt:247)");
        f_2 alpha = o_2.a.a(composer.r(ThemeLocals.getLocalColors()).F(), true);
        if (k_2.O())
            k_2.Y();
        composer.O();
        return alpha;
    }
}
