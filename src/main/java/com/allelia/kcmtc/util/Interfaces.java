/*
 * Groups callback contracts; the one here lets the picker dialog report which of its three choices
 * was tapped.
 */
package com.allelia.kcmtc.util;

public class Interfaces {

    public interface CustomDialogListener {
        void onCameraClick();

        void onCancel();

        void onGalleryClick();
    }

}
