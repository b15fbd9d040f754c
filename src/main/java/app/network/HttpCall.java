/*
 * Defines the stages of one HTTP exchange over a connection: write the request headers, stream a
 * body through a sink, flush and finish the request, then read the response headers and open the
 * body as a source. cancel aborts the exchange.
 */
package app.network;

import app.connection.HttpConnection;
import app.http.HttpRequest;
import app.http.HttpResponse;
import app.stream.BodySink;
import app.stream.BodySource;

public interface HttpCall {
    void writeRequestHeaders(HttpRequest request);

    HttpConnection connection();

    BodySink createRequestBody(HttpRequest request, long contentLength);

    void flushRequest();

    void finishRequest();

    HttpResponse.Builder readResponseHeaders(boolean expectContinue);

    long reportedContentLength(HttpResponse response);

    BodySource openResponseBodySource(HttpResponse response);

    void cancel();
}
