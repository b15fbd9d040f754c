package com.ixmeto.rtd.enabler;

/** The Android platform the configuration is made on. */
final class AndroidPlatformProvider {
}
