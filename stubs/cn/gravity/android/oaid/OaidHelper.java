// Stand-in for Gravity Engine's OAID hand-over.
package cn.gravity.android.oaid;

import android.content.Context;

public class OaidHelper {
    public static void setOaid(Context context, String oaid) {
        System.out.println("GravityEngine oaid " + oaid);
    }
}
