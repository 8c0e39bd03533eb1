/*
 * Shows one message: the "title" extra becomes the toolbar title and the "msg_content" extra is
 * rendered from HTML into the text view.
 */
package com.allelia.kcmtc.activities;

import android.os.Bundle;
import android.text.Html;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.custom.CustomTextView;
import com.allelia.kcmtc.util.BaseActivity;

public class MsgDetail extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.msg_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar(getIntent().getStringExtra("title"));
        CustomTextView msgContent = findViewById(R.id.msg_content);
        msgContent.setText(Html.fromHtml(getIntent().getStringExtra("msg_content")));
    }
}
