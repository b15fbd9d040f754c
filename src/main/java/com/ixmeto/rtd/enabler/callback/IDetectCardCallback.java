/*
 * Receives card events: a card detected or removed, with its information, or a detection failure
 * as an outcome code.
 */
package com.ixmeto.rtd.enabler.callback;

import com.ixmeto.rtd.enabler.types.Outcome;
import com.ixmeto.rtd.enabler.types.card.CardInformation;

public interface IDetectCardCallback {

    void onCardDetected(CardInformation cardInformation);
    void onCardDetectionError(Outcome.Code code);
    void onCardRemoved(CardInformation cardInformation);
}
