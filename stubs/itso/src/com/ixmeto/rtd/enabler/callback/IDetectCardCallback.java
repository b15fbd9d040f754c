/*
 * Stand-in for the ITSO enabler SDK's card detection callback (the tree's copy names the SDK's
 * card core through CardInformation): a detected card, or why detection failed.
 */
package com.ixmeto.rtd.enabler.callback;

import com.ixmeto.rtd.enabler.types.Outcome;
import com.ixmeto.rtd.enabler.types.card.CardInformation;

public interface IDetectCardCallback {

    void onCardDetected(CardInformation cardInformation);

    void onCardDetectionError(Outcome.Code code);
}
