/*
 * Lists the Wi-Fi adapter states: disabling, disabled, enabling, enabled and unknown.
 */
package com.lorvirex.xxy.wifi.model

enum class WifiStatus {
    WIFI_STATE_DISABLING,
    WIFI_STATE_DISABLED,
    WIFI_STATE_ENABLING,
    WIFI_STATE_ENABLED,
    WIFI_STATE_UNKNOWN
}
