package com.evrano.network.converter

/**
 * A failure to turn a server answer into its model, with the code and message to report.
 */
class ConvertException(val code: Int, val msg: String?) : RuntimeException(msg)
