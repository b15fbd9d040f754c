package busticket;

/**
 * The screen that hosts one bus add-on ticket (GalreVanActivity); its presenter holds it as the
 * navigator.
 */
public interface GalreVanView {
}
