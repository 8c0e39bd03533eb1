/*
 * Connects each view field of FamilyDetails to its view in the layout and, on unbind, sets every
 * one of those fields back to null. The constructor looks up twenty-nine views by id, each checked
 * against the class it is cast to; unbind clears the same twenty-nine fields in the same order,
 * then refuses to run a second time. A field added to one method must be added to the other, or
 * its view stays referenced after unbind.
 */
package com.allelia.kcmtc.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.custom.CustomTextView;
import com.github.chrisbanes.photoview.PhotoView;

public class FamilyDetails_ViewBinding implements Unbinder {
  private FamilyDetails target;

  public FamilyDetails_ViewBinding(FamilyDetails target) {
    // With only the activity, views are looked up in its window's decor view, so the layout must
    // already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyDetails_ViewBinding(FamilyDetails target, View source) {
    // target is kept only so unbind can reach the fields; unbind nulls it first.
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent or the view is of another class; each field's declared type in FamilyDetails has
    // to accept the class given here.
    target.familyBirthday = Utils.findRequiredViewAsType(source, R.id.family_birthday, "field 'familyBirthday'", ImageButton.class);
    target.familyBlood = Utils.findRequiredViewAsType(source, R.id.family_blood, "field 'familyBlood'", ImageButton.class);
    target.familyAnniversary = Utils.findRequiredViewAsType(source, R.id.family_anniversary, "field 'familyAnniversary'", ImageButton.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", CustomTextView.class);
    target.petNameTv = Utils.findRequiredViewAsType(source, R.id.pet_name_tv, "field 'petNameTv'", CustomTextView.class);
    // famityPhoto is bound as a PhotoView, so the field must be declared as PhotoView or a
    // supertype of it.
    target.famityPhoto = Utils.findRequiredViewAsType(source, R.id.famity_photo, "field 'famityPhoto'", PhotoView.class);
    target.membershipNo = Utils.findRequiredViewAsType(source, R.id.membership_no, "field 'membershipNo'", CustomTextView.class);
    target.addressInKuwait = Utils.findRequiredViewAsType(source, R.id.address_in_kuwait, "field 'addressInKuwait'", CustomTextView.class);
    // phoneButton and phoneButton1 are distinct ImageViews under the ids phone_button and
    // phone_button1.
    target.phoneButton = Utils.findRequiredViewAsType(source, R.id.phone_button, "field 'phoneButton'", ImageView.class);
    target.familyPhone = Utils.findRequiredViewAsType(source, R.id.family_phone, "field 'familyPhone'", CustomTextView.class);
    target.telephoneKuwait = Utils.findRequiredViewAsType(source, R.id.telephone_kuwait, "field 'telephoneKuwait'", CustomTextView.class);
    target.phoneButton1 = Utils.findRequiredViewAsType(source, R.id.phone_button1, "field 'phoneButton1'", ImageView.class);
    target.bloodGroup = Utils.findRequiredViewAsType(source, R.id.blood_group, "field 'bloodGroup'", CustomTextView.class);
    target.familyEmail = Utils.findRequiredViewAsType(source, R.id.family_email, "field 'familyEmail'", CustomTextView.class);
    target.prayerGroup = Utils.findRequiredViewAsType(source, R.id.prayer_group, "field 'prayerGroup'", CustomTextView.class);
    target.inKuwaitTv = Utils.findRequiredViewAsType(source, R.id.in_kuwait_tv, "field 'inKuwaitTv'", CustomTextView.class);
    target.addressInIndia = Utils.findRequiredViewAsType(source, R.id.address_in_india, "field 'addressInIndia'", CustomTextView.class);
    target.telephoneIndia = Utils.findRequiredViewAsType(source, R.id.telephone_india, "field 'telephoneIndia'", CustomTextView.class);
    target.mobileIndia = Utils.findRequiredViewAsType(source, R.id.mobile_india, "field 'mobileIndia'", CustomTextView.class);
    target.motherParish = Utils.findRequiredViewAsType(source, R.id.mother_parish, "field 'motherParish'", CustomTextView.class);
    target.nativeParish = Utils.findRequiredViewAsType(source, R.id.native_parish, "field 'nativeParish'", CustomTextView.class);
    // rviewFamily and recyclerFamily are separate RecyclerViews under two ids.
    target.rviewFamily = Utils.findRequiredViewAsType(source, R.id.rview_family, "field 'rviewFamily'", RecyclerView.class);
    target.familyDetails = Utils.findRequiredViewAsType(source, R.id.family_details, "field 'familyDetails'", LinearLayout.class);
    target.recyclerFamily = Utils.findRequiredViewAsType(source, R.id.recycler_family, "field 'recyclerFamily'", RecyclerView.class);
    target.memMap = Utils.findRequiredViewAsType(source, R.id.mem_map, "field 'memMap'", ImageView.class);
    target.phoneIndia = Utils.findRequiredViewAsType(source, R.id.phone_india, "field 'phoneIndia'", ImageView.class);
    target.whatsappIndia = Utils.findRequiredViewAsType(source, R.id.whatsapp_india, "field 'whatsappIndia'", ImageView.class);
    target.whatsappMobile = Utils.findRequiredViewAsType(source, R.id.whatsapp_mobile, "field 'whatsappMobile'", ImageView.class);
    target.familyScroll = Utils.findRequiredViewAsType(source, R.id.family_scroll, "field 'familyScroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local so it can be cleared before the view fields are.
    FamilyDetails target = this.target;
    // Unbinding twice throws rather than clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while FamilyDetails itself lives on.
    target.familyBirthday = null;
    target.familyBlood = null;
    target.familyAnniversary = null;
    target.nameTv = null;
    target.petNameTv = null;
    target.famityPhoto = null;
    target.membershipNo = null;
    target.addressInKuwait = null;
    target.phoneButton = null;
    target.familyPhone = null;
    target.telephoneKuwait = null;
    target.phoneButton1 = null;
    target.bloodGroup = null;
    target.familyEmail = null;
    target.prayerGroup = null;
    target.inKuwaitTv = null;
    target.addressInIndia = null;
    target.telephoneIndia = null;
    target.mobileIndia = null;
    target.motherParish = null;
    target.nativeParish = null;
    target.rviewFamily = null;
    target.familyDetails = null;
    target.recyclerFamily = null;
    target.memMap = null;
    target.phoneIndia = null;
    target.whatsappIndia = null;
    target.whatsappMobile = null;
    target.familyScroll = null;
  }
}
