/*
 * Supplies seven fixed InfoMessage samples to the Compose preview tooling, which renders one
 * preview for each value in the returned sequence.
 */
package app.dialog2;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class HeaderItemsProvider implements PreviewParameterProvider<InfoMessage> {
    @Override
    public Sequence<InfoMessage> getValues() {
        // Each call builds a new sequence. The samples vary the two leading flags, the optional
        // second text (null or "SubText") and the last flag.
        return SequencesKt.sequenceOf(new InfoMessage[]{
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
