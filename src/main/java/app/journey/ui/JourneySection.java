/*
 * A group of child rows in the journey list that carries its index and an expanded flag, both of
 * which JourneyAdapter.setSections sets.
 */
package app.journey.ui;

import java.util.List;

public class JourneySection extends BaseModel {
  private boolean expanded = false;
  private List<BaseChildItem> children;
  private int position;

  public JourneySection() {
  }
  
  public JourneySection(List<BaseChildItem> children) {
    // The list is stored as given; the no-argument constructor leaves children null.
    this.children = children;
  }

  public List<BaseChildItem> getChildren() {
    return this.children;
  }

  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
  }

  public void setPosition(int position) {
    this.position = position;
  }
}
