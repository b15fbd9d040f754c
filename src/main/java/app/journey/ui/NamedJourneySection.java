/*
 * A journey section that also carries a title, fixed at construction.
 */
package app.journey.ui;

import java.util.List;

public class NamedJourneySection extends JourneySection {
  private String title;
  
  public NamedJourneySection(String title, List<BaseChildItem> children) {
    super(children);
    this.title = title;
  }

  public String getTitle() {
    return this.title;
  }
}
