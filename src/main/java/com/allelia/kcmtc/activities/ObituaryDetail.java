/*
 * Shows an obituary from intent extras: "title" fills both the toolbar and the name view.
 * "msg_content" is rendered from HTML into the body. "url" is loaded with Picasso into the photo
 * view.
 */
package com.allelia.kcmtc.activities;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.custom.CustomTextView;
import com.allelia.kcmtc.util.BaseActivity;
import com.squareup.picasso.Picasso;

public class ObituaryDetail extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.obituary_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setToolBar(title);
        ((CustomTextView) findViewById(R.id.obituary_name)).setText(title);
        ((CustomTextView) findViewById(R.id.obituary_content)).setText(Html.fromHtml(getIntent().getStringExtra("msg_content")));
        // The url extra must be present, since equals is called on it directly.
        String url = getIntent().getStringExtra("url");
        // As FamilyDetails does: the photo is loaded only for a non-empty url, else the layout's
        // image stays.
        if (!url.equals("")) {
            // The no_person placeholder shows while the photo downloads.
            Picasso.get().load(url)
                    .placeholder(R.drawable.no_person)
                    .into((ImageView) findViewById(R.id.obituary_image));
        }
    }
}
