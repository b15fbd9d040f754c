/*
 * Maps operator group names from data to enum constants and picks the colour resources used to
 * draw paths for each group, with DEFAULT covering unknown names.
 */
package app.pelvonor;

import com.southwesttrains.journeyplanner.R;

import com.google.gson.annotations.SerializedName;

import app.log.Logger2;

public enum OperatorGroup {
    DEFAULT("NotSpecified"),
    FIRST_BUS("FirstBus");

    @SerializedName("operatorGroup")
    public final String operatorGroup;

    OperatorGroup(String operatorGroup) {
        this.operatorGroup = operatorGroup;
    }

    /**
     * Matching ignores case, so "firstbus" yields FIRST_BUS; null or unmatched names fall through
     * to a verbose log and DEFAULT.
     */
    public static OperatorGroup fromOperatorGroup(String operatorGroupName) {
        for (OperatorGroup operator : OperatorGroup.values()) {
            if (operator.operatorGroup.equalsIgnoreCase(operatorGroupName))
                return operator;
        }

        Logger2.verbose("No constant with Operator Group " + operatorGroupName + " found. Returning DEFAULT.");
        return DEFAULT;
    }

    public static int primaryColorRes(OperatorGroup operatorGroup) {
        // The argument must not be null, since switching on a null enum throws
        // NullPointerException; both colour methods share this rule.
        switch (operatorGroup) {
            case FIRST_BUS:
                return R.color.operator_group_primary_first_bus;
            default:
                return R.color.path_view_primary;
        }
    }

    public static int secondaryColorRes(OperatorGroup operatorGroup) {
        switch (operatorGroup) {
            case FIRST_BUS:
                return R.color.operator_group_secondary_first_bus;
            default:
                return R.color.path_view_secondary;
        }
    }
}
