package com.allelia.kcmtc.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.util.BaseActivity;

public class IMDoothanDetails extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.imdoothan_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar(getIntent().getStringExtra("news_title"));
        // IMDoothanAdapter opens this screen only for a non-empty pdf_url.
        WebView pdfView = findViewById(R.id.pdf_view);
        pdfView.setWebViewClient(new WebViewClient());
        pdfView.loadUrl(getIntent().getStringExtra("pdf_url"));
    }
}
