package com.selridex.app.model.regions;

import com.google.gson.annotations.SerializedName;

/**
 * A bus region the user can choose; id "-1" is the "no region" entry. Two regions are equal when
 * their ids are, whatever their selected flags.
 */
public class Region {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("selected")
    private boolean selected;

    public Region(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Region && java.util.Objects.equals(id, ((Region) o).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }
}
