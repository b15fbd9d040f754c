/*
 * Given a URL, supplies a header map and one string pair.
 */
package app.client;

import kotlin.Pair;

import java.util.Map;

public interface CustomerLinks {

  Map<String, String> getHeaders(String url);

  Pair<String, String> getParamPairs(String url);
}
