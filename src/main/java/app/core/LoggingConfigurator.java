package app.core;

import logging.DebugLogSink;
import logging.LogLevel2;
import app.log.Logger2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LoggingConfigurator {

    public static final void configureLogging(boolean isDebug) {
        Logger2.LoggerBuilder builder = Logger2.Companion;
        builder.setTag("KmmCommon");
        builder.setMinLevel(isDebug ? LogLevel2.Verbose : LogLevel2.Warn);
        List sinks = CollectionsKt.mutableListOf();
        if (isDebug) {
            sinks.add(DebugLogSink.create());
        }
        builder.setLogSinks(CollectionsKt.toList(sinks));
    }
}
