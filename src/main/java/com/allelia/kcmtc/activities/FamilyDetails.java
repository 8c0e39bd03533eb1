/*
 * Loads one family record from the local database using the "hof_id" extra, fills the detail text
 * views, and lists that member plus every row from get_allFamily in a RecyclerView. Three buttons
 * switch a second, shared list between birthday, blood-group and anniversary adapters over the
 * same mDataset. Other buttons start dialer, chat-link and map intents. The menu adds a contact or
 * shares the name and numbers. Click handlers read numbers back from the text views that onCreate
 * filled. While registered between onResume and onStop, EventBus can deliver a list of numbers
 * that opens a bottom sheet, and then a single number that dials through that sheet.
 */
package com.allelia.kcmtc.activities;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.allelia.kcmtc.R;
import com.allelia.kcmtc.adapter.FamilyAnniversaryAdapter;
import com.allelia.kcmtc.adapter.FamilyBirthdayAdapter;
import com.allelia.kcmtc.adapter.FamilyBloodAdapter;
import com.allelia.kcmtc.adapter.FamilyMemberAdapter;
import com.allelia.kcmtc.adapter.PhoneAdapter;
import com.allelia.kcmtc.custom.CustomTextView;
import com.allelia.kcmtc.database.Database;
import com.allelia.kcmtc.model.FamilyViewData;
import com.allelia.kcmtc.util.BaseActivity;
import com.allelia.kcmtc.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The layout comes from getLayoutResource, and the context field used throughout is inherited from
 * BaseActivity; each bound view below must exist in that layout before ButterKnife.bind runs.
 */
public class FamilyDetails extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.family_birthday)
    ImageButton familyBirthday;
    @BindView(R.id.family_blood)
    ImageButton familyBlood;
    @BindView(R.id.family_anniversary)
    ImageButton familyAnniversary;
    @BindView(R.id.name_tv)
    CustomTextView nameTv;
    @BindView(R.id.pet_name_tv)
    CustomTextView petNameTv;
    @BindView(R.id.famity_photo)
    PhotoView famityPhoto;
    @BindView(R.id.membership_no)
    CustomTextView membershipNo;
    @BindView(R.id.address_in_kuwait)
    CustomTextView addressInKuwait;
    @BindView(R.id.phone_button)
    ImageView phoneButton;
    @BindView(R.id.family_phone)
    CustomTextView familyPhone;
    @BindView(R.id.telephone_kuwait)
    CustomTextView telephoneKuwait;
    @BindView(R.id.phone_button1)
    ImageView phoneButton1;
    @BindView(R.id.blood_group)
    CustomTextView bloodGroup;
    @BindView(R.id.family_email)
    CustomTextView familyEmail;
    @BindView(R.id.prayer_group)
    CustomTextView prayerGroup;
    @BindView(R.id.in_kuwait_tv)
    CustomTextView inKuwaitTv;
    @BindView(R.id.address_in_india)
    CustomTextView addressInIndia;
    @BindView(R.id.telephone_india)
    CustomTextView telephoneIndia;
    @BindView(R.id.mobile_india)
    CustomTextView mobileIndia;
    @BindView(R.id.mother_parish)
    CustomTextView motherParish;
    @BindView(R.id.native_parish)
    CustomTextView nativeParish;
    /**
     * Shared list that the birthday, blood and anniversary buttons fill with different adapters or
     * hide.
     */
    @BindView(R.id.rview_family)
    RecyclerView rviewFamily;

    @BindView(R.id.family_details)
    LinearLayout familyDetails;
    /**
     * Member list filled once in onCreate with FamilyMemberAdapter.
     */
    @BindView(R.id.recycler_family)
    RecyclerView recyclerFamily;
    @BindView(R.id.mem_map)
    ImageView memMap;
    @BindView(R.id.phone_india)
    ImageView phoneIndia;
    @BindView(R.id.whatsapp_india)
    ImageView whatsappIndia;
    @BindView(R.id.whatsapp_mobile)
    ImageView whatsappMobile;
    @BindView(R.id.family_scroll)
    NestedScrollView familyScroll;

    /**
     * Non-null only while a phone sheet is open; onReceived uses it to decide whether a delivered
     * number should be dialled.
     */
    private BottomSheetDialog mBottomSheetDialog;
    private String hof_id;
    /**
     * When the head record is found it sits at index 0, followed by the rows from get_allFamily;
     * every adapter in this class reads this same list.
     */
    private ArrayList<FamilyViewData> mDataset;
    private Intent intent;

    /**
     * Reassigned on each toggle, so after a button tap it holds the shared list's adapter, not the
     * member list's.
     */
    private RecyclerView.Adapter mAdapter;

    /**
     * At most one of these is true; it marks which adapter the shared list last showed, and
     * onClick uses it to decide between swapping and hiding.
     */
    private boolean flag_birthday = false, flag_blood = false, flag_anniversary = false;
    /**
     * Start empty and are overwritten from the cursor; the map click builds its query from them.
     */
    private String lat = "", lon = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before init, because init attaches listeners to the bound views.
        ButterKnife.bind(this);
        setToolBar("");
        init();
        intent = getIntent();
        hof_id = intent.getStringExtra("hof_id");

        mDataset = new ArrayList<>();
        Database db = new Database(context);
        Cursor cursor = null;
        try {
            db.openToRead();
            cursor = db.getMember(hof_id);
            // Only the first row of getMember is used; any further rows are ignored.
            if (cursor.moveToFirst()) {
                nameTv.setText(cursor.getString(cursor.getColumnIndex("name")));
                petNameTv.setText(cursor.getString(cursor.getColumnIndex("petname")));
                membershipNo.setText(cursor.getString(cursor.getColumnIndex("membership_no")));
                // Example: bldg_no "12", floor_no "3", flat_no "5", residence_location "Salmiya"
                // gives "Building 12, Floor 3, Flat No 5,Salmiya", with no space after the last
                // comma.
                addressInKuwait.setText(
                        "Building " + cursor.getString(cursor.getColumnIndex("bldg_no")) + ", " +
                                "Floor " + cursor.getString(cursor.getColumnIndex("floor_no")) + ", " +
                                "Flat No " + cursor.getString(cursor.getColumnIndex("flat_no")) + "," +
                                cursor.getString(cursor.getColumnIndex("residence_location"))

                );
                // An empty mobile hides both its call and chat buttons, so neither can start an
                // intent with an empty number.
                if (cursor.getString(cursor.getColumnIndex("mobile")).equals("")) {
                    whatsappMobile.setVisibility(View.GONE);
                    phoneButton.setVisibility(View.GONE);
                } else {
                    whatsappMobile.setVisibility(View.VISIBLE);
                    phoneButton.setVisibility(View.VISIBLE);
                }
                familyPhone.setText(cursor.getString(cursor.getColumnIndex("mobile")));
                telephoneKuwait.setText(cursor.getString(cursor.getColumnIndex("telephone_kuwait")));
                bloodGroup.setText(cursor.getString(cursor.getColumnIndex("blood_group")));
                familyEmail.setText(cursor.getString(cursor.getColumnIndex("email")));
                prayerGroup.setText(cursor.getString(cursor.getColumnIndex("prayer_group")));
                inKuwaitTv.setText(cursor.getString(cursor.getColumnIndex("in_kuwait")));
                addressInIndia.setText(cursor.getString(cursor.getColumnIndex("address_india")));
                telephoneIndia.setText(cursor.getString(cursor.getColumnIndex("telephone_india")));
                // Same rule for the India mobile and its call and chat buttons.
                if (cursor.getString(cursor.getColumnIndex("mobile_india")).equals("")) {
                    whatsappIndia.setVisibility(View.GONE);
                    phoneIndia.setVisibility(View.GONE);
                } else {
                    whatsappIndia.setVisibility(View.VISIBLE);
                    phoneIndia.setVisibility(View.VISIBLE);
                }
                mobileIndia.setText(cursor.getString(cursor.getColumnIndex("mobile_india")));
                motherParish.setText(cursor.getString(cursor.getColumnIndex("mother_parish")));
                nativeParish.setText(cursor.getString(cursor.getColumnIndex("native_parish")));

                // Kept in fields because the map click runs after the cursor is closed.
                lat = cursor.getString(cursor.getColumnIndex("lat"));
                lon = cursor.getString(cursor.getColumnIndex("lon"));
                // The photo is loaded only for a non-empty path or URL; otherwise the view keeps
                // whatever the layout gives it.
                if (!cursor.getString(cursor.getColumnIndex("family_photo")).equals("")) {
                    Picasso.get().load(cursor.getString(cursor.getColumnIndex("family_photo")))
                            .placeholder(R.drawable.family)
                            .into(famityPhoto);
                }
                // Only lat is tested, so a record with lat but an empty lon still shows the map
                // button.
                if (cursor.getString(cursor.getColumnIndex("lat")).equals("")) {
                    memMap.setVisibility(View.GONE);
                } else {
                    memMap.setVisibility(View.VISIBLE);
                }

                // The head member is added first, so the adapters see it at position 0, ahead of
                // the other members.
                mDataset.add(new FamilyViewData(
                        cursor.getString(cursor.getColumnIndex("relationship")),
                        cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("dob")),
                        cursor.getString(cursor.getColumnIndex("blood_group")),
                        cursor.getString(cursor.getColumnIndex("dom")),
                        cursor.getString(cursor.getColumnIndex("mobile")),
                        cursor.getString(cursor.getColumnIndex("telephone_kuwait"))));
            }
            // membership_no is read while the cursor is still open, just before it is closed, and
            // is passed with hof_id to fetch the remaining members.
            Cursor c = db.get_allFamily(cursor.getString(cursor.getColumnIndex("membership_no")), hof_id);
            cursor.close();
            // do-while because moveToFirst already placed the cursor on the first row; an empty
            // result adds nothing.
            if (c.moveToFirst()) {
                do {
                    mDataset.add(new FamilyViewData(
                            c.getString(c.getColumnIndex("relationship")),
                            c.getString(c.getColumnIndex("name")),
                            c.getString(c.getColumnIndex("dob")),
                            c.getString(c.getColumnIndex("blood_group")),
                            c.getString(c.getColumnIndex("dom")),
                            c.getString(c.getColumnIndex("mobile")),
                            c.getString(c.getColumnIndex("telephone_kuwait"))));
                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "No data found in database", Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null) cursor.close();
            // The database is closed on every path, after both cursors are done with.
            db.close();
        }

        // The adapter is attached even when mDataset is empty, which gives an empty list rather
        // than a missing one.
        recyclerFamily.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerFamily.setLayoutManager(mLayoutManager);
        mAdapter = new FamilyMemberAdapter(this, mDataset);
        recyclerFamily.setAdapter(mAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // EventBus throws when the same subscriber registers twice, so the check guards resumes
        // that come without a matching stop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Subscribe
    public void onReceived(String phone) {
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.dismiss();
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)));
        }
    }

    @Subscribe
    public void onReceivedPhone(ArrayList<String> phone) {
        if (phone.size() > 0) {
            showBottomSheetDialog(phone);
        } else {
            Toast.makeText(context, "No Phone number found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Every clickable control routes to the single onClick below.
     */
    private void init() {
        familyBirthday.setOnClickListener(this);
        familyAnniversary.setOnClickListener(this);
        familyBlood.setOnClickListener(this);
        phoneButton.setOnClickListener(this);
        phoneButton1.setOnClickListener(this);
        memMap.setOnClickListener(this);
        whatsappMobile.setOnClickListener(this);
        phoneIndia.setOnClickListener(this);
        whatsappIndia.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void showBottomSheetDialog(ArrayList<String> phone) {
        // Builds a fresh sheet each call, listing the numbers through PhoneAdapter.
        if (phone.size() > 0) {
            mBottomSheetDialog = new BottomSheetDialog(this);
            View sheetView = getLayoutInflater().inflate(R.layout.phone_layout, null);
            RecyclerView recyclerPhone = sheetView.findViewById(R.id.recycler_phone);
            recyclerPhone.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerPhone.setLayoutManager(layoutManager);
            PhoneAdapter adapter = new PhoneAdapter(context, phone);
            recyclerPhone.setAdapter(adapter);
            mBottomSheetDialog.setContentView(sheetView);
            mBottomSheetDialog.show();
            // Clearing the field on dismiss is what makes onReceived stop reacting once the sheet
            // is gone.
            mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mBottomSheetDialog = null;
                }
            });
        } else {
            Toast.makeText(context, "No Phone number found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called after each toggle so the user sees the top of the page where the list appears or
     * disappears.
     */
    private void scrollToTop() {
        familyScroll.scrollTo(0, 0);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id.
        switch (v.getId()) {
            case R.id.family_birthday:
                // The shared list opens with the birthday adapter if it is hidden or currently
                // shows another view. It closes only when it is visible and birthday was the last
                // view opened. Opening a view clears the other flags, so a later tap on another
                // button swaps the content, and a tap back on this one shows it again.
                if(rviewFamily.getVisibility() == View.GONE || !flag_birthday){
                    rviewFamily.setVisibility(View.VISIBLE);
                    rviewFamily.setHasFixedSize(true);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
                    rviewFamily.setLayoutManager(mLayoutManager);
                    mAdapter = new FamilyBirthdayAdapter(this, mDataset);
                    rviewFamily.setAdapter(mAdapter);
                    flag_birthday = true;
                    flag_blood = flag_anniversary = false;
                }
                else{
                    rviewFamily.setVisibility(View.GONE);
                    flag_birthday = false;
                }
                scrollToTop();
                break;
            case R.id.family_blood:
                // Same toggle rule as birthday, using the blood-group adapter and flag.
                if(rviewFamily.getVisibility() == View.GONE || !flag_blood){
                    rviewFamily.setVisibility(View.VISIBLE);
                    rviewFamily.setHasFixedSize(true);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
                    rviewFamily.setLayoutManager(mLayoutManager);
                    mAdapter = new FamilyBloodAdapter(this, mDataset);
                    rviewFamily.setAdapter(mAdapter);
                    flag_blood = true;
                    flag_birthday = flag_anniversary = false;
                }
                else{
                    rviewFamily.setVisibility(View.GONE);
                    flag_blood = false;
                }
                scrollToTop();
                break;
            case R.id.family_anniversary:
                // Same toggle rule again, for anniversaries.
                if(rviewFamily.getVisibility() == View.GONE || !flag_anniversary){
                    rviewFamily.setVisibility(View.VISIBLE);
                    rviewFamily.setHasFixedSize(true);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
                    rviewFamily.setLayoutManager(mLayoutManager);
                    mAdapter = new FamilyAnniversaryAdapter(this, mDataset);
                    rviewFamily.setAdapter(mAdapter);
                    flag_anniversary = true;
                    flag_birthday = flag_blood = false;
                }
                else{
                    rviewFamily.setVisibility(View.GONE);
                    flag_anniversary = false;
                }
                scrollToTop();
                break;
            case R.id.phone_button:
                // Calls the number as currently shown in the text view.
                Util.call(context, familyPhone.getText().toString());
                break;
            case R.id.phone_button1:
                Util.call(context, telephoneKuwait.getText().toString());
                break;
            case R.id.whatsapp_mobile:
                // 10 digits: Indian number, shorter: Kuwaiti number, otherwise already has a country code
                String num = familyPhone.getText().toString();
                // Example: "9876543210" has 10 digits and becomes "919876543210".
                if (num.length() == 10) {
                    num = "91" + num;
                } else if (num.length() < 10) {
                    // Example: "12345678" has 8 digits and becomes "96512345678".
                    num = "965" + num;
                } else
                    num = num.replace("+", "");

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        String.format("https://wa.me/%s", num)));
                context.startActivity(i);
                break;
            case R.id.phone_india:
                Util.call(context, mobileIndia.getText().toString());
                break;
            case R.id.whatsapp_india:
                // Applies the same length rule as the Kuwait mobile chat button to the India
                // mobile.
                String st = mobileIndia.getText().toString();
                if (st.length() == 10) {
                    st = "91" + st;
                }else if(st.length()<10){
                    st = "965" + st;
                }else
                    st=st.replace("+","");

                // This local intent shadows the field of the same name inside this case.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        String.format("https://wa.me/%s", st)));
                context.startActivity(intent);
                break;
            case R.id.mem_map:
                String uri = "http://maps.google.com/maps?q=loc:" + lat + "," + lon + " (" + nameTv.getText().toString() + ")";
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(mapIntent);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // mutate gives this drawable its own state, so the white tint does not spread to other
        // users of the same icon. Indexes 0 and 1 assume menu_main defines at least two items with
        // icons.
        Drawable drawable = menu.getItem(0).getIcon();
        drawable.mutate();
        drawable.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);

        Drawable drawable2 = menu.getItem(1).getIcon();
        drawable2.mutate();
        drawable2.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.family_details;
    }

    public void Add_Contact() {
        // The contact screen opens only if the mobile or the Kuwait telephone is non-empty; the
        // email is passed even when empty.
        if (familyPhone.getText().toString().equals("") && telephoneKuwait.getText().toString().equals("")) {
            Toast.makeText(context, "No phone number", Toast.LENGTH_SHORT).show();
        } else {
            // Opens the system insert-contact screen with the fields filled in; nothing is saved
            // until the user confirms there.
            Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
            intent.setType(ContactsContract.Contacts.CONTENT_TYPE);

            intent.putExtra(ContactsContract.Intents.Insert.NAME, nameTv.getText().toString());
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, familyPhone.getText().toString());
            intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, telephoneKuwait.getText().toString());
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, familyEmail.getText().toString());
            startActivity(intent);
        }

    }

    public void onShareClick() {
        // Lists every activity that accepts plain-text ACTION_SEND and keeps only those whose
        // package name contains one of five fixed strings, each with its own explicit intent.
        List<Intent> targetedShareIntents = new ArrayList<Intent>();
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);
        if (!resInfo.isEmpty()) {
            for (ResolveInfo resolveInfo : resInfo) {
                String packageName = resolveInfo.activityInfo.packageName;
                Log.i("Package Name", packageName);
                if (packageName.contains("com.twitter.android") || packageName.contains("com.facebook.katana")
                        || packageName.contains("com.whatsapp") || packageName.contains("com.facebook.orca")
                        || packageName.contains("com.viber.voip")) {

                    Intent intent = new Intent();
                    // Setting both the component and the package pins each intent to that one
                    // activity.
                    intent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, "Name:" + nameTv.getText().toString() + "\nMobile:" + familyPhone.getText().toString() +
                            "\nLandline:" + telephoneKuwait.getText().toString());
                    intent.setPackage(packageName);
                    targetedShareIntents.add(intent);

                }
            }
            // If no installed app matches, nothing is shown to the user; only a log line is
            // printed.
            if (!targetedShareIntents.isEmpty()) {
                System.out.println("Have Intent");
                // The first intent becomes the chooser's main target and is removed, so it is not
                // listed a second time among the initial intents.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                intent.putExtra(Intent.EXTRA_TEXT, "Name:" + nameTv.getText().toString() + "\nMobile:" + familyPhone.getText().toString() +
                        "\nLandline:" + telephoneKuwait.getText().toString());
                startActivity(chooserIntent);
            } else {
                System.out.println("Do not Have Intent");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action_settings item adds a contact and action_share opens the share chooser; any
        // other item goes to the superclass.
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Add_Contact();
            return true;
        } else if (id == R.id.action_share) {
            onShareClick();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
