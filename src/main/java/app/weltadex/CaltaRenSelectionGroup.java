/*
 * Pairs the outward and return option lists of one bus selection. The constructor stores its int
 * in the inherited kind field (groupOptions passes 4), and both lists stay null until they are
 * set.
 */
package app.weltadex;

import java.util.List;

public class CaltaRenSelectionGroup extends SelectionBase {
    private List<CaltaRenOption> outward;
    private List<CaltaRenOption> returnOptions;

    public CaltaRenSelectionGroup(int direction) {
        super();
        this.kind = direction;
    }

    public List<CaltaRenOption> getOutward() { return outward; }
    public List<CaltaRenOption> getReturnOptions() { return returnOptions; }

    public void setOutward(List<CaltaRenOption> outward) { this.outward = outward; }

    public void setReturnOptions(List<CaltaRenOption> returnOptions) { this.returnOptions = returnOptions; }
}
