package com.selridex.app.model.business;

import java.util.ArrayList;
import java.util.List;

/**
 * A location search answer in the form the search screens list: the locations found, and the ids
 * of the data providers credited for them.
 */
public class FirstGroupLocationResult {

    private final List<FirstGroupLocation> firstGroupLocations = new ArrayList<>();

    private final List<String> providers = new ArrayList<>();

    public List<FirstGroupLocation> getFirstGroupLocations() {
        return firstGroupLocations;
    }

    public List<String> getProviders() {
        return providers;
    }
}
