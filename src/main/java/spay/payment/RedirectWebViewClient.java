/*
 * WebView client tied to a RedirectActivity and a session handler. Before each URL load decision,
 * it invokes an E.p_2 action with the request URL, the session handler and the activity. The final
 * override decision is then left to the SslWebViewClient base.
 */
package spay.payment;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import spay.sdk.RedirectActivity;

public final class RedirectWebViewClient extends SslWebViewClient {
    public final RedirectActivity activity;
    public final SessionHandler sessionHandler;

    public RedirectWebViewClient(RedirectActivity redirectActivity, SessionHandler sessionHandler, k3.a_2 dispatcher) {
        super(dispatcher);
        this.activity = redirectActivity;
        this.sessionHandler = sessionHandler;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri url;
        // A null request, or a request without a URL, skips the action but still reaches the base
        // decision.
        if (webResourceRequest != null && (url = webResourceRequest.getUrl()) != null) {
            new E.p_2(url, this.sessionHandler, this.activity, 9).invoke();
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
