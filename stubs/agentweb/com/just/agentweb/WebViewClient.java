// Stand-in for the AgentWeb library com.just.agentweb (not served by any registry): only the members this app calls.
package com.just.agentweb;

/** The web view client given to {@link AgentWeb}. */
public class WebViewClient extends android.webkit.WebViewClient {
}
