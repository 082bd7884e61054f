// Stand-in for the XXPermissions library: its permission-request interceptor type.
package com.hjq.permissions;

public interface IPermissionInterceptor {
}
