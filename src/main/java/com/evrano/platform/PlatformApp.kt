/*
 * Application class for this platform build; SoraApplication supplies all behaviour.
 */
package com.evrano.platform

import com.evrano.sdk.SoraApplication

class PlatformApp : SoraApplication()
