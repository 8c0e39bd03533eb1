/*
 * Shows the parish's and the vicar's contact details and turns button taps into dial, email, map,
 * web and wa.me intents. onViewCreated reads the first parish row from the local Database, joins
 * paired phone fields into comma-separated text, and looks up the vicar in the member table for
 * the photo, name, phone and email. The vicar's id is kept in vicar_id so that onViewClicked can
 * query the vicar again. The email and website buttons reuse the text already shown instead of
 * querying. Each click opens its own Database handle and closes it inside its case.
 */
package com.allelia.kcmtc.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.custom.CustomTextView;
import com.allelia.kcmtc.database.Database;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FragmentContact extends Fragment {

    public static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.vicar_photo)
    AppCompatImageView vicarPhoto;
    @BindView(R.id.vicar_name)
    CustomTextView vicarName;
    @BindView(R.id.vicar_phone)
    CustomTextView vicarPhone;
    @BindView(R.id.vicar_email)
    CustomTextView vicarEmail;
    @BindView(R.id.church_address)
    CustomTextView churchAddress;
    @BindView(R.id.parish_land_no)
    CustomTextView parishLandNo;
    @BindView(R.id.parish_phone_no)
    CustomTextView parishPhoneNo;
    @BindView(R.id.website_parish)
    CustomTextView websiteParish;
    @BindView(R.id.parish_email)
    CustomTextView parishEmail;

    /**
     * Set only when a parish row exists; otherwise it stays null and the vicar buttons pass null
     * to getMember.
     */
    private String vicar_id;

    /**
     * Puts the page number in the arguments Bundle under ARG_PAGE, so it survives when the
     * framework recreates the fragment.
     */
    public static FragmentContact newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentContact fragment = new FragmentContact();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(R.layout.contact_us, container, false);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(getActivity());

        // The parish and vicar queries run on the main thread before the fragment's views show any
        // data.
        Database db = new Database(getContext());
        db.openToRead();

        Cursor cursor = db.get_Parish();

        // Only the first parish row is used; with no row, every view keeps its inflated content
        // and vicar_id stays null.
        if(cursor.moveToFirst()){
            churchAddress.setText(cursor.getString(cursor.getColumnIndex("parish_address")));
            // An empty value leaves the view's inflated text in place instead of blanking it.
            if(!cursor.getString(cursor.getColumnIndex("parish_phone")).equals("")) {
                parishPhoneNo.setText(cursor.getString(cursor.getColumnIndex("parish_phone")));
            }
            if(!cursor.getString(cursor.getColumnIndex("parish_phone1")).equals("")) {
                // This appends to the first number, or stands alone when parish_phone is empty.
                parishPhoneNo.setText((parishPhoneNo.getText().length() > 0 ? parishPhoneNo.getText()+"," : "")+cursor.getString(cursor.getColumnIndex("parish_phone1")));
            }
            // Joined like the phones: landline1 "111" and landline2 "222" give "111,222"; with
            // landline1 empty and the view's text empty, only "222" shows.
            if(!cursor.getString(cursor.getColumnIndex("parish_landline1")).equals("")) {
                parishLandNo.setText(cursor.getString(cursor.getColumnIndex("parish_landline1")));
            }
            if(!cursor.getString(cursor.getColumnIndex("parish_landline2")).equals("")) {
                parishLandNo.setText((parishLandNo.getText().length() > 0 ? parishLandNo.getText()+"," : "")+cursor.getString(cursor.getColumnIndex("parish_landline2")));
            }
            websiteParish.setText(cursor.getString(cursor.getColumnIndex("parish_website")));
            parishEmail.setText(cursor.getString(cursor.getColumnIndex("parish_email")));
            // Kept so that the vicar buttons in onViewClicked can look the vicar up again.
            vicar_id = cursor.getString(cursor.getColumnIndex("parish_vicar_id"));

            // A second handle is opened because the parish cursor on db is still open and being
            // read.
            Database db2 = new Database(getContext());
            db2.openToRead();

            Cursor cursorvicar = db2.getMember(cursor.getString(cursor.getColumnIndex("parish_vicar_id")));
            if(cursorvicar.moveToFirst()) {
                // An empty image path skips loading and keeps the view's own drawable; otherwise
                // Picasso scales and crops the image to the view and shows ic_priest until it
                // arrives.
                if(!cursorvicar.getString(cursorvicar.getColumnIndex("image")).equals("")){
                    Picasso.get().load(cursorvicar.getString(cursorvicar.getColumnIndex("image"))).fit().centerCrop().placeholder(R.drawable.ic_priest).into(vicarPhoto);
                }
                vicarName.setText(cursorvicar.getString(cursorvicar.getColumnIndex("name")));
                // mobile comes first, then mobile_india after a comma, for example "111,222";
                // either one alone shows without a comma.
                if(!cursorvicar.getString(cursorvicar.getColumnIndex("mobile")).equals("")) {
                    vicarPhone.setText(cursorvicar.getString(cursorvicar.getColumnIndex("mobile")));
                }
                if(!cursorvicar.getString(cursorvicar.getColumnIndex("mobile_india")).equals("")) {
                    vicarPhone.setText((vicarPhone.getText().length() > 0 ? vicarPhone.getText()+"," : "")+cursorvicar.getString(cursorvicar.getColumnIndex("mobile_india")));
                }
                if(!cursorvicar.getString(cursorvicar.getColumnIndex("email")).equals("")) {
                    vicarEmail.setText(cursorvicar.getString(cursorvicar.getColumnIndex("email")));
                }
            }
            // Closed inside the parish branch because it is opened only when a parish row exists.
            cursorvicar.close();
            db2.close();
        }
        cursor.close();

        db.close();

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    /**
     * Each of the eight bound ids has its own case, and every case closes the handle opened here,
     * including the email and website cases that never query it.
     */
    @OnClick({R.id.vicar_email_bt, R.id.vicar_phone_bt, R.id.vicar_whatsapp_bt, R.id.parish_website, R.id.parish_phone, R.id.parish_land_bt, R.id.parish_email_bt, R.id.parish_map})
    public void onViewClicked(View view) {
        Database db = new Database(getContext());
        db.openToRead();

        Intent intent;
        ArrayList<String> contactNo;
        final CharSequence[] contactnos;
        AlertDialog.Builder dialog;
        switch (view.getId()) {

            // Only the single email column is read, so the list holds zero or one entry; the
            // dialog is still shown when the list is empty.
            case R.id.vicar_email_bt:
                Cursor c = db.getMember(vicar_id);
                contactNo = new ArrayList<>();
                if(c.moveToFirst()) {
                    if(!c.getString(c.getColumnIndex("email")).equals("")) {
                        contactNo.add(c.getString(c.getColumnIndex("email")));
                    }

                    contactnos = contactNo.toArray(new CharSequence[contactNo.size()]);
                    dialog = new AlertDialog.Builder(getContext());
                    dialog.setTitle("Select Email");

                    // which is the index of the tapped item in contactnos; the array is final so
                    // the listener can still read it after this method returns.
                    dialog.setItems( contactnos, (dialog1, which) -> {
                        String email = String.valueOf(contactnos[which]);
                        Intent intent1 =new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
                        startActivity(intent1);
                    });
                    dialog.show();
                }
                c.close();
                db.close();
                break;
            // Lists mobile before mobile_india, and ACTION_DIAL only opens the dialer with the
            // number filled in, without placing the call.
            case R.id.vicar_phone_bt:
                Cursor c1 = db.getMember(vicar_id);
                contactNo = new ArrayList<>();
                if(c1.moveToFirst()) {
                    if(!c1.getString(c1.getColumnIndex("mobile")).equals("")) {
                        contactNo.add(c1.getString(c1.getColumnIndex("mobile")));
                    }

                    if(!c1.getString(c1.getColumnIndex("mobile_india")).equals("")) {
                        contactNo.add(c1.getString(c1.getColumnIndex("mobile_india")));
                    }

                    contactnos = contactNo.toArray(new CharSequence[contactNo.size()]);
                    dialog = new AlertDialog.Builder(getContext());
                    dialog.setTitle("Select Phone number");

                    dialog.setItems( contactnos, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String phoneNumber = String.valueOf(contactnos[which]);
                            Intent intent =new Intent(android.content.Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                            startActivity(intent);
                        }
                    });
                    dialog.show();
                }
                c1.close();
                db.close();
                break;
            // Lists mobile_india before mobile, the reverse of the phone button.
            case R.id.vicar_whatsapp_bt:
                Cursor c2 = db.getMember(vicar_id);
                contactNo = new ArrayList<>();
                if(c2.moveToFirst()) {
                    if(!c2.getString(c2.getColumnIndex("mobile_india")).equals("")) {
                        contactNo.add(c2.getString(c2.getColumnIndex("mobile_india")));
                    }

                    if(!c2.getString(c2.getColumnIndex("mobile")).equals("")) {
                        contactNo.add(c2.getString(c2.getColumnIndex("mobile")));
                    }

                    contactnos = contactNo.toArray(new CharSequence[contactNo.size()]);
                    dialog = new AlertDialog.Builder(getContext());
                    dialog.setTitle("Select Phone number");

                    dialog.setItems( contactnos, (dialog12, which) -> {
                        String phoneNumber = String.valueOf(contactnos[which]);
                        String fullNumber = "";
                        // Builds the digits for the wa.me link from length alone: the 10-digit
                        // "1234567890" becomes "911234567890", the 8-digit "12345678" becomes
                        // "96512345678", and longer numbers only lose leading zeros, so
                        // "00123456789012" becomes "123456789012". The lookahead keeps the last
                        // zero when a number is all zeros.
                        if(phoneNumber.length()==10) {
                            fullNumber = "91"+phoneNumber;
                        } else if(phoneNumber.length()<10) {
                            fullNumber = "965"+phoneNumber;
                        } else {
                            fullNumber = phoneNumber.replaceFirst("^0+(?!$)", "");
                        }

                        Intent intent1 =new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://wa.me/%s", fullNumber)));
                        startActivity(intent1);
                    });
                    dialog.show();
                }
                c2.close();
                db.close();
                break;
            // landline1 is listed before landline2, and empty ones are skipped; with both empty
            // the dialog opens with no items.
            case R.id.parish_land_bt:

                Cursor cursor = db.get_Parish();
                contactNo = new ArrayList<>();
                if(cursor.moveToFirst()) {
                    if(!cursor.getString(cursor.getColumnIndex("parish_landline1")).equals("")) {
                        contactNo.add(cursor.getString(cursor.getColumnIndex("parish_landline1")));
                    }

                    if(!cursor.getString(cursor.getColumnIndex("parish_landline2")).equals("")) {
                        contactNo.add(cursor.getString(cursor.getColumnIndex("parish_landline2")));
                    }

                    contactnos = contactNo.toArray(new CharSequence[contactNo.size()]);
                    dialog = new AlertDialog.Builder(getContext());
                    dialog.setTitle("Select Phone number");

                    dialog.setItems( contactnos, (dialog13, which) -> {
                        String phoneNumber = String.valueOf(contactnos[which]);
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phoneNumber)));
                    });
                    dialog.show();
                }
                cursor.close();
                db.close();

                break;
            // Builds a maps query that puts the parish name in parentheses after the coordinates:
            // lat "10.5", lon "76.2" and name "P" give q=loc:10.5,76.2 (P). With no parish row,
            // nothing opens.
            case R.id.parish_map:

                Cursor cursor1 = db.get_Parish();

                if(cursor1.moveToFirst()) {
                    String lat = cursor1.getString(cursor1.getColumnIndex("parish_latitude"));
                    String lon = cursor1.getString(cursor1.getColumnIndex("parish_longitude"));
                    String name = cursor1.getString(cursor1.getColumnIndex("parish_name"));

                    String address = "http://maps.google.com/maps?q=loc:"+lat+","+lon+" ("+name+")";

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
                }
                cursor1.close();
                db.close();

                break;
            case R.id.parish_email_bt:

                // Reads the address already shown by onViewCreated instead of querying again; an
                // empty address opens nothing.
                String to = parishEmail.getText().toString();
                if (!to.toString().equals("")) {
                    Intent email =new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));

                    startActivity(Intent.createChooser(email, null));
                }
                db.close();

                break;
            // parish_phone is listed before parish_phone1, and empty ones are skipped, as on the
            // landline button.
            case R.id.parish_phone:

                Cursor cursor2 = db.get_Parish();
                contactNo = new ArrayList<>();
                if(cursor2.moveToFirst()) {
                    if(!cursor2.getString(cursor2.getColumnIndex("parish_phone")).equals("")) {
                        contactNo.add(cursor2.getString(cursor2.getColumnIndex("parish_phone")));
                    }

                    if(!cursor2.getString(cursor2.getColumnIndex("parish_phone1")).equals("")) {
                        contactNo.add(cursor2.getString(cursor2.getColumnIndex("parish_phone1")));
                    }

                    contactnos = contactNo.toArray(new CharSequence[contactNo.size()]);
                    dialog = new AlertDialog.Builder(getContext());
                    dialog.setTitle("Select Phone number");

                    dialog.setItems( contactnos, (dialog14, which) -> {
                        String phoneNumber = String.valueOf(contactnos[which]);
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phoneNumber)));
                    });
                    dialog.show();
                }
                cursor2.close();
                db.close();

                break;
            case R.id.parish_website:

                String f;
                // prepend a scheme only when the address has none
                String website = websiteParish.getText().toString().toLowerCase();
                if (!website.contains("http://") && !website.contains("https://")) {
                    f = "http://" + websiteParish.getText().toString();
                } else {
                    f = websiteParish.getText().toString();
                }

                if (!website.equals("")) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(f));
                    startActivity(intent);
                }
                db.close();

                break;
        }
    }
}
