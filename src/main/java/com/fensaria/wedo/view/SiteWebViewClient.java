/*
 * WebViewClient subclass that overrides nothing, so every callback keeps the framework's default
 * behaviour.
 */
package com.fensaria.wedo.view;

import android.webkit.WebViewClient;

final class SiteWebViewClient extends WebViewClient {
}
