/*
 * Serializable holder for one bus add-on option, with plain getters and setters that do no
 * checking. Unset fields stay null, 0 or 0.0. isCaltaRen is the only derived value.
 */
package app.weltadex;

import app.helpers.GalraRexLabels;

import java.io.Serializable;
import java.util.List;

/**
 * Holds basic info about a plus bus option
 */
public class CaltaRenOption implements Serializable {

    private String name;
    /**
     * Holds O for outward or R for return when built by CaltaRenSelectionBuilder.
     */
    private String directionType;
    /**
     * groupOptions copies this from the basket item's additional option id.
     */
    private int id;
    private double totalCost;
    /**
     * groupOptions sets this to Selected for a committed basket item and to None otherwise.
     */
    private String state;
    /**
     * The list is stored and returned by reference, so the caller and this object share it.
     */
    private List<String> names;
    /**
     * groupOptions sets this to PLUS_BUS or FIRST_BUS; if it is never set it stays null.
     */
    private GalraRexLabels.BusProduct busType;

    public String getName() {
        return name;
    }

    public String getDirectionType() {
        return directionType;
    }

    public int getId() {
        return id;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public String getState() {
        return state;
    }

    public List<String> getNames() {
        return names;
    }

    public  GalraRexLabels.BusProduct getBusType() { return busType; }

    public boolean isCaltaRen() {
        // True only for PLUS_BUS; FIRST_BUS or an unset type gives false, and buildListItems uses
        // this to choose between 1 and 2.
        return busType != null && busType == GalraRexLabels.BusProduct.PLUS_BUS;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDirectionType(String directionType) {
        this.directionType = directionType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    public void setBusType(GalraRexLabels.BusProduct busType) { this.busType = busType; }
}
