/*
 * Inflates FragmentClientListBinding in a bare Activity and checks its generated fields and bound
 * variables. It first confirms that the rv and ViewRadar fields are the views with those ids, the
 * radar id coming from a second R class. It then sets wifiStatus and ssid and reads the panels'
 * visibility and the SSID text.
 */
package com.lorvirex.xxy.databinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.lorvirex.xxy.wifi.model.WifiStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** fragment_client_list's binding (the 设备 tab's screen is built on it): panels follow the WiFi state. */
@RunWith(RobolectricTestRunner::class)
class ClientListBindingTest {
    @Test
    fun panelsFollowTheWifiStateAndTheSsidIsBound() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = FragmentClientListBinding.inflate(LayoutInflater.from(activity))
        assertSame(binding.rv, binding.root.findViewById(com.lorvirex.xxy.R.id.rv))
        assertSame(binding.ViewRadar, binding.root.findViewById(com.dordarex.connect.R.id._view_radar))

        binding.wifiStatus = WifiStatus.WIFI_STATE_DISABLED
        // Data binding applies variable changes on the next frame; executePendingBindings()
        // applies them at once so the assertions can see them.
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.panelWifi.visibility)
        assertEquals(View.VISIBLE, binding.panelWifiDisabled.visibility)

        // WIFI_STATE_ENABLING already counts as on for the panels: the WiFi panel shows and the
        // disabled panel hides.
        binding.wifiStatus = WifiStatus.WIFI_STATE_ENABLING
        binding.ssid = "HomeNet"
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.panelWifi.visibility)
        assertEquals(View.GONE, binding.panelWifiDisabled.visibility)
        assertEquals("HomeNet", binding.tvSsid.text.toString())
    }
}
