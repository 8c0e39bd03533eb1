/*
 * Launch screen: opens and closes the database once so its first-use setup happens here. It then
 * starts the AutoUpdate service, opens Dashboard and finishes itself, so back from Dashboard does
 * not return here.
 */
package com.allelia.kcmtc.activities;

import android.content.Intent;
import android.os.Bundle;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.database.Database;
import com.allelia.kcmtc.service.AutoUpdate;
import com.allelia.kcmtc.util.BaseActivity;

public class Splash extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // openToRead copies the bundled CHURCH.sqlite on first use.
        Database db = new Database(this);
        db.openToRead();
        db.close();
        // The service is started before Dashboard opens and keeps running independently of this
        // finished activity.
        startService(new Intent(this, AutoUpdate.class));
        startActivity(new Intent(this, Dashboard.class));
        finish();
    }
}
