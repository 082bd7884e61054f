// Stand-in for the XXPermissions library: its permission-settings-page callback type.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
}
