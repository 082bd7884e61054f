// Stand-in for the MSA OAID SDK: a supplier; empty when made without ids.
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

public class IdSupplierImpl implements IdSupplier {
    private final String oaid;
    private final boolean supported;

    public IdSupplierImpl() {
        this("", false);
    }

    public IdSupplierImpl(String oaid, boolean supported) {
        this.oaid = oaid;
        this.supported = supported;
    }

    @Override
    public String getOAID() {
        return oaid;
    }

    @Override
    public boolean isSupported() {
        return supported;
    }

    /**
     * Fixed here; MSA's supplier reports whether the user limited ad tracking.
     */
    @Override
    public boolean isLimited() {
        return false;
    }

    @Override
    public boolean isSupportRequestOAIDPermission() {
        return false;
    }
}
