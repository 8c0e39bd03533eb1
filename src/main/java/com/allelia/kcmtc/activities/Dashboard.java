/*
 * Serves as the app's home screen: each tapped tile bounces and, by its view id, starts another
 * screen, the drawer's switch starts four more, and a line of flash news is reloaded from the
 * database each time the screen resumes. The profile photo comes from the camera or the gallery
 * through CustomDialog1; the camera route first checks, and if needed requests, the CAMERA
 * permission. Both routes end in onActivityResult, which writes the picture to profile.png in the
 * app's files directory, and onCreate reads that file back, so the photo lasts across restarts.
 */
package com.allelia.kcmtc.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.custom.CustomTextView;
import com.allelia.kcmtc.custom.SquareLayout;
import com.allelia.kcmtc.database.Database;
import com.allelia.kcmtc.util.BaseActivity;
import com.allelia.kcmtc.util.CustomDialog1;
import com.allelia.kcmtc.util.Interfaces;
import com.allelia.kcmtc.util.MyBounceInterpolator;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import de.hdodenhof.circleimageview.CircleImageView;

public class Dashboard extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes: CAMERA serves both the permission request and the capture activity, GALLERY
     * only the pick; onActivityResult tells the two pictures apart by them.
     */
    private static final int CAMERA = 1;
    private static final int GALLERY = 2;

    SquareLayout achansMessage;
    SquareLayout parishDirectory;
    SquareLayout prayerMeeting;
    SquareLayout birthdayAnniversary;
    SquareLayout committeeMembers;
    SquareLayout newsEvents;
    SquareLayout lectionary;
    SquareLayout location;
    SquareLayout contactUs;
    Toolbar toolbar;
    NavigationView navView;
    DrawerLayout drawerLayout;
    TextView flashNews;
    CircleImageView profileImage;
    ImageView uploadProfile;
    CustomTextView username;
    CustomTextView usermobile;
    CustomTextView pgName;
    AppCompatTextView appVersion;
    RelativeLayout companyLogo;

    @Override
    protected int getLayoutResource() {
        return R.layout.dashboard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view field is used; nothing else here assigns those fields.
        ButterKnife.bind(this);
        setToolBar("Dashboard");
        // The toolbar's navigation button opens the drawer.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0);
        drawerLayout.addDrawerListener(toggle);
        // syncState matches the toolbar icon to the drawer's current open or closed state.
        toggle.syncState();
        achansMessage.setOnClickListener(this);
        parishDirectory.setOnClickListener(this);
        prayerMeeting.setOnClickListener(this);
        birthdayAnniversary.setOnClickListener(this);
        committeeMembers.setOnClickListener(this);
        newsEvents.setOnClickListener(this);
        lectionary.setOnClickListener(this);
        location.setOnClickListener(this);
        contactUs.setOnClickListener(this);
        uploadProfile.setOnClickListener(v -> new CustomDialog1(context, true, "Profile Photo", new Interfaces.CustomDialogListener() {
            @Override
            public void onCameraClick() {
                // With permission granted the capture starts now; otherwise the answer arrives in
                // onRequestPermissionsResult, which starts the capture if allowed.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
                } else {
                    ActivityCompat.requestPermissions(Dashboard.this, new String[]{Manifest.permission.CAMERA}, CAMERA);
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onGalleryClick() {
                // ACTION_PICK on the external images collection returns the chosen image's content
                // uri as the result's data.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY);
            }
        }).show());
        navView.setNavigationItemSelectedListener(item -> {
            // The drawer closes for every item, including ones the switch does not handle;
            // returning true marks the item as selected.
            drawerLayout.closeDrawers();
            switch (item.getItemId()) {
                case R.id.nav_ex_members:
                    startActivity(new Intent(context, ExMembers.class));
                    break;
                case R.id.nav_publications:
                    startActivity(new Intent(context, IMDoothan.class));
                    break;
                case R.id.nav_obituary:
                    startActivity(new Intent(context, Obituary.class));
                    break;
                case R.id.nav_terms:
                    startActivity(new Intent(context, Disclaimer.class));
                    break;
            }
            return true;
        });
        try {
            // The version name comes from the installed package; if the lookup fails the text view
            // keeps its layout value.
            appVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The profile photo is kept in a file of the app's own storage.
        File profile = new File(getFilesDir(), "profile.png");
        if (profile.exists()) {
            // Only when a photo was saved earlier; otherwise the image keeps its layout default.
            profileImage.setImageBitmap(BitmapFactory.decodeFile(profile.getPath()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // get_flashnews returns only the active items (flash_status '1').
        StringBuilder news = new StringBuilder();
        Database db = new Database(context);
        db.openToRead();
        Cursor c = db.get_flashnews();
        if (c.moveToFirst()) {
            do {
                // Items are joined with four spaces, so "A" and "B" become "A    B"; no rows give
                // empty text.
                if (news.length() > 0) news.append("    ");
                news.append(c.getString(c.getColumnIndex("flash_content")));
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        flashNews.setText(news.toString());
        // Selection is what lets a TextView set to marquee scroll its text.
        flashNews.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Scales from 80% to full size around the view's centre over 500 ms; the animation runs
        // alongside the new screen starting, not before it.
        ScaleAnimation bounce = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        bounce.setDuration(500);
        bounce.setInterpolator(new MyBounceInterpolator(0.2, 20));
        v.startAnimation(bounce);
        switch (v.getId()) {
            case R.id.parish_directory:
                startActivity(new Intent(context, ParishDirectory.class));
                break;
            case R.id.prayer_meeting:
                startActivity(new Intent(context, PrayerMeeting.class));
                break;
            case R.id.birthday_anniversary:
                startActivity(new Intent(context, BirthdayAnniversary.class));
                break;
            case R.id.committee_members:
                // Committee Members is tab 2 of AboutChurchViewAdapter.
                startActivity(new Intent(context, AboutChurch.class).putExtra("tab", 2));
                break;
            case R.id.contact_us:
                // Contact Us opens the same screen as Committee Members, on tab 0 instead of tab
                // 2.
                startActivity(new Intent(context, AboutChurch.class).putExtra("tab", 0));
                break;
            case R.id.news_events:
                startActivity(new Intent(context, Announcements.class));
                break;
            case R.id.achans_message:
                startActivity(new Intent(context, AchensMessage.class));
                break;
            case R.id.lectionary:
                startActivity(new Intent(context, Lectionary.class));
                break;
            case R.id.location:
                startActivity(new Intent(context, MemberLocation.class));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is cancelled, hence the length check before
        // reading it.
        if (requestCode == CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, leaves the stored photo and the image unchanged.
        if (resultCode != RESULT_OK || data == null) return;
        try {
            // The camera returns its picture as the "data" extra, the gallery as a content uri.
            Bitmap bitmap = requestCode == CAMERA ? (Bitmap) data.getExtras().get("data")
                    : MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            // The file is written before the image is shown, so the next onCreate loads this same
            // picture; try-with-resources closes the stream even if compress fails.
            try (FileOutputStream out = new FileOutputStream(new File(getFilesDir(), "profile.png"))) {
                // PNG is lossless, so the quality value 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            profileImage.setImageBitmap(bitmap);
        } catch (IOException e) {
            // An IOException from reading the picture or writing the file is only logged, and the
            // image is not updated.
            e.printStackTrace();
        }
    }
}
