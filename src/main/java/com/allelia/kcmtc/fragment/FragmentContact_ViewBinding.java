/*
 * Binds a contact fragment's text and image fields to views in its inflated layout, and sends
 * clicks on eight clickable views to the fragment's single onViewClicked handler. The constructor
 * finds each view by id through ButterKnife's Utils, which throws if a required view is missing or
 * has the wrong type. The clickable views are kept in this object's fields so that unbind can
 * detach their listeners. unbind clears every reference and may run only once per binding.
 */
package com.allelia.kcmtc.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.custom.CustomTextView;

public class FragmentContact_ViewBinding implements Unbinder {
    private FragmentContact target;

    /**
     * These references exist only so unbind can remove the click listeners. The displayed fields
     * are stored on the target fragment instead.
     */
    private View viewParishPhone;
    private View viewParishLandBt;
    private View viewParishWebsite;
    private View viewParishEmailBt;
    private View viewParishMap;
    private View viewVicarPhoneBt;
    private View viewVicarEmailBt;
    private View viewVicarWhatsappBt;

    /**
     * source is the root of the inflated layout that is searched for each id. The quoted
     * descriptions only appear in the exception thrown when a lookup fails.
     */
    public FragmentContact_ViewBinding(final FragmentContact target, View source) {
        this.target = target;

        // This temporary is reused for each clickable lookup, and each result is copied into its
        // own field before its listener is attached.
        View view;
        target.churchAddress = Utils.findRequiredViewAsType(source, R.id.church_address, "field 'churchAddress'", CustomTextView.class);
        target.parishPhoneNo = Utils.findRequiredViewAsType(source, R.id.parish_phone_no, "field 'parishPhoneNo'", CustomTextView.class);
        target.parishLandNo = Utils.findRequiredViewAsType(source, R.id.parish_land_no, "field 'parishLandNo'", CustomTextView.class);
        target.websiteParish = Utils.findRequiredViewAsType(source, R.id.website_parish, "field 'websiteParish'", CustomTextView.class);
        target.parishEmail = Utils.findRequiredViewAsType(source, R.id.parish_email, "field 'parishEmail'", CustomTextView.class);
        target.vicarPhoto = Utils.findRequiredViewAsType(source, R.id.vicar_photo, "field 'vicarPhoto'", AppCompatImageView.class);
        target.vicarName = Utils.findRequiredViewAsType(source, R.id.vicar_name, "field 'vicarName'", CustomTextView.class);
        target.vicarPhone = Utils.findRequiredViewAsType(source, R.id.vicar_phone, "field 'vicarPhone'", CustomTextView.class);
        target.vicarEmail = Utils.findRequiredViewAsType(source, R.id.vicar_email, "field 'vicarEmail'", CustomTextView.class);
        // Clickable views are found without a type cast because only a click listener is attached.
        // Every button calls the same handler with the clicked view, so onViewClicked has to tell
        // them apart by id.
        view = Utils.findRequiredView(source, R.id.parish_phone, "method 'onViewClicked'");
        viewParishPhone = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the main thread
        // has re-enabled clicks after the previous one, so a fast double tap calls onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.parish_land_bt, "method 'onViewClicked'");
        viewParishLandBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.parish_website, "method 'onViewClicked'");
        viewParishWebsite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.parish_email_bt, "method 'onViewClicked'");
        viewParishEmailBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.parish_map, "method 'onViewClicked'");
        viewParishMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vicar_phone_bt, "method 'onViewClicked'");
        viewVicarPhoneBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vicar_email_bt, "method 'onViewClicked'");
        viewVicarEmailBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vicar_whatsapp_bt, "method 'onViewClicked'");
        viewVicarWhatsappBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so a second unbind call
        // fails the check below.
        FragmentContact target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These fields are nulled so the fragment holds no views after its view hierarchy is gone.
        target.churchAddress = null;
        target.parishPhoneNo = null;
        target.parishLandNo = null;
        target.websiteParish = null;
        target.parishEmail = null;
        target.vicarPhoto = null;
        target.vicarName = null;
        target.vicarPhone = null;
        target.vicarEmail = null;

        // Each anonymous listener captures the fragment. Removing it stops a late click from
        // reaching onViewClicked after unbinding, and it also drops the view's hold on the
        // fragment.
        viewParishPhone.setOnClickListener(null);
        viewParishPhone = null;
        viewParishLandBt.setOnClickListener(null);
        viewParishLandBt = null;
        viewParishWebsite.setOnClickListener(null);
        viewParishWebsite = null;
        viewParishEmailBt.setOnClickListener(null);
        viewParishEmailBt = null;
        viewParishMap.setOnClickListener(null);
        viewParishMap = null;
        viewVicarPhoneBt.setOnClickListener(null);
        viewVicarPhoneBt = null;
        viewVicarEmailBt.setOnClickListener(null);
        viewVicarEmailBt = null;
        viewVicarWhatsappBt.setOnClickListener(null);
        viewVicarWhatsappBt = null;
    }
}
