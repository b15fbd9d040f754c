/*
 * Adapts an Android TagTechnology to APDUHelper, holding the single tag handle that subclasses
 * reach through getTagTechnology. Connection checks and closing catch any exception and log it, so
 * callers get false or a silent close rather than a thrown failure.
 */
package com.ixmeto.rtd.enabler;

import android.nfc.tech.TagTechnology;

import com.ixmeto.rtd.enabler.common.OtherUtils;
import com.ixmeto.rtd.enabler.types.card.APDUHelper;

import java.util.logging.Logger;

/**
 * Base {@link APDUHelper} that wraps an Android {@link TagTechnology}.
 */
abstract class AbstractTagWrapper<T extends TagTechnology> implements APDUHelper {

    private final T tag;
    private static final Logger logger = Logger.getLogger(AbstractTagWrapper.class.getName());

    public AbstractTagWrapper(final T tag) {
        this.tag = tag;
    }


    /**
     * Returns whether the tag is still connected; a disconnected tag is closed.
     */
    @Override
    public final boolean isConnected() {
        // A tag that reports itself disconnected is closed here, so a connectivity query also
        // releases the tag; an exception from the check yields false without closing.
        try {
            if (this.tag.isConnected()) {
                return true;
            } else {
                close();
                return false;
            }
        } catch (Exception e) {
            logger.warning("Failed call to isConnected");
            logger.warning(OtherUtils.getStackTrace(e));
        }
        return false;
    }

    public final T getTagTechnology() {
        return this.tag;
    }

    @Override
    public final void close() {
        try {
            this.tag.close();
        } catch (Exception e) {
            logger.severe("Failed to close tag");
            logger.severe(OtherUtils.getStackTrace(e));
        }
    }

    /**
     * Does nothing at this level; unlike the other overrides it is not final, so subclasses may
     * replace it.
     */
    @Override
    public void invalidate() {
        //NO-OP
    }

}
