// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: its builder chain as the
// app calls it (with, setAgentWebParent, useDefaultIndicator, setWebChromeClient, createAgentWeb,
// ready, go), one self-returning builder. A WebView with JavaScript on goes into the parent, links open
// in it, and the default indicator is a thin progress bar shown while a page loads.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class AgentWeb {
    private AgentWeb() {
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private WebChromeClient chromeClient;
        private WebView webView;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient chromeClient) {
            this.chromeClient = chromeClient;
            return this;
        }

        public AgentBuilder createAgentWeb() {
            FrameLayout frame = new FrameLayout(activity);
            webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            // This indeterminate bar is shown only between page start and page finish, whereas
            // AgentWeb's default indicator follows the page's load progress.
            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setIndeterminate(true);
            bar.setVisibility(View.GONE);
            if (indicator) {
                frame.addView(bar, new FrameLayout.LayoutParams(-1, (int) (3 * activity.getResources().getDisplayMetrics().density)));
            }
            // A plain WebViewClient, so every link loads in the WebView, tel: and mailto: ones
            // too, whereas AgentWeb's own client hands such schemes to other apps.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    bar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    bar.setVisibility(View.GONE);
                }
            });
            if (chromeClient != null) {
                webView.setWebChromeClient(chromeClient);
            }
            parent.addView(frame, layoutParams);
            return this;
        }

        public AgentBuilder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            webView.loadUrl(url);
            return new AgentWeb();
        }
    }
}
