/*
 * Looks up the Dashboard activity's views by resource id under a root view and stores each in the
 * matching field of the activity, then clears them all on unbind. The one-argument constructor
 * searches the window's decor view, so the activity's layout must already be in place when it
 * runs. Each lookup through findRequiredViewAsType throws if the id is absent or the view is not
 * of the requested class. The bindings can be cleared once; a later unbind throws.
 */
package com.allelia.kcmtc.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.allelia.kcmtc.R;
import com.allelia.kcmtc.custom.CustomTextView;
import com.allelia.kcmtc.custom.SquareLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class Dashboard_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards is how a repeated unbind is detected.
   */
  private Dashboard target;

  public Dashboard_ViewBinding(Dashboard target) {
    // Delegates with the whole window as the search root, so a view anywhere in the window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets the caller choose the root view the ids are searched under.
   */
  public Dashboard_ViewBinding(Dashboard target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when the view is missing or of
    // another class.
    target.achansMessage = Utils.findRequiredViewAsType(source, R.id.achans_message, "field 'achansMessage'", SquareLayout.class);
    target.parishDirectory = Utils.findRequiredViewAsType(source, R.id.parish_directory, "field 'parishDirectory'", SquareLayout.class);
    target.prayerMeeting = Utils.findRequiredViewAsType(source, R.id.prayer_meeting, "field 'prayerMeeting'", SquareLayout.class);
    target.birthdayAnniversary = Utils.findRequiredViewAsType(source, R.id.birthday_anniversary, "field 'birthdayAnniversary'", SquareLayout.class);
    target.committeeMembers = Utils.findRequiredViewAsType(source, R.id.committee_members, "field 'committeeMembers'", SquareLayout.class);
    target.newsEvents = Utils.findRequiredViewAsType(source, R.id.news_events, "field 'newsEvents'", SquareLayout.class);
    target.lectionary = Utils.findRequiredViewAsType(source, R.id.lectionary, "field 'lectionary'", SquareLayout.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", SquareLayout.class);
    target.contactUs = Utils.findRequiredViewAsType(source, R.id.contact_us, "field 'contactUs'", SquareLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.flashNews = Utils.findRequiredViewAsType(source, R.id.flash_news, "field 'flashNews'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.uploadProfile = Utils.findRequiredViewAsType(source, R.id.upload_profile, "field 'uploadProfile'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", CustomTextView.class);
    target.usermobile = Utils.findRequiredViewAsType(source, R.id.usermobile, "field 'usermobile'", CustomTextView.class);
    target.pgName = Utils.findRequiredViewAsType(source, R.id.pg_name, "field 'pgName'", CustomTextView.class);
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersion'", AppCompatTextView.class);
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'companyLogo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local first so it can be nulled before the activity's fields are
    // cleared.
    Dashboard target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbinding.
    target.achansMessage = null;
    target.parishDirectory = null;
    target.prayerMeeting = null;
    target.birthdayAnniversary = null;
    target.committeeMembers = null;
    target.newsEvents = null;
    target.lectionary = null;
    target.location = null;
    target.contactUs = null;
    target.toolbar = null;
    target.navView = null;
    target.drawerLayout = null;
    target.flashNews = null;
    target.profileImage = null;
    target.uploadProfile = null;
    target.username = null;
    target.usermobile = null;
    target.pgName = null;
    target.appVersion = null;
    target.companyLogo = null;
  }
}
