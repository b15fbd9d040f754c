/*
 * Keeps an ordered, Gson-mapped list of saved places whose entries are matched by id alone. Adding
 * a place whose id already exists removes the old entry and appends the new one at the end.
 * replaceSavedPlace instead keeps the old position and ignores unknown ids. reorder and
 * setSavedPlace work by index.
 */
package com.selridex.app.persistence;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import json.JsonUtils;

public class SavedPlaces {
    @SerializedName("savedPlaces")
    private List<SavedPlace> savedPlaces = new ArrayList<>();

    public void addSavedPlace(SavedPlace place) {
        // Removing first keeps ids unique, provided they were unique before. As a side effect,
        // re-adding a place moves it to the end: adding an edited B to [A,B,C] gives [A,C,B].
        removeSavedPlace(place);
        savedPlaces.add(place);
    }

    public boolean containsSavedPlace(SavedPlace borderSavedPlace) {
        for (SavedPlace eachSavedPlace : savedPlaces) {
            if (eachSavedPlace.getId() == borderSavedPlace.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first entry with a matching id. The break is required, because letting the
     * for-each continue after the list was modified would throw ConcurrentModificationException.
     */
    public void removeSavedPlace(SavedPlace borderSavedPlace) {
        for (SavedPlace eachSavedPlace : savedPlaces) {
            if (eachSavedPlace.getId() == borderSavedPlace.getId()) {
                savedPlaces.remove(eachSavedPlace);
                break;
            }
        }
    }

    public void replaceSavedPlace(SavedPlace newSavedPlace) {
        int indexOfOldSavedPlace = -1;
        for (SavedPlace eachSavedPlace : savedPlaces) {
            if (eachSavedPlace.getId() == newSavedPlace.getId()) {
                indexOfOldSavedPlace = savedPlaces.indexOf(eachSavedPlace);
                break;
            }
        }
        // When no entry has the id, the list stays unchanged and the new place is not added.
        if (indexOfOldSavedPlace != -1) {
            savedPlaces.set(indexOfOldSavedPlace, newSavedPlace);
        }
    }

    public static SavedPlaces fromJson(String savedPlacesJson) {
        return JsonUtils.fromJson(savedPlacesJson, SavedPlaces.class);
    }

    /**
     * Returns the live list, not a copy, so changes made by callers change this object.
     */
    public List<SavedPlace> getSavedPlaces() {
        return savedPlaces;
    }

    public boolean isEmpty() {
        return savedPlaces.isEmpty();
    }

    /**
     * Swaps the two entries rather than moving one of them: reorder(0,2) on [A,B,C] gives [C,B,A],
     * not [B,C,A]. An index outside the list throws IndexOutOfBoundsException.
     */
    public void reorder(int from, int to) {
        Collections.swap(savedPlaces, from, to);
    }

    public void setSavedPlace(int position, SavedPlace savedPlace) {
        savedPlaces.set(position, savedPlace);
    }
}
