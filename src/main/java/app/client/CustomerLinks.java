package app.client;

import util.ServiceLegPair;

import java.util.Map;

/**
 * Builds request headers and parameter pairs for a given URL.
 */
public interface CustomerLinks {

  Map<String, String> getHeaders(String url);

  ServiceLegPair<String, String> getParamPairs(String url);
}
