package com.lc.fxmedia;

import android.Manifest;

/**
 * The permission groups the screens ask for together.
 */
public class PermissionListFile {

    public static final String[] PERMISSIONS_CAMERA_PERM = {Manifest.permission.CAMERA};

    public static final String[] PERMISSIONS_CONTACT_READ_PERM = {Manifest.permission.READ_CONTACTS};

    /**
     * Location and phone state, as the nearby-friends screens explain them to the user.
     */
    public static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};

    public static final String[] PERMISSIONS_RECORD_AUDIO = {Manifest.permission.RECORD_AUDIO};

    public static final String[] PERMISSIONS_STORAGE_READ_PERM = {Manifest.permission.READ_EXTERNAL_STORAGE};

    public static final String[] PERMISSIONS_STORAGE_WRITE_PERM = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
