/*
 * Takes a snapshot of an ITSOCard when it is built: its directory entries, reader id, shell header
 * and card type. All four fields are final and are read only through getters. Equality and hash
 * code cover all four fields, so two snapshots are equal when these values match. toString shows
 * the directory entries under the label IPEHeaderList.
 */
package com.ixmeto.rtd.enabler.types.card;

import com.ixmeto.rtd.enabler.types.card.itso.ITSOCard;
import com.ixmeto.rtd.enabler.types.card.itso.ITSOCardType;
import com.ixmeto.rtd.enabler.types.itso.DirEntry;
import com.ixmeto.rtd.enabler.types.itso.ITSOShell;

import java.io.Serializable;
import java.util.List;

public class CardInformation implements Serializable {

    private final List<DirEntry> dirEntries;

    /** Reader id of the card */
    private final String readerId;

    /** ITSO Shell Header information */
    private final ITSOShell shellHeader;

    /** Type of Card */
    private final ITSOCardType cardType;

    public CardInformation(final ITSOCard card) {
        // card.getDirFile() must be non-null. The list is stored as getDirEntries returns it, and
        // no copy is made here.
        this.dirEntries = card.getDirFile().getDirEntries();
        this.readerId = card.getReaderId();
        this.shellHeader = card.getShellHeader();
        this.cardType = card.getCardType();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Null fields hash as 0, so an instance with null fields still gets a stable hash.
        result = prime * result + ((this.cardType == null) ? 0 : this.cardType.hashCode());
        result = prime * result + ((this.dirEntries == null) ? 0 : this.dirEntries.hashCode());
        result = prime * result + ((this.readerId == null) ? 0 : this.readerId.hashCode());
        result = prime * result + ((this.shellHeader == null) ? 0 : this.shellHeader.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof CardInformation)) {
            return false;
        }
        CardInformation other = (CardInformation) obj;
        // cardType is compared with != (identity). The other three fields use equals, and a null
        // field matches only another null.
        if (this.cardType != other.cardType) {
            return false;
        }
        if (this.dirEntries == null) {
            if (other.dirEntries != null) {
                return false;
            }
        } else if (!this.dirEntries.equals(other.dirEntries)) {
            return false;
        }
        if (this.readerId == null) {
            if (other.readerId != null) {
                return false;
            }
        } else if (!this.readerId.equals(other.readerId)) {
            return false;
        }
        if (this.shellHeader == null) {
            if (other.shellHeader != null) {
                return false;
            }
        } else if (!this.shellHeader.equals(other.shellHeader)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Builds the text from the getters. The directory entries appear as IPEHeaderList, the
        // same name as their getter.
        return "CardInformation [IPEHeaderList=" + getIPEHeaderList() + ", ReaderId=" + getReaderId()
                + ", ShellHeader=" + getShellHeader()
                + ", CardType=" + getCardType()
                + "]";
    }

    /**
     * @return the cardType
     */
    public ITSOCardType getCardType() {
        return this.cardType;
    }

    /**
     * @return the directory entries
     */
    public List<DirEntry> getIPEHeaderList() {
        // Returns the directory entry list held in dirEntries, not a copy.
        return this.dirEntries;
    }

    /**
     * @return the readerId
     */
    public String getReaderId() {
        return this.readerId;
    }

    /**
     * @return the shellHeader
     */
    public ITSOShell getShellHeader() {
        return this.shellHeader;
    }
}
