/*
 * Screen that shows one web page: the intent's "web_title" becomes the header, and "web_url" is
 * loaded in a WebView with JavaScript turned on.
 */
package com.melsanor.commonlib.web;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melsanor.commonlib.R;
import com.melsanor.commonlib.base.BaseHeadActivity;

/**
 * 网页（路由 /web/web）：标题取 web_title，加载 web_url
 */
public class WebActivity extends BaseHeadActivity {
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.study_activity_web;
    }

    @Override
    public String getHeadTitle() {
        return getIntent().getStringExtra("web_title");
    }

    @Override
    public void onContentCreated(View content) {
        super.onContentCreated(content);
        // The view must exist in the study_activity_web layout, and the settings are applied
        // before loadUrl so the first page already runs with them.
        webView = content.findViewById(R.id.study_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接留在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }
}
