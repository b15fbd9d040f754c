package app.journey.ui;

import java.util.List;

/**
 * Hands one list of sections from one place to another through a static field.
 */
public final class JourneySectionCache {
  public static final int maxPendingSize = 8;
  private static List<JourneySection> pendingSections;

  private JourneySectionCache() {
  }

  // Returns the pending sections once and clears them
  public static List<JourneySection> takePendingSections() {
    List<JourneySection> sections = pendingSections;
    pendingSections = null;
    return sections;
  }

  public static void setPendingSections(List<JourneySection> sections) {
    pendingSections = sections;
  }

  // The pending sections, left in place for the screen that takes them
  public static List<JourneySection> currentSections() {
    return pendingSections;
  }

  public static final JourneySectionCache INSTANCE;

  static  {
    JourneySectionCache instance = new JourneySectionCache();
    INSTANCE = instance;
  }
}
