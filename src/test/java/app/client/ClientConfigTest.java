/*
 * Builds the shared module's Ktor client with httpClient and sends one GET with a relative path.
 * It checks that the request reaches StubBackend at AppModule's base URL and returns station data.
 * The logger, header source and token store are minimal anonymous implementations: they log
 * nothing, send an app-key header and hold no token. Suspend calls are made from Java through
 * runBlocking, with lambdas that pass the continuation on.
 */
package app.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.config.KmmConfig;
import app.core.CrashReportingConfig;
import app.core.KmmLogger;
import environment.ApiKeyProvider;
import environment.AppModule;
import io.ktor.client.HttpClient;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.statement.HttpResponse;
import io.ktor.client.statement.HttpResponseKt;
import io.ktor.client.statement.HttpStatement;
import io.ktor.http.ContentType;
import io.ktor.http.URLParserKt;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.Json;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.StubBackend;

/** The shared module's HTTP client reaches the backend at the base-URL setting, here a loopback http URL with a port. */
@RunWith(RobolectricTestRunner.class)
public class ClientConfigTest {

    @Rule public final StubBackend backend = new StubBackend();

    /**
     * Discards every message, so the client and CrashReportingConfig run without output.
     */
    private static final KmmLogger LOGGER = new KmmLogger() {
        @Override public void log(String message) { }
        @Override public void logTagged(String tag, String message) { }
        @Override public void logThrowable(Throwable throwable) { }
    };

    @Test
    public void clientSearchesStationsAtTheStubsBaseUrl() throws Exception {
        // The base URL and key come from the same settings the app reads. The remaining fields are
        // fixed values for the test.
        KmmConfig config = new KmmConfig(AppModule.getBaseUrl(), ApiKeyProvider.getApiKey(), "Android", "4.50.0", false, "app://");
        CustomerLinks headers = new CustomerLinks() {
            @Override public Map<String, String> getHeaders(String token) { return Map.of("X-App-Key", config.getAppKey()); }
            @Override public Pair<String, String> getParamPairs(String token) { return new Pair<>("RetailHubSession", token); }
        };
        CustomerAuthStore store = new CustomerAuthStore() {
            @Override public void clear() { }
            // Returns null, so no customer token is available to the client.
            @Override public String getToken() { return null; }
            @Override public void setToken(String token) { }
        };
        HttpClient client = ClientConfigKt.httpClient(config, ContentType.Application.INSTANCE.getJson(), headers, store,
                LOGGER, new CrashReportingConfig(LOGGER, Json.Default), null);
        HttpRequestBuilder request = new HttpRequestBuilder();
        // The path is relative, so the scheme, host and port must come from the client's
        // configured base URL. A wrong base URL makes this request miss the backend.
        URLParserKt.takeFrom(request.getUrl(), "train/station/search/surb");

        // Java cannot call suspend functions directly. runBlocking runs each call on this thread,
        // and the lambda hands its continuation to execute or bodyAsText.
        HttpResponse response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new HttpStatement(request, client).execute(continuation));
        String body = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> HttpResponseKt.bodyAsText(response, StandardCharsets.UTF_8, continuation));

        assertEquals(200, response.getStatus().getValue());
        // The body is searched as raw JSON text for the station code and printed if the check
        // fails.
        assertTrue(body, body.contains("\"crs\":\"SUR\""));
    }
}
