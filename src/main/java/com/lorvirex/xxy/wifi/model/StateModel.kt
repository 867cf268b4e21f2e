package com.lorvirex.xxy.wifi.model

/**
 * Mutating any field changes equals and hashCode, so don't mutate instances held in hashed
 * collections.
 */
data class StateModel(
    var level: Int,
    var ssid: String,
    var state: Int
)
