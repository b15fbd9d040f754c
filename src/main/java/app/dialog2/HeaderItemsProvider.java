package app.dialog2;

import items.Counter;
import sequences.ClaimActionType;
import sequences.ItemSequence;

public final class HeaderItemsProvider implements Counter<InfoMessage> {
    @Override
    public ItemSequence<InfoMessage> getItems() {
        // These are fixed sample headers. The order of the array gives the order the items appear
        // in.
        return ClaimActionType.of(new InfoMessage[]{
            new InfoMessage(false, false, "Header", null, false),
            new InfoMessage(true, true, "Header checkbox", null, false),
            new InfoMessage(true, false, "Header checkbox subtext ", "SubText", false),
            new InfoMessage(true, false, "Header gray checkbox subtext", "SubText", true),
            new InfoMessage(false, false, "Header", null, true),
            new InfoMessage(false, false, "Header subtext", "SubText", false),
            new InfoMessage(false, false, "Header gray subtext", "SubText", true)
        });
    }
}
