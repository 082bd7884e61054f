/*
 * Contract for managers that want activity results; SdkManager registers implementers and forwards
 * each result to them.
 */
package com.lannenex.qitiansdk_core;

import android.content.Intent;

public interface ActivityResultHandler {
    void handleActivityResult(int requestCode, int resultCode, Intent data);
}
