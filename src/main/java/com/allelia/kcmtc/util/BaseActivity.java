package com.allelia.kcmtc.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.allelia.kcmtc.R;

/**
 * Sets the layout of getLayoutResource as content view and offers the toolbar and the progress
 * dialog that every screen uses.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, so subclasses can use context as soon as super.onCreate
        // returns.
        context = this;
        setContentView(getLayoutResource());
    }

    /**
     * Called during super.onCreate, so it must not depend on fields a subclass sets afterwards.
     */
    protected abstract int getLayoutResource();

    public void setToolBar(String title) {
        setToolBar(title, false);
    }

    /**
     * The up arrow goes back through onBackPressed, where a screen opened from a notification
     * (fromNotification) starts the Dashboard instead.
     */
    public void setToolBar(String title, boolean fromNotification) {
        // The layout must contain R.id.toolbar, and this must run after onCreate has set the
        // content view; otherwise getSupportActionBar returns null and the next line throws.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public void ShowDialog(boolean show) {
        if (show) {
            // Created once and reused; hiding it before any show does nothing.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
            }
            progressDialog.show();
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
