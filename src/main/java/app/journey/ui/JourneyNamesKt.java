/*
 * Collects strings from the child items of journey sections, skipping every section before a start
 * index, which is 1 by default. A NamedItem whose ticket is named adds its passenger's name, and a
 * SeatItem adds the id of its selected seat preference. Other children add nothing, and a null
 * sections list gives an empty list.
 */
package app.journey.ui;

import java.util.ArrayList;
import java.util.List;

import app.journey.items.NamedItem;
import app.journey.items.SeatItem;
import app.journey.items.SeatOption;

import app.helpers.GalraRexLabels;

public final class JourneyNamesKt {
	public static final ArrayList<String> collectNames(List<? extends JourneySection> sections) {
		// A start of 1 leaves out the first section.
		return collectNamesFrom(sections, 1);
	}

	public static final ArrayList<String> collectNamesFrom(List<? extends JourneySection> sections, int indexToStartFrom) {
		ArrayList<String> namedPax = new ArrayList<>();
		if (sections != null) {
			int size = sections.size();
			// A start at or beyond the size gives an empty result.
			for (int index = indexToStartFrom; index < size; index++) {
				for (BaseChildItem it : sections.get(index).getChildren()) {
					if (it instanceof NamedItem) {
						NamedItem namedItem = (NamedItem) it;
						if (namedItem.getTicket().isNamed()) {
							namedPax.add(namedItem.getTicket().getPassenger().getName());
							// A named passenger's name is enough, so the seat check is skipped for
							// this child.
							continue;
						}
					}

					if (it instanceof SeatItem) {
						SeatItem seatItem = (SeatItem) it;
						List<SeatOption> options = seatItem.getOptions();
						SeatOption selectedOption;
						if (options != null) {
							// The selected index must lie inside options, or get throws.
							selectedOption = options.get(seatItem.getSelectedIndex());
						} else {
							selectedOption = null;
						}

						// only preference ids without a "+" are collected
						boolean addId = false;
						if (selectedOption != null) {
							GalraRexLabels.SeatPreference preference = selectedOption.getPreference();
							if (preference != null) {
								String id = preference.getId();
								if (id != null && !kotlin.text.StringsKt.startsWith(id, "+", false)) {
									addId = true;
								}
							}
						}

						if (addId) {
							GalraRexLabels.SeatPreference preference = selectedOption.getPreference();
							if (preference != null) {
								String id = preference.getId();
								if (id != null) {
									namedPax.add(id);
								}
							}
						}
					}
				}
			}
		}

		return namedPax;
	}
}
