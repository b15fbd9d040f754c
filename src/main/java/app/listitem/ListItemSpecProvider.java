/*
 * Supplies eight fixed ListItemModel samples covering every combination of icon present or absent,
 * subtext present or absent, and the last flag false or true. Labels starting with ListItemSmall
 * always go with true, and the others with false.
 */
package app.listitem;

import resources.IconResources;
import samples.SampleProvider;
import sequences.ValueSequence;
import sequences.ValueSequences;

public final class ListItemSpecProvider implements SampleProvider<ListItemModel> {
  @Override
  public ValueSequence<ListItemModel> values() {
    // The array and its models are built anew on each call, so every values() call yields fresh
    // model objects.
    return ValueSequences.of(new ListItemModel[]{
        new ListItemModel(
            IconResources.icon, "ListItem icon subtext ", "SubText", false),
        new ListItemModel(
            IconResources.icon, "ListItem icon", null, false),
        new ListItemModel(
            null, "ListItem subtext", "SubText", false),
        new ListItemModel(
            null, "ListItem", null, false),
        new ListItemModel(
            IconResources.icon, "ListItemSmall icon", null, true),
        new ListItemModel(
            IconResources.icon, "ListItemSmall icon subtext", "SubText", true),
        new ListItemModel(
            null, "ListItemSmall", null, true),
        new ListItemModel(
            null, "ListItemSmall + subtext", "SubText", true)});
  }
}
