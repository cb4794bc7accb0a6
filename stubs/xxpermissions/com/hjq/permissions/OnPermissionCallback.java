// Stand-in for the XXPermissions library com.hjq.permissions (not served by any registry): only the members this app calls.
package com.hjq.permissions;

import java.util.List;

/** Told the permissions that were granted, and whether that is all of them. */
public interface OnPermissionCallback {
    /**
     * The library's callback also has an onDenied method, which this stub lacks, so denials are
     * never reported.
     */
    void onGranted(List<String> permissions, boolean all);
}
