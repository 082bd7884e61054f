package com.evrano.plugin.model

/**
 * Unity's register report: the channel the account was registered through.
 */
data class RegisterModel(val registerChannel: String)
