/*
 * Shows members sorted nearest first, with each distance in kilometres from the device's last
 * known position. onCreate asks for fine location permission when it is missing. Both the direct
 * path and the permission result lead to loadMembers. loadMembers checks the permission again,
 * reads a cached fix and queries the database with that fix's trigonometric terms. It then
 * converts each row's cosine to kilometres and hands the list to Member_Location_Adapter.
 */
package com.allelia.kcmtc.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.adapter.Member_Location_Adapter;
import com.allelia.kcmtc.database.Database;
import com.allelia.kcmtc.model.MemberLocationModel;
import com.allelia.kcmtc.util.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;

public class MemberLocation extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.member_location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar("Members Near Me");
        // With permission already granted the list loads at once; otherwise the request uses code
        // 1 and the result callback does the loading.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            loadMembers();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs whatever the request code or the grant result; a denial is handled inside
        // loadMembers, whose own permission check leaves location null and shows the no-location
        // view.
        loadMembers();
    }

    @SuppressLint("MissingPermission")
    private void loadMembers() {
        Location location = null;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // Takes the first non-null cached fix among the enabled providers, in the order
            // getProviders returns them; no fresh fix is requested, so a device with no cached fix
            // lands in the no-location branch.
            for (String provider : locationManager.getProviders(true)) {
                if (location == null) location = locationManager.getLastKnownLocation(provider);
            }
        }
        // Without a fix the no_location view is shown and the RecyclerView gets no adapter.
        if (location == null) {
            findViewById(R.id.no_location).setVisibility(View.VISIBLE);
            return;
        }
        // The query gets cos and sin of the latitude and the longitude in radians rather than raw
        // degrees.
        double lat = Database.deg2rad(location.getLatitude());
        double lon = Database.deg2rad(location.getLongitude());
        ArrayList<MemberLocationModel> members = new ArrayList<>();
        Database mDatabase = new Database(this);
        mDatabase.openToRead();
        // Nearest first; distance_acos is the cosine of the angle to each head of family.
        Cursor cursor = mDatabase.queueAllMembers(Math.cos(lat), Math.sin(lat), Math.cos(lon), Math.sin(lon));
        while (cursor.moveToNext()) {
            // Rows with an empty lat column have no stored position and are left out of the list.
            if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("lat")))) {
                // Clamping to 1 keeps acos from returning NaN when rounding pushes the cosine just
                // above 1; 6371 is the Earth's mean radius in km. Example: a cosine of 0.9999
                // gives acos of about 0.01414 rad, so about 90.10 km. Locale.ENGLISH keeps the
                // decimal point a dot.
                double km = 6371 * Math.acos(Math.min(1, cursor.getDouble(cursor.getColumnIndex("distance_acos"))));
                members.add(new MemberLocationModel(cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("id")), String.format(Locale.ENGLISH, "%.2f", km)));
            }
        }
        // The cursor and database are released before the adapter is built; the adapter only gets
        // the copied strings.
        cursor.close();
        mDatabase.close();
        RecyclerView mRecyclerView = findViewById(R.id.rview_location);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new Member_Location_Adapter(context, members));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen; the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
