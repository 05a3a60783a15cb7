// Stand-in for RxPermissions' Permission: the outcome of a permission request.
package com.tbruyelle.rxpermissions2;

/**
 * Keeps Object's equals, unlike the library's Permission, which compares field by field.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    /** Denied, and the system would still show the request again (not "don't ask again"). */
    public final boolean shouldShowRequestPermissionRationale;

    Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
