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
  public List<JourneySection> takePendingSections() {
    List<JourneySection> sections = pendingSections;
    pendingSections = null;
    return sections;
  }

  public void setPendingSections(List<JourneySection> sections) {
    pendingSections = sections;
  }

  public static final JourneySectionCache INSTANCE;

  static  {
    JourneySectionCache instance = new JourneySectionCache();
    INSTANCE = instance;
  }
}
