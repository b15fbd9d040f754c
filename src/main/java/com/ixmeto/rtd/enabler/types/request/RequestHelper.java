/*
 * Builds request IDs from the configured device ID, an underscore, then the current time in
 * milliseconds.
 */
package com.ixmeto.rtd.enabler.types.request;

import com.ixmeto.rtd.enabler.ConfigManager;

public class RequestHelper
{
  public static String generateRequestId()
  {
    return ConfigManager.getInstance().getDeviceId() + "_" + Long.toString(System.currentTimeMillis());
  }
}
