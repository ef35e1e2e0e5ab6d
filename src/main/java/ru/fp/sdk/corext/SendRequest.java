/*
 * Runs one HTTPS exchange as a Kotlin suspend lambda. invokeSuspend connects the supplied
 * connection, checks it with the validator, writes the payload, then maps the response code to a
 * result object. A 200 body is read as JSON, and one of its fields is parsed into a LogLevel
 * wrapped in SuccessResult; codes 500 to 505 give ServerErrorResult and other codes give
 * SharedDefault. Failures go to the ErrorReporter with tags and messages that pickBytes rebuilds
 * at run time. The finally block disconnects the connection on every path.
 */
package ru.fp.sdk.corext;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import logging.ErrorReporter;

/**
 * Holds the captured request inputs; create copies them unchanged into a new instance for each
 * coroutine run.
 */
public final class SendRequest extends t8.i implements kotlin.jvm.functions.Function2 {
    public final String $url;
    public final byte[] $payload;
    /**
     * Supplied already built; invokeSuspend calls connect on it and disconnects it when the run
     * ends, so one instance serves a single run.
     */
    public final HttpsURLConnection $conn;
    /**
     * Read only after a failure: a non-null proxy together with an IOException turns the result
     * into NetworkErrorResult.
     */
    public final Proxy $proxy;
    /**
     * Called with the connection right after connect; a false answer ends the run before any
     * payload is written.
     */
    public final ConnectionValidator $chainValidator;
    public final ErrorReporter $errorListener;

    public SendRequest(String url, byte[] payload, HttpsURLConnection connection, Proxy proxy, ConnectionValidator connectionValidator, ErrorReporter errorReporter, r8.d_2 continuation) {
        super(2, continuation);
        this.$url = url;
        this.$payload = payload;
        this.$conn = connection;
        this.$proxy = proxy;
        this.$chainValidator = connectionValidator;
        this.$errorListener = errorReporter;
    }

    @Override
    public final r8.d_2 create(Object value, r8.d_2 continuation) {
        ConnectionValidator connectionValidator = this.$chainValidator;
        ErrorReporter errorReporter = this.$errorListener;
        return new SendRequest(this.$url, this.$payload, this.$conn, this.$proxy, connectionValidator, errorReporter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance through create and runs its body at once, passing n8.D_2.a as
        // the value.
        return ((SendRequest) create((V9.z_2) scope, (r8.d_2) continuation)).invokeSuspend(n8.D_2.a);
    }

    // Keeps one byte, then skips as many bytes as the next step says, until the data ends.
    private static byte[] pickBytes(byte[] data, List steps) {
        // Example: data {a,b,c,d,e} with steps {2}. The loop keeps a at index 0, moves index to 1
        // and then to 3, and keeps d. Index becomes 4, no steps are left, so it keeps e. The
        // result is {a,d,e}.
        ArrayList picked = new ArrayList<>();
        int index = 0;
        int step = 0;
        while (index < data.length) {
            picked.add(t8.f_2.a(data[index]));
            index++;
            // Once the steps run out, every remaining byte is kept; a step that jumps past the end
            // just ends the loop.
            if (step < steps.size()) {
                index += ((Number) steps.get(step)).intValue();
                step++;
            }
        }
        return o8.o.K1(picked);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Default result; it is kept when a 200 body is null or its field does not become a
        // LogLevel.
        Object outcome = InvalidResponseResult.INSTANCE;
        ru.evtatia.sdk.auth.qrAuth.navigation.i.h();
        z5.a_2.W(result);
        String url = this.$url;
        HttpsURLConnection connection = this.$conn;
        ConnectionValidator connectionValidator = this.$chainValidator;
        ErrorReporter errorReporter = this.$errorListener;
        try {
            // connect must come before the validator so the validator inspects an established
            // connection.
            connection.connect();
            if (!((Boolean) connectionValidator.invoke(connection)).booleanValue()) {
                // Tag and message are built by pickBytes from fixed arrays, and the connection URL
                // is placed between the two message parts.
                String tag = new String(pickBytes(new byte[]{76, 82, -99, 111, 31, 106, 103, 52, 19, 34, 65, 100, 89, 103, -17, -38, 101, 117, 122, 57, 110, 46, 87, 116, 40, -70, -78, -51}, o8.p_2.E0(new Integer[]{t8.f_2.b(2), t8.f_2.b(2), t8.f_2.b(3), t8.f_2.b(2), t8.f_2.b(2), t8.f_2.b(3), t8.f_2.b(2), t8.f_2.b(4)})), S9.a_2.a);
                StringBuilder sb = new StringBuilder();
                sb.append(new String(pickBytes(new byte[]{83, 101, -44, 54, 83, 125, 58, -53, 76, -44, -42, -109, 32, 104, -31, 75, -51, 112, 96, -94, 105, 7, 23, 18, -110, 110, -32, -29, 93, 59, 110, -25, -103, 122, 105, -37, -70, -45, -108, 110, -33, 74, 1, 103, 71, -24, 32, 13, 84, 99, -48, 111, 54, -18, 104, 71, 98, 4, 101, -126, -10, 83, -15, 99, 116, 93, -94, 107, 13, -98, 123, 81, 32, 54, 0, 32, -8, 102, -70, 76, -56, 94, 111, 81, 85, 94, 114, -33, 19, -101, 76, 32, 26, -91, 75, 108}, o8.p_2.E0(new Integer[]{t8.f_2.b(3), t8.f_2.b(3), t8.f_2.b(3), t8.f_2.b(4), t8.f_2.b(2), t8.f_2.b(4), t8.f_2.b(4), t8.f_2.b(3), t8.f_2.b(4), t8.f_2.b(3), t8.f_2.b(2), t8.f_2.b(2), t8.f_2.b(4), t8.f_2.b(3), t8.f_2.b(4), t8.f_2.b(3), t8.f_2.b(4), t8.f_2.b(4), t8.f_2.b(4), t8.f_2.b(3), t8.f_2.b(4), t8.f_2.b(4)})), S9.a_2.a));
                sb.append(connection.getURL());
                sb.append(new String(pickBytes(new byte[]{32, 99, 65, -30, 102, 90, -116, 88, 97, -12, -108, 105, -74, 58, 108, 72, -18, 67, 3, 101, 105, 98, -23, -5, 100, -24, -123}, o8.p_2.E0(new Integer[]{t8.f_2.b(3), t8.f_2.b(3), t8.f_2.b(2), t8.f_2.b(2), t8.f_2.b(4), t8.f_2.b(4), t8.f_2.b(2)})), S9.a_2.a));
                errorReporter.report(tag, sb.toString(), null);
                // Returns early without writing the payload; the finally block still disconnects.
                return DefaultDispatcher.INSTANCE;
            }
            // The payload must be written and flushed before getResponseCode, which waits for the
            // server's reply.
            OutputStream outputStream = connection.getOutputStream();
            byte[] payload = this.$payload;
            if (outputStream != null) {
                try {
                    outputStream.write(payload);
                    outputStream.flush();
                } catch (Throwable th) {
                    // b_2.e receives the write failure before it is rethrown, and receives null
                    // after a successful flush.
                    ru.evtatia.sdk.auth.qrAuth.failure.presentation.b_2.e(outputStream, th);
                    throw th;
                }
                ru.evtatia.sdk.auth.qrAuth.failure.presentation.b_2.e(outputStream, null);
            } else {
                Throwable writeFailure = null;
                try {
                    outputStream.write(payload);
                    outputStream.flush();
                } catch (Throwable th) {
                    writeFailure = th;
                }
                try {
                    outputStream.close();
                } catch (CancellationException e) {
                    throw e;
                } catch (Throwable th) {
                    z5.a_2.t(th);
                }
                if (writeFailure != null) {
                    throw writeFailure;
                }
            }
            // Three bands: exactly 200 is parsed, 500 through 505 count as server errors, and any
            // other code, such as 404 or 506, falls to SharedDefault.
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                Object level;
                try {
                    // A null body returns the default InvalidResponseResult without touching JSON.
                    String body = RequestJsonBuilder2.readResponseBody(connection);
                    if (body == null) {
                        return outcome;
                    }
                    level = new JSONObject(body).getString(new String(pickBytes(new byte[]{108, -8, 81, 104, -125, 101, 31, -76, -118, -61, 118, -100, 96, -36, 32, 101, -27, 81, 11, 108, 19, 47}, o8.p_2.E0(new Integer[]{t8.f_2.b(4), t8.f_2.b(4), t8.f_2.b(4), t8.f_2.b(3), t8.f_2.b(2)})), S9.a_2.a));
                } catch (CancellationException e) {
                    throw e;
                } catch (Throwable th) {
                    level = z5.a_2.t(th);
                }
                // When n8.o.b yields a throwable, it is reported along with that throwable, and
                // the run still goes on to the checks below.
                Throwable failure = n8.o.b(level);
                if (failure != null) {
                    errorReporter.report(new String(pickBytes(new byte[]{76, 93, -83, -31, 111, 27, -107, 3, -83, 103, 12, -120, 34, 65, 15, 80, 103, -54, -82, 101, -87, -87, -57, 110, 6, 46, 12, 116, -122, -42}, o8.p_2.E0(new Integer[]{t8.f_2.b(3), t8.f_2.b(4), t8.f_2.b(3), t8.f_2.b(2), t8.f_2.b(2), t8.f_2.b(3), t8.f_2.b(3), t8.f_2.b(2)})), S9.a_2.a), new String(pickBytes(new byte[]{102, -105, -39, 97, -100, 22, 32, 105, 84, -95, 49, 20, 108, -42, -43, -44, 101, 24, 12, 123, 100, -67, 56, 32, -128, 27, 81, 116, -79, -92, 113, -126, 111, 57, 89, -26, -28, 32, 54, -31, -31, 114, 100, -91, 108, 101, 123, -83, -123, 97, 29, -1, 17, 100, -126, 113, 32, -100, 57, -19, 30, 114, -84, 104, 101, 119, -52, 115, 23, -10, 112, 82, -31, 63, -101, 111, -112, 94, -98, 110, 57, 109, 115, -62, -118, 101, -121, -44, -119, 32, -3, 63, -76, 102, -32, 95, 114, -64, -26, 10, 59, 111, 71, -85, -44, -66, 109, -105, -70, 119, -68, 32, 9, 56, -63, -53, 115, -68, 81, 68, -31, 101, 16, -36, -88, -119, 114, 70, -17, -110, 118, -73, -14, 125, 101, -18, -18, 114, 53, 91}, o8.p_2.E0(new Integer[]{t8.f_2.b(2), t8.f_2.b(3), t8.f_2.b(4), t8.f_2.b(3), t8.f_2.b(3), t8.f_2.b(2), t8.f_2.b(3), t8.f_2.b(4), t8.f_2.b(4), t8.f_2.b(3), t8.f_2.b(3), t8.f_2.b(3), t8.f_2.b(3), t8.f_2.b(2), t8.f_2.b(4), t8.f_2.b(2), t8.f_2.b(2), t8.f_2.b(2), t8.f_2.b(4), t8.f_2.b(3), t8.f_2.b(2), t8.f_2.b(2), t8.f_2.b(3), t8.f_2.b(3), t8.f_2.b(2), t8.f_2.b(4), t8.f_2.b(4), t8.f_2.b(4), t8.f_2.b(4), t8.f_2.b(4), t8.f_2.b(4), t8.f_2.b(3), t8.f_2.b(3), t8.f_2.b(2), t8.f_2.b(2)})), S9.a_2.a), failure);
                }
                // Only a value that passes the n8.o.c check and parses to a LogLevel replaces the
                // default; parseLevel returning null keeps InvalidResponseResult.
                Object value = n8.o.c(level) ? null : level;
                if (value != null) {
                    LogLevel logLevel = AccessibilityJsonCodec.parseLevel((String) value);
                    if (logLevel != null) {
                        outcome = new SuccessResult(logLevel);
                    }
                }
            } else if (500 <= responseCode && responseCode < 506) {
                // Both non-200 branches log the error response before choosing their result.
                AccessibilityJsonCodec.logErrorResponse(connection);
                outcome = ServerErrorResult.INSTANCE;
            } else {
                AccessibilityJsonCodec.logErrorResponse(connection);
                outcome = SharedDefault.INSTANCE;
            }
            return outcome;
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable th) {
            Proxy proxy = this.$proxy;
            // Only an IOException with a proxy set yields NetworkErrorResult, carrying the URL,
            // proxy and exception. Any other failure, or a failure with no proxy, is reported
            // without its throwable and gives SharedMarker.
            if (proxy != null && (th instanceof IOException)) {
                String tag = new String(pickBytes(new byte[]{76, 78, 6, 113, 111, 118, 45, 52, 103, -48, -22, -27, -50, 65, 15, -93, -3, 103, -53, 16, 101, 47, 35, 110, 111, -55, 125, 80, 116, 69, 122}, o8.p_2.E0(new Integer[]{t8.f_2.b(3), t8.f_2.b(3), t8.f_2.b(4), t8.f_2.b(3), t8.f_2.b(2), t8.f_2.b(2), t8.f_2.b(4), t8.f_2.b(2)})), S9.a_2.a);
                StringBuilder sb = new StringBuilder();
                sb.append(new String(pickBytes(new byte[]{70, -25, 8, -84, 60, 97, 111, -50, -100, -9, 105, -99, 57, -121, -53, 108, 78, -43, 101, 127, 96, -15, 100, 48, 21, 109, 32, -2, -74, 91, -3, 116, 14, 6, -100, 111, -54, 39, -105, 32, -30, 70, 99, -52, -78, 108, -41, 111, 70, 50, 110, 77, -55, -114, 110, 23, -123, 23, 101, 13, -34, 99, -102, -52, 116, 69, -39, 127, 32, -36, -44, 56, 116, 117, 92, 111, -7, 61, 66, -98, 32, 43, 53, 59}, o8.p_2.E0(new Integer[]{t8.f_2.b(4), t8.f_2.b(4), t8.f_2.b(4), t8.f_2.b(2), t8.f_2.b(3), t8.f_2.b(3), t8.f_2.b(4), t8.f_2.b(3), t8.f_2.b(3), t8.f_2.b(2), t8.f_2.b(4), t8.f_2.b(2), t8.f_2.b(3), t8.f_2.b(3), t8.f_2.b(2), t8.f_2.b(2), t8.f_2.b(3), t8.f_2.b(3), t8.f_2.b(2), t8.f_2.b(4), t8.f_2.b(3)})), S9.a_2.a));
                sb.append(connection.getURL());
                errorReporter.report(tag, sb.toString(), th);
                return new NetworkErrorResult(url, proxy, (IOException) th);
            }
            errorReporter.report(new String(pickBytes(new byte[]{76, -115, -97, 48, 40, 111, 57, 42, 103, -22, 43, 102, 65, -53, -72, 103, -82, 114, 101, -24, -44, 110, 67, -51, 116, 52, -56, 49, 88}, o8.p_2.E0(new Integer[]{t8.f_2.b(4), t8.f_2.b(2), t8.f_2.b(3), t8.f_2.b(2), t8.f_2.b(2), t8.f_2.b(2), t8.f_2.b(2), t8.f_2.b(4)})), S9.a_2.a), new String(pickBytes(new byte[]{102, -21, 83, 97, 47, 55, 105, 104, -20, 108, -3, -31, -120, 90, 101, 95, -60, 63, 100, 37, -124, 34, -100, 32, -117, -30, -71, -114, 116, -13, -12, 111, 99, 51, -124, 32, 35, 79, -14, -62, 115, 123, 29, -48, 96, 101, 81, -27, 75, 110, 83, 81, 100, -118, -116, -22, 32, -102, -58, -20, -48, 108, -120, 38, -10, 15, 111, -45, 36, -109, -99, 103, 120, -83, 84, -72, 32, -37, -24, 100, 106, 44, -53, 97, 90, 99, 116, -9, -70, 97, 79, 48, 32, 61, 127, 111, 70, -2, -1, 56, 118, -92, -80, -34, 101, -101, 21, -122, -96, 114, -120, 52, 117, 63, 32, -28, 26, -77, 73, -42, 36, 78, -117, 29, 97, -70, 69, -36, -123, -113, -107, 84, 63, -54, -92}, o8.p_2.E0(new Integer[]{t8.f_2.b(2), t8.f_2.b(2), t8.f_2.b(2), t8.f_2.b(4), t8.f_2.b(3), t8.f_2.b(4), t8.f_2.b(4), t8.f_2.b(2), t8.f_2.b(3), t8.f_2.b(4), t8.f_2.b(4), t8.f_2.b(3), t8.f_2.b(2), t8.f_2.b(3), t8.f_2.b(4), t8.f_2.b(4), t8.f_2.b(4), t8.f_2.b(4), t8.f_2.b(2), t8.f_2.b(3), t8.f_2.b(2), t8.f_2.b(2), t8.f_2.b(2), t8.f_2.b(2), t8.f_2.b(4), t8.f_2.b(3), t8.f_2.b(4), t8.f_2.b(4), t8.f_2.b(3), t8.f_2.b(2), t8.f_2.b(4), t8.f_2.b(4), t8.f_2.b(3)})), S9.a_2.a), null);
            return SharedMarker.INSTANCE;
        } finally {
            // Runs after every return and throw, including the early validator return, so
            // disconnectQuietly is called once per run.
            RequestJsonBuilder2.disconnectQuietly(connection);
        }
    }
}
