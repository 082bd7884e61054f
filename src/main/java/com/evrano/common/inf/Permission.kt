/*
 * Groups the permission types: a result callback for granted or failed lists, plus empty
 * subinterfaces that re-expose the library's interceptor and page callback.
 */
package com.evrano.common.inf

import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionPageCallback

interface Permission {
    interface OnSoraRequestCallback {
        fun onPermissionsOk(permissions: MutableList<String>, all: Boolean)
        fun onPermissionsFailed(permissions: MutableList<String>, never: Boolean)
    }
    interface ISoraPermissionInterceptor : IPermissionInterceptor
    interface OnSoraPermissionPageCallback : OnPermissionPageCallback
}
