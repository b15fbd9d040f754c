/*
 * Sets up the global Kermit Logger once: tag "KmmCommon", minimum severity Verbose in debug or
 * Warn otherwise.
 */
package app.core;

import co.touchlab.kermit.DefaultFormatter;
import co.touchlab.kermit.Logger;
import co.touchlab.kermit.PlatformLogWriterKt;
import co.touchlab.kermit.Severity;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LoggingConfigurator {

    public static final void configureLogging(boolean isDebug) {
        Logger.Companion builder = Logger.Companion;
        builder.setTag("KmmCommon");
        builder.setMinSeverity(isDebug ? Severity.Verbose : Severity.Warn);
        // Only debug builds get the platform log writer; otherwise the list stays empty and no
        // writer receives output at all.
        List sinks = CollectionsKt.mutableListOf();
        if (isDebug) {
            sinks.add(PlatformLogWriterKt.platformLogWriter(DefaultFormatter.INSTANCE));
        }
        builder.setLogWriters(CollectionsKt.toList(sinks));
    }
}
