package com.ixmeto.rtd.enabler;

/** How a request gets its supporting data from the download server. */
public enum DownloadMode {
}
