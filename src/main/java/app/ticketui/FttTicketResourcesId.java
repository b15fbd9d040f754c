/*
 * Immutable value holding three int resource ids for a ticket: icon, content and label text.
 * Equality, hash code and the text form all use the three ids together.
 */
package app.ticketui;

public final class FttTicketResourcesId {
    private final int iconId;
    private final int contentId;
    private final int labelTextId;

    public final int getContentId() {
        return contentId;
    }

    public final int getIconId() {
        return iconId;
    }

    public final int getLabelTextId() {
        return labelTextId;
    }

    public FttTicketResourcesId(int iconId, int contentId, int labelTextId) {
        this.iconId = iconId;
        this.contentId = contentId;
        this.labelTextId = labelTextId;

    }

    @Override
    public boolean equals(Object other) {
        // A same reference is equal at once. Otherwise other must be an FttTicketResourcesId (null
        // fails instanceof) and match on all three ids.
        if (this != other) {
            if (other instanceof FttTicketResourcesId) {
                FttTicketResourcesId that = (FttTicketResourcesId) other;
                if (iconId != that.iconId) {
                    return false;
                }

                if (contentId != that.contentId) {
                    return false;
                }

                if (labelTextId != that.labelTextId) {
                    return false;
                }

            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so ids 1, 2 and 3 give (1*31+2)*31+3 = 33*31+3
        // = 1026.
        var result = Integer.hashCode(iconId);
        result = result * 31 + Integer.hashCode(contentId);
        result = result * 31 + Integer.hashCode(labelTextId);

        return result;
    }


    @Override
    public String toString() {
        return "FttTicketResourcesId(iconId=" + iconId + ", contentId=" + contentId
                + ", labelTextId=" + labelTextId + ")";
    }
}
