package parser;

import entertainment.ui.EntertainmentFragment;

/**
 * Fills the TV tab's fragment with what its module and the app provide.
 */
public interface ParserConsumer {
    void accept(EntertainmentFragment fragment);
}
