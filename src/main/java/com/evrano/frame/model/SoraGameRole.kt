/*
 * Mutable role record whose fields all default to 0 or empty, so it can start blank and be filled
 * later.
 */
package com.evrano.frame.model

data class SoraGameRole(
    var totalLevel: Int = 0,
    var roleId: String = "",
    var roleName: String = "",
    var serverId: String = "",
    var serverName: String = "",
    var level: Int = 0,
    var oldLevel: Int = 0,
    var registerChannel: String = "",
    var userId: String = ""
)
