/*
 * Stand-in for the permission result of RxPermissions (com.tbruyelle.rxpermissions2), which is not
 * served. For a combined request, name joins the names, granted is true only when all are granted,
 * and shouldShowRequestPermissionRationale is true when a refused one may still be asked for.
 */
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
