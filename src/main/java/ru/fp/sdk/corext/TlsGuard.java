/*
 * Hardens the SDK's HTTPS connections using settings read lazily from a shared client
 * configuration. verifyPins accepts a connection when no pins are configured or a server key
 * matches a pin, and otherwise asks an optional handler. applyTrustManager either hands the
 * connection to that same handler or installs a socket factory built from the configured trust
 * manager. reportProxyFailure tells the configured proxy selector about a failed route, and if
 * that call itself fails it logs and launches an error event. Log texts and the protocol name are
 * rebuilt at run time from byte arrays paired with step lists.
 */
package ru.fp.sdk.corext;

import android.os.Build;
import android.util.Base64;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import collections.ByteStrings;
import collections.Lists;
import decoding.ByteCollector;
import logging.LoggerHolder;
import spay.payment.BnplPaymentCoroutine;
import results.ResultFactory;
import ru.fp.sdk.corext.global.ErrorInfo;
import runtime.Failure2;
import runtime.LazyValue;
import runtime.ResultUtils;
import runtime.Unit;
import text.CharsetHolder;

/**
 * Модуль защиты TLS-соединения.
 *
 * Выполняет три задачи:
 *  1. Pinning — сверка публичных ключей сертификатов сервера со списком закреплённых.
 *  2. TrustManager — применение X.509 менеджера доверия из конфигурации.
 *  3. Proxy — уведомление селектора прокси о неудачном соединении.
 *
 * Строки для логов и имя протокола хранятся в виде байтов: символ берётся,
 * после чего пропускается число байтов из списка шагов.
 */
public final class TlsGuard {
    /**
     * Lazily yields a ClientConfig whose cardsState supplies the CardsState that all three public
     * methods read: proxySelector, pinnedKeys and trustManager. Each call re-reads the value, so
     * the methods see whatever CardsState the lazy value holds at that moment.
     */
    public final LazyValue config;

    /**
     * Lazily yields a StateHolder2 whose state is a SubscriptionScope or null. verifyPins and
     * applyTrustManager both use it: a non-null scope takes over trust setup and can accept
     * connections that match no pin.
     */
    public final LazyValue pinner;

    /**
     * Lazily yields the FlowHolder whose coroutine scope reportProxyFailure uses to launch its
     * error event.
     */
    public final LazyValue reporter;

    /**
     * Resolved only inside applyTrustManager, so no SecureRandom is obtained until a trust manager
     * is actually installed.
     */
    public final LazyValue secureRandom;

    /**
     * Stores the three injected lazy values without resolving them, so building a TlsGuard does
     * not force the configuration, handler state or reporter into existence.
     */
    public TlsGuard(LazyValue config, LazyValue pinner, LazyValue reporter) {
        this.config = config;
        this.pinner = pinner;
        this.reporter = reporter;
        this.secureRandom = ru.evtatia.sdk.kassa.payments.api.a_2.I(SecureRandomFactory.INSTANCE);
    }

    // Сообщает селектору прокси о неудачном подключении. Если это само завершилось
    // ошибкой, пишет в лог и отправляет событие об ошибке.
    public final void reportProxyFailure(String targetUrl, Proxy proxy, IOException cause) {
        // Both lazy values are resolved on every call. A null selector means no proxy selector is
        // configured, and the method then does nothing at all.
        ProxySelector selector = ((CardsState) ((ClientConfig) this.config.getValue()).cardsState.getValue()).proxySelector;
        if (selector != null) {
            Object result;
            try {
                // URI.create throws on a malformed URL, and ProxySelector.connectFailed throws
                // IllegalArgumentException if any argument is null. For example, Proxy.NO_PROXY
                // has a null address. Both cases land in the Throwable catch below and are
                // reported, not propagated.
                selector.connectFailed(URI.create(targetUrl), proxy.address(), cause);
                result = Unit.INSTANCE;
            } catch (CancellationException e) {
                // Cancellation is rethrown so that a cancelled coroutine or task is not logged and
                // reported as a proxy error.
                throw e;
            } catch (Throwable e) {
                // Any other failure becomes a failure result object, so the check below can treat
                // success (Unit) and failure uniformly through exceptionOrNull.
                result = ResultFactory.createFailure(e);
            }
            if (ResultUtils.exceptionOrNull(result) != null) {
                LoggerHolder logger = Log2.loggerHolder;
                byte[] rawData = {67, -48, -52, -48, -96, 111, -68, 24, -108, 110, 72, -81, 94, -71, 110, -15, -8, 101,
                        -87, 66, 16, -59, 99, -11, 42, -41, 116, 64, 19, 105, -125, 125, 27, 111, -123, -26, -16, 36,
                        110, -54, -64, -35, 72, 73, -77, -57, 101, -89, 68, -107, -57, 108, -88, -18, 112, -93, -100,
                        101, 115, 104, 114, 60, -102};
                // Each array is read by the same pattern: take the byte at the current index, move
                // to the index returned by ByteCollector.collect, then add the next step while
                // steps remain, until the index passes the loop bound.
                List tagSteps = Lists.listOf(new Integer[]{4, 3, 4, 2, 4, 3, 2, 3, 4, 3, 3, 4, 2, 2, 2, 2});
                ArrayList tagChars = new ArrayList<>();
                int msgIndex = 0;
                int tagIndex = 0;
                int tagStep = 0;
                while (tagIndex < 63) {
                    tagIndex = ByteCollector.collect(rawData[tagIndex], tagChars, tagIndex, 1);
                    if (tagStep < tagSteps.size()) {
                        tagIndex += ((Number) tagSteps.get(tagStep)).intValue();
                        tagStep++;
                    }
                }
                // The collected bytes are decoded with CharsetHolder.DEFAULT. The tag and message
                // below are built the same way from their own array and step list.
                String tag = new String(ByteStrings.toByteArray(tagChars), CharsetHolder.DEFAULT);
                byte[] verbose = {102, -27, 108, 97, -114, -86, 105, -13, -103, 125, 108, -65, 24, 5, 127, 101, 46, 78,
                        2, 100, -84, 89, 72, 32, 38, -124, -79, 116, 23, -119, 36, 40, 111, 72, -10, 0, -24, 32, -2,
                        -121, 77, 103, 25, 18, 124, -113, 101, -43, -80, -96, 116, 94, -44, 8, -101, 32, 69, -61, 65,
                        -53, 112, -42, -37, 114, 96, 14, 118, 111, 47, -127, 120, 117, -50, 121, 80, 118, 32, -50, -8,
                        99, -87, -95, 111, 57, 76, 110, 8, 116, 110, -117, -61, -82, 63, 101, 27, -57, 83, 99, -45, 95,
                        98, -105, 116, -21, 72, 21, -26, 105, 109, -68, 111, 42, -69, 110, 2, 90, -125, -91, 32, 45, 88,
                        101, -116, -95, -126, -96, 114, -62, 56, -69, 9, 114, -114, 63, -11, 111, 126, -113, 114, 98,
                        -94, -108, 6};
                List msgSteps = Lists.listOf(new Integer[]{2, 2, 3, 4, 3, 3, 3, 4, 4, 3, 4, 3, 4, 4, 2, 3, 2, 2, 2, 2,
                        2, 2, 2, 4, 3, 4, 4, 2, 2, 4, 2, 4, 4, 3, 2, 4});
                ArrayList msgChars = new ArrayList<>();
                int msgStep = 0;
                while (msgIndex < 143) {
                    msgIndex = ByteCollector.collect(verbose[msgIndex], msgChars, msgIndex, 1);
                    if (msgStep < msgSteps.size()) {
                        msgIndex += ((Number) msgSteps.get(msgStep)).intValue();
                        msgStep++;
                    }
                }
                // The exception argument is null, so the original IOException and the
                // connectFailed error are not attached to the log entry.
                Log2.logException(12, tag, new String(ByteStrings.toByteArray(msgChars), CharsetHolder.DEFAULT), null);
                // The error event is launched asynchronously on the reporter's scope, and this
                // method returns without waiting for it.
                FlowHolder holder = (FlowHolder) this.reporter.getValue();
                ErrorInfo error = new ErrorInfo(0);
                holder.scope.launch(new BnplPaymentCoroutine(holder, error, null, 29));
            }
        }
    }

    // Проверяет публичные ключи сертификатов сервера по списку закреплённых (в Base64).
    //
    // Возвращает:
    //   true  — список пуст, ключ совпал или обработчик разрешает соединение без совпадения
    //   false — ни один ключ не совпал и обработчик не разрешает соединение
    public final boolean verifyPins(HttpsURLConnection connection) {
        try {
            // Everything from here to the outer catch decides acceptance. Any exception thrown
            // along the way, including from getServerCertificates on an unestablished session,
            // leaves through sneakyThrow instead of returning false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) {
                // The pin set holds Base64 strings compared by exact equality with the encodings
                // produced below. Duplicates in the configuration therefore make no difference.
                Set pins = ((CardsState) ((ClientConfig) this.config.getValue()).cardsState.getValue()).pinnedKeys;

                // Пиннинг отключён — считаем соединение валидным
                if (pins.isEmpty()) {
                    return true;
                }

                // Certificates are checked in the order the connection returns them, and the first
                // match accepts the connection. For example, with a chain [leaf, intermediate]
                // where only the intermediate key is pinned, the leaf misses and the intermediate
                // then matches.
                for (Certificate cert : connection.getServerCertificates()) {
                    Object encoded;
                    try {
                        // The full encoded public key is Base64-encoded, not a digest of it. Flag
                        // 2 is Base64.NO_WRAP, so there are no line breaks and the string can
                        // equal a pin stored on one line.
                        encoded = Base64.encodeToString(cert.getPublicKey().getEncoded(), 2);
                    } catch (CancellationException e) {
                        throw e;
                    } catch (Throwable e) {
                        encoded = ResultFactory.createFailure(e);
                    }
                    // A failed encoding is turned into null so that the check below can stop the
                    // scan.
                    if (encoded instanceof Failure2) {
                        encoded = null;
                    }

                    // Ключ не удалось получить — прекращаем перебор
                    String hashBase64 = (String) encoded;
                    // Breaking here skips every later certificate, even one that might match.
                    // Control then falls through to the handler decision as if nothing had
                    // matched.
                    if (hashBase64 == null) {
                        break;
                    }

                    // Совпадение с разрешённым списком найдено — проверка пройдена
                    if (pins.contains(hashBase64)) {
                        // Match path: builds a log tag, then a message made of a decoded prefix,
                        // the connection URL and a decoded suffix, logs it and accepts the
                        // connection.
                        LoggerHolder logger = Log2.loggerHolder;
                        byte[] tagBytes = {67, -37, 13, -20, -30, 111, -37, -25, 110, -88, -89, 110, 105, -42, 101, 101,
                                6, -124, 99, -112, 121, 107, 116, -108, -114, 63, 17, 105, -117, 42, 33, -49, 111, 83,
                                -99, -126, 110, 39, -32, -100, 37, 72, 113, 35, 65, 101, 100, -85, -111, 108, 113,
                                -120, 112, 34, 61, 111, 102, 101, -96, 80, -83, 114, 33, -14, -45, 60};
                        List tagSteps = Lists.listOf(new Integer[]{4, 2, 2, 2, 3, 3, 4, 4, 3, 4, 3, 3, 2, 4, 3, 4});
                        ArrayList tagChars = new ArrayList<>();
                        int tagIndex = 0;
                        int tagStep = 0;
                        while (tagIndex < 66) {
                            tagIndex = ByteCollector.collect(tagBytes[tagIndex], tagChars, tagIndex, 1);
                            if (tagStep < tagSteps.size()) {
                                tagIndex += ((Number) tagSteps.get(tagStep)).intValue();
                                tagStep++;
                            }
                        }
                        String tag = new String(ByteStrings.toByteArray(tagChars), CharsetHolder.DEFAULT);
                        StringBuilder builder = new StringBuilder();
                        byte[] prefixBytes = {83, -48, 30, 83, -80, -119, 91, 50, 76, -7, 120, -112, 32, 100, 52, 112,
                                4, 28, 75, 105, -127, -55, 110, 72, -18, -40, -14, 110, 95, -23, 105, -34, 77, 110, -91,
                                -80, 58, 50, 103, 66, -23, -53, -80, 32, -50, 93, 99, 70, -64, -17, 67, 104, -127, -11,
                                -119, 51, 101, 15, 75, 33, 99, -88, -72, -17, 107, -86, 55, 32, 107, 3, -15, -99, 102,
                                99, -123, 111, -96, 64, -102, 114, -12, -110, 121, 32, 112, -19};
                        List prefixSteps = Lists.listOf(new Integer[]{2, 4, 3, 2, 3, 2, 4, 2, 2, 4, 4, 2, 4, 4, 3, 3,
                                2, 4, 2, 3, 3, 2});
                        ArrayList prefixChars = new ArrayList<>();
                        int prefixIndex = 0;
                        int prefixStep = 0;
                        while (prefixIndex < 86) {
                            prefixIndex = ByteCollector.collect(prefixBytes[prefixIndex], prefixChars, prefixIndex, 1);
                            if (prefixStep < prefixSteps.size()) {
                                prefixIndex += ((Number) prefixSteps.get(prefixStep)).intValue();
                                prefixStep++;
                            }
                        }
                        // getURL is appended between the two decoded parts, so the logged text
                        // names the endpoint that passed the check.
                        StringBuilder message = builder
                                .append(new String(ByteStrings.toByteArray(prefixChars), CharsetHolder.DEFAULT))
                                .append(connection.getURL());
                        byte[] suffixBytes = {32, 23, -19, -76, -45, 115, -85, 82, 117, 77, 65, 43, -128, 99, -113,
                                -112, -25, -28, 99, 45, -4, -88, 101, -112, 116, -17, 101, 126, -61, -57, 126, 100, -32,
                                -40, -40, 101, 116, -17, 100, 36, 71};
                        List suffixSteps = Lists.listOf(new Integer[]{4, 2, 4, 4, 3, 3, 4, 3, 2, 2});
                        ArrayList suffixChars = new ArrayList<>();
                        int suffixStep = 0;
                        int suffixIndex = 0;
                        while (suffixIndex < 41) {
                            suffixIndex = ByteCollector.collect(suffixBytes[suffixIndex], suffixChars, suffixIndex, 1);
                            if (suffixStep < suffixSteps.size()) {
                                suffixIndex += ((Number) suffixSteps.get(suffixStep)).intValue();
                                suffixStep++;
                            }
                        }
                        Log2.logMessage(tag, message
                                .append(new String(ByteStrings.toByteArray(suffixChars), CharsetHolder.DEFAULT))
                                .toString(), false);
                        // Returning here ends the scan at the first match, so later certificates
                        // are never encoded.
                        return true;
                    }
                }

                // Совпадений нет — решение за обработчиком, если он задан
                SubscriptionScope holder1 = (SubscriptionScope) ((StateHolder2) this.pinner.getValue()).state.getValue();
                if (holder1 == null || !holder1.handler.isEnabled()) {
                    return false;
                }
                // Override path: the connection is accepted despite no pin matching, and the event
                // is logged through logException with the URL between a decoded prefix and suffix.
                LoggerHolder logger = Log2.loggerHolder;
                byte[] tagBytes = {67, 7, -74, -73, -70, 111, 106, -7, -66, 97, 110, -7, 44, 110, 44, 48, 78, 36, 101,
                        -36, -6, 99, 78, -98, 56, 116, 67, 64, -40, 105, -110, -128, 39, 111, 9, -83, 110, 16, -84, 72,
                        52, 87, 101, 0, 19, 108, -34, -103, 24, 112, -118, 1, -92, -117, 101, -88, -35, 82, 114, 68,
                        -122, -72};
                List tagSteps = Lists.listOf(new Integer[]{4, 4, 2, 4, 2, 3, 3, 3, 2, 2, 2, 2, 3, 4, 3, 3});
                ArrayList tagChars = new ArrayList<>();
                int tagIndex = 0;
                int tagStep = 0;
                while (tagIndex < 62) {
                    tagIndex = ByteCollector.collect(tagBytes[tagIndex], tagChars, tagIndex, 1);
                    if (tagStep < tagSteps.size()) {
                        tagIndex += ((Number) tagSteps.get(tagStep)).intValue();
                        tagStep++;
                    }
                }
                String tag = new String(ByteStrings.toByteArray(tagChars), CharsetHolder.DEFAULT);
                StringBuilder builder = new StringBuilder();
                byte[] prefixBytes = {83, 57, 118, 83, -112, -64, 76, 16, -118, 38, 32, -85, -25, -38, -114, 112, 124,
                        -61, -42, -105, 105, -114, 64, -47, 62, 110, -37, -85, 80, -81, 110, 3, 114, 25, -9, 105, 98,
                        110, 119, 125, 110, 107, 79, 18, 103, -26, 63, 93, 32, 61, 56, -51, 120, 99, 117, 87, -127, 104,
                        -77, -48, 101, 3, 32, 99, -6, 17, 107, 16, -106, -123, 32, 56, -113, 102, -65, -7, 111, -99,
                        -50, 43, 114, -30, 115, 32, -25, -66, 126};
                List prefixSteps = Lists.listOf(new Integer[]{2, 2, 3, 4, 4, 4, 4, 4, 4, 3, 3, 4, 3, 2, 2, 2, 3, 2, 2,
                        3, 2, 3});
                ArrayList prefixChars = new ArrayList<>();
                int prefixIndex = 0;
                int prefixStep = 0;
                while (prefixIndex < 87) {
                    prefixIndex = ByteCollector.collect(prefixBytes[prefixIndex], prefixChars, prefixIndex, 1);
                    if (prefixStep < prefixSteps.size()) {
                        prefixIndex += ((Number) prefixSteps.get(prefixStep)).intValue();
                        prefixStep++;
                    }
                }
                StringBuilder message = builder
                        .append(new String(ByteStrings.toByteArray(prefixChars), CharsetHolder.DEFAULT))
                        .append(connection.getURL());
                byte[] suffixBytes = {32, -21, 42, 102, 39, 64, 97, 68, -11, 105, -56, -84, -54, 52, 108, -81, 74, 101,
                        -85, -88, 100, -125, -59, 44, -41, 10, -124, 86, 32, -44, 91, 99, 64, 98, -56, 125, 68, 63, 117,
                        114, -126, -3, 116, 65, 123, 32, -106, 114, -48, -115, 112, 40, -83, -37, 101, -101, -29, 105,
                        117, 114, -21, -74, 96, 97, 109, 84, 66, 105, -119, 41, 58, 116, 96, -37, 3, 51, 116, -63, -112,
                        -116, 101, -23, 67, -38, 60, 100, 0, -12, 19, 17, 32, -80, -99, 105, -127, -22, 46, 52, 110, 14,
                        -83, 32, 44, 60, 28, 119, 68, 53, 16, -22, 35, 69, 66, 85, 71, 32, 109, 111, 100, 101};
                List suffixSteps = Lists.listOf(new Integer[]{2, 2, 2, 4, 2, 2, 2, 4, 4, 4, 3, 2, 4, 3, 4, 4, 2, 3, 4,
                        3, 4, 4, 2, 4, 2, 4, 4});
                ArrayList suffixChars = new ArrayList<>();
                int suffixStep = 0;
                int suffixIndex = 0;
                while (suffixIndex < 120) {
                    suffixIndex = ByteCollector.collect(suffixBytes[suffixIndex], suffixChars, suffixIndex, 1);
                    if (suffixStep < suffixSteps.size()) {
                        suffixIndex += ((Number) suffixSteps.get(suffixStep)).intValue();
                        suffixStep++;
                    }
                }
                Log2.logException(12, tag, message
                        .append(new String(ByteStrings.toByteArray(suffixChars), CharsetHolder.DEFAULT))
                        .toString(), null);
                // This returns true even though no pin matched. Acceptance here depends solely on
                // the handler being enabled.
                return true;
            }

            // Неподдерживаемая версия Android — проверка не выполняется, соединение считается валидным
            LoggerHolder logger = Log2.loggerHolder;
            byte[] tagBytes = {67, 78, 64, -110, 111, 33, 126, 59, 110, 6, 37, 53, -39, 110, -92, 85, 15, 101, -71, 56,
                    122, 105, 99, -27, -18, 113, 0, 116, -37, 31, -51, 34, 105, -102, -17, 111, 53, 65, -29, -17, 110,
                    -33, -18, 72, 110, 84, 101, -36, -43, 76, 108, -23, 0, -95, 114, 112, 102, -74, 101, 125, 77, 114,
                    -87, -128, 127};
            List tagSteps = Lists.listOf(new Integer[]{3, 3, 4, 3, 4, 4, 4, 2, 4, 2, 2, 3, 4, 2, 2, 3});
            ArrayList tagChars = new ArrayList<>();
            int tagIndex = 0;
            int tagStep = 0;
            while (tagIndex < 65) {
                tagIndex = ByteCollector.collect(tagBytes[tagIndex], tagChars, tagIndex, 1);
                if (tagStep < tagSteps.size()) {
                    tagIndex += ((Number) tagSteps.get(tagStep)).intValue();
                    tagStep++;
                }
            }
            String tag = new String(ByteStrings.toByteArray(tagChars), CharsetHolder.DEFAULT);
            byte[] msgBytes = {83, 18, 122, -36, -115, 83, 77, 89, 76, -126, 116, -35, 32, 99, 114, -123, 112, 86, 110,
                    -42, 26, 105, 93, -67, 110, 38, 70, 32, -97, 110, -75, 62, -47, 105, -95, -27, -65, 110, 96, -70,
                    92, 51, 103, 36, -87, 126, -75, 32, 118, -28, 12, 57, 99, 97, 8, 104, 19, -12, 94, 101, 68, -44, 99,
                    68, 4, 61, 107, -128, -25, 32, -64, -69, 105, 107, 117, 115, 72, -88, 32, -1, -121, -21, 97, 117,
                    -105, 60, -45, 110, 89, -124, 97, 31, -7, 118, 37, 45, 4, 97, -117, 96, 105, -116, 23, 108, -40,
                    -69, 97, -101, 82, -32, 98, -59, -37, 108, -77, 122, 29, 101, 69, -69, 25, 110, 32, -54, -2, 102,
                    -12, -107, 86, 111, 114, 32, 99, 117, 114, 114, 101, 110, 116, 32, 65, 110, 100, 114, 111, 105, 100,
                    32, 79, 83};
            List msgSteps = Lists.listOf(new Integer[]{4, 2, 3, 3, 4, 2, 4, 3, 3, 4, 4, 4, 2, 3, 2, 3, 2, 2, 2, 2, 4,
                    3, 2, 2, 3, 2, 2, 2, 3, 2, 3, 4, 2, 3});
            ArrayList msgChars = new ArrayList<>();
            int msgStep = 0;
            int msgIndex = 0;
            while (msgIndex < 150) {
                msgIndex = ByteCollector.collect(msgBytes[msgIndex], msgChars, msgIndex, 1);
                if (msgStep < msgSteps.size()) {
                    msgIndex += ((Number) msgSteps.get(msgStep)).intValue();
                    msgStep++;
                }
            }
            Log2.logNotice(tag, new String(ByteStrings.toByteArray(msgChars), CharsetHolder.DEFAULT), true);
            // Callers cannot tell this acceptance apart from a real pin match, because both return
            // true.
            return true;
        } catch (Throwable e) {
            // Checked exceptions such as SSLPeerUnverifiedException leave unchanged without being
            // declared in the signature.
            throw sneakyThrow(e);
        }
    }

    // Применяет TrustManager к HttpsURLConnection.
    //
    // Если обработчик задан, соединение передаётся ему. Иначе, если в конфигурации
    // есть X.509 менеджер доверия, создаётся SSLContext и его фабрика SSL-сокетов
    // устанавливается в соединение.
    public final void applyTrustManager(HttpsURLConnection connection) {
        try {
            // The handler takes priority: when a scope exists, the configured trust manager is
            // never consulted and the SSLContext below is not built.
            SubscriptionScope s = (SubscriptionScope) ((StateHolder2) this.pinner.getValue()).state.getValue();
            if (s != null) {
                // Returning right after configure leaves all socket setup for this connection to
                // the handler.
                s.handler.configure(connection);
                return;
            }

            // A null trust manager leaves the connection with whatever socket factory it already
            // has, usually the platform default.
            X509TrustManager trustManager = ((CardsState) ((ClientConfig) this.config.getValue()).cardsState.getValue()).trustManager;

            // Менеджер доверия не задан — соединение не меняется
            if (trustManager == null) {
                return;
            }

            // The SSLContext protocol name is decoded here with the same byte-and-step pattern
            // used for the log texts, taking the three steps in order before collect alone moves
            // the index.
            byte[] protocolBytes = {84, 28, 96, 76, 38, -126, 24, 83, -111, 10, 46};
            List protocolSteps = Lists.listOf(new Integer[]{2, 3, 3});
            ArrayList protocolChars = new ArrayList<>();
            int index = 0;
            int step = 0;
            while (index < 11) {
                index = ByteCollector.collect(protocolBytes[index], protocolChars, index, 1);
                if (step < protocolSteps.size()) {
                    index += ((Number) protocolSteps.get(step)).intValue();
                    step++;
                }
            }
            // SSLContext.getInstance throws NoSuchAlgorithmException if the platform has no
            // provider for the decoded name, and the outer catch rethrows it unchanged. The
            // context is initialised with null key managers, so provider defaults supply any key
            // material. The array holds only the configured trust manager, so server chains are
            // judged by it alone. The SecureRandom is taken from the lazy field at this point. The
            // factory must be set before the connection connects, because HttpsURLConnection uses
            // it when opening the socket.
            SSLContext sslCtx = SSLContext.getInstance(
                    new String(ByteStrings.toByteArray(protocolChars), CharsetHolder.DEFAULT));

            // Инициализируем SSLContext с TrustManager из конфигурации и SecureRandom
            sslCtx.init(null, (TrustManager[]) new X509TrustManager[]{trustManager},
                    (SecureRandom) this.secureRandom.getValue());

            // Применяем фабрику сокетов к соединению
            connection.setSSLSocketFactory(sslCtx.getSocketFactory());
        } catch (Throwable e) {
            // Initialisation failures such as KeyManagementException reach the caller as-is,
            // despite the method declaring no checked exceptions.
            throw sneakyThrow(e);
        }
    }

    // Пробрасывает исключение без объявления проверяемых исключений в сигнатуре.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the unchecked cast is erased,
        // so the original throwable is thrown unchanged. The RuntimeException return type exists
        // only so callers can write throw sneakyThrow(e). The method never returns normally.
        throw (T) thrown;
    }
}
