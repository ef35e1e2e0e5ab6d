package ru.fp.sdk.corext;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * When shouldLoad allows, loads the URL into the WebView, logs it, and starts a sync on the
 * current client config.
 */
public final class WebViewLoadCoroutine extends t8.i implements kotlin.jvm.functions.Function2 {
    public final WebView webView;
    public final EventPayload payload;
    public final WebViewHolder holder;
    public final String name;
    public final String url;

    public WebViewLoadCoroutine(WebViewHolder webViewHolder, WebView webView, EventPayload eventPayload, String str, String str2, r8.d_2 completion) {
        super(2, completion);
        this.holder = webViewHolder;
        this.webView = webView;
        this.payload = eventPayload;
        this.name = str;
        this.url = str2;
    }

    @Override
    public final r8.d_2 create(Object obj, r8.d_2 continuation) {
        // The scope argument is ignored; the body uses only captured fields.
        return new WebViewLoadCoroutine(this.holder, this.webView, this.payload, this.name, this.url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        WebViewLoadCoroutine webViewLoadCoroutine = (WebViewLoadCoroutine) create((V9.z_2) obj, (r8.d_2) continuation);
        n8.D_2 unit = n8.D_2.a;
        // The body's result is discarded; invoke always returns Unit.
        webViewLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s8.a_2 coroutineSingletons = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(obj);
        WebView webView = this.webView;
        // Nothing is loaded, logged or synced when shouldLoad returns false.
        if (WebViewHolder.shouldLoad(webView, this.payload, this.name)) {
            String str = this.url;
            webView.loadUrl(str);
            StringBuilder builder = new StringBuilder();
            byte[] encoded = {65, -28, 101, 87, 12, 112, 82, -44, -94, 112, 74, -115, 32, 23, 61, 19, -3, 87, -37, -57, 101,
                    -96, 24, 70, 98, 73, 82, 96, 86, 4, 50, -66, 112, 105, 31, 108, 127, -63, 101, 120, 108, 36, 119,
                    -123, -88, 98, 32, -125, 0, 88, -119, 110, -81, -20, -18, 9, 111, -80, -10, 116, -68, 0, 105, -16,
                    -80, 102, -12, -13, -101, 105, 71, -27, -121, 101, 102, 91, 25, 100, -105, 116, -76, 32, -7, -69,
                    -59, -73, 116, -118, -113, -79, 111, 35, 82, 32, 11, -121, 114, 88, 61, 54, 117, 33, -75, 110, -17,
                    37, -98, 127, 32, -54, -37, 73, 122, 101, -114, 88, 109, -59, -67, 98, 6, -118, -52, -43, 101, 77,
                    85, 100, 67, -75, 94, 100, 114, 19, -89, -53, 101, 51, -104, -23, 95, 100, -13, -50, 3, 32, 45, -17,
                    70, -109, 115, -74, 72, -73, 56, -14, -39, 80, 22, 126, -4, -18, 32, 7, -94, 87, 44, 100, 96, 101,
                    98, 32, 83, 110, 105, 112, 112, 101, 116, 58};
            Integer[] steps = {4, 3, 2, 4, 2, 3, 3, 4, 4, 3, 3, 4, 4, 2, 2, 2, 3, 3, 3, 3, 4, 3, 2, 2, 3, 2, 4, 4, 2,
                    2, 4, 2, 3, 4, 4, 3, 2, 3, 4, 4, 2, 3};
            List stepList = o8.p_2.E0(steps);
            ArrayList decoded = new ArrayList<>();
            int index = 0;
            int stepIndex = 0;
            // Keeps one byte, then skips ahead by the next step
            while (index < 180) {
                // The helper adds the byte and returns the next index, which the step then
                // advances further.
                index = u.K_2.a(encoded[index], decoded, index, 1);
                if (stepIndex < stepList.size()) {
                    index += ((Number) stepList.get(stepIndex)).intValue();
                    stepIndex++;
                }
            }
            // The message is the decoded text, a newline, then the loaded URL.
            String message = builder.append(new String(o8.o.K1(decoded), S9.a_2.a)).append('\n').append(str).toString();
            Y9.A0_2 loggerHolder = Log2.loggerHolder;
            byte[] encodedTag = {77, -37, 104, -113, 111, 22, 67, -63, 123, 98, 127, 0, 110, -70, 105, 55, -38, -18, 108, -127,
                    -21, -29, 101, 68, 22, -34, 83, 121, 37, 100, -58, -127, 107, -107, -3, 66, -19, 83, -15, 98, -79,
                    -43, 101, 117, -15, 70, -112, 114, 73, -5, 118, 58, -117, 118, 105, 55, 62, 116, 114, 99, 28, -105,
                    101, 45, -43, 57};
            Integer[] tagSteps = {3, 4, 4, 3, 3, 3, 2, 2, 4, 4, 4, 2, 3, 4, 2, 3};
            List tagStepList = o8.p_2.E0(tagSteps);
            ArrayList decodedTag = new ArrayList<>();
            int tagIndex = 0;
            int tagStepIndex = 0;
            // Same keep-one-then-skip walk, bounded by 66 for the tag bytes.
            while (tagIndex < 66) {
                tagIndex = u.K_2.a(encodedTag[tagIndex], decodedTag, tagIndex, 1);
                if (tagStepIndex < tagStepList.size()) {
                    tagIndex += ((Number) tagStepList.get(tagStepIndex)).intValue();
                    tagStepIndex++;
                }
            }
            Log2.log(new String(o8.o.K1(decodedTag), S9.a_2.a), message, false);
            // The config is read at this point, so the sync uses the current ClientConfig value.
            ClientConfig clientConfig = (ClientConfig) this.holder.config.getValue();
            // The sync runs on the config's runner and is not awaited; this body returns at once.
            clientConfig.runner.launch(new SyncCoroutine(clientConfig, null, 0));
        }
        return n8.D_2.a;
    }
}
