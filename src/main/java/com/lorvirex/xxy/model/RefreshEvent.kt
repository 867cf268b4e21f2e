package com.lorvirex.xxy.model

/**
 * Posted over EventBus after a WiFi record is saved, so the password list reloads.
 */
class RefreshEvent
