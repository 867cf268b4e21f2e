package com.lorvirex.xxy.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.lorvirex.xxy.wifi.model.WifiBean;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The WiFi radio: state, scan results, saved networks and connecting, with the system's WiFi
 * broadcasts handed to the registered listeners on the main thread.
 */
public class WiFiAdmin {
    /** dBm bounds of the signal scale: at or above MAX_RSSI is full, at or below MIN_RSSI empty. */
    public static final int MAX_RSSI = -55;
    public static final int MIN_RSSI = -100;

    public static final int SECURITY_NONE = 0;
    public static final int SECURITY_WEP = 1;
    public static final int SECURITY_PSK = 2;
    public static final int SECURITY_EAP = 3;

    public interface WifiStateChangeListener {
        void onWifiEnabling();

        void onWifiEnabled();

        void onWifiDisabled();

        void onWifiConnecting();

        void onWifiConnected();

        void onWifiDisconnect();

        void onWifiGettingIP();

        void onPasswordError();

        void onSignalStrengthChanged(int rssi);

        void onWifiIDChange();
    }

    /** The kernel's neighbour (ARP) table that getClientList reads; a test hands in a file of the same form. */
    public static String arpTable = "/proc/net/arp";

    private static WiFiAdmin instance;

    private final Context context;
    private final WifiManager wifiManager;
    private final List<WifiStateChangeListener> listeners = new ArrayList<>();
    private int connectedNetworkId = -1;

    /** One instance per application context. */
    public static synchronized WiFiAdmin getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) instance = new WiFiAdmin(app);
        return instance;
    }

    private WiFiAdmin(Context context) {
        this.context = context;
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                dispatch(intent);
            }
        }, filter);
    }

    private void dispatch(Intent intent) {
        String action = intent.getAction();
        for (WifiStateChangeListener l : new ArrayList<>(listeners)) {
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                if (state == WifiManager.WIFI_STATE_ENABLING) l.onWifiEnabling();
                else if (state == WifiManager.WIFI_STATE_ENABLED) l.onWifiEnabled();
                else if (state == WifiManager.WIFI_STATE_DISABLED) l.onWifiDisabled();
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info == null) continue;
                switch (info.getDetailedState()) {
                    case CONNECTING:
                    case AUTHENTICATING:
                        l.onWifiConnecting();
                        break;
                    case OBTAINING_IPADDR:
                        l.onWifiGettingIP();
                        break;
                    case CONNECTED:
                        l.onWifiConnected();
                        break;
                    case DISCONNECTED:
                        l.onWifiDisconnect();
                        break;
                    default:
                        break;
                }
            } else if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
                if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING) {
                    l.onPasswordError();
                }
            } else if (WifiManager.RSSI_CHANGED_ACTION.equals(action)) {
                l.onSignalStrengthChanged(intent.getIntExtra(WifiManager.EXTRA_NEW_RSSI, MIN_RSSI));
            }
        }
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            int networkId = getConnectInfo().getNetworkId();
            if (networkId != connectedNetworkId) {
                connectedNetworkId = networkId;
                for (WifiStateChangeListener l : new ArrayList<>(listeners)) l.onWifiIDChange();
            }
        }
    }

    public void addWifiStateChangeListener(WifiStateChangeListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeWifiStateChangeListener(WifiStateChangeListener listener) {
        listeners.remove(listener);
    }

    /** One of WifiManager's WIFI_STATE_* values. */
    public int getWifiState() {
        return wifiManager.getWifiState();
    }

    public boolean isWiFiEnable() {
        return wifiManager.isWifiEnabled();
    }

    /** From Android 10 apps may not switch WiFi on; the system's WiFi panel is opened instead. */
    public void openWifi() {
        if (!wifiManager.setWifiEnabled(true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.startActivity(new Intent(Settings.Panel.ACTION_WIFI).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public WifiInfo getConnectInfo() {
        return wifiManager.getConnectionInfo();
    }

    public void startWifiScan() {
        wifiManager.startScan();
    }

    /**
     * One bean per network name from the last scan (its strongest access point), strongest first.
     * isConnecting marks the current network, isConnected a saved one.
     */
    public List<WifiBean> getOrderWifiBeanList() {
        Map<String, ScanResult> bySsid = new LinkedHashMap<>();
        List<ScanResult> results = wifiManager.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                if (result.SSID == null || result.SSID.isEmpty()) continue;
                ScanResult known = bySsid.get(result.SSID);
                if (known == null || known.level < result.level) bySsid.put(result.SSID, result);
            }
        }
        String current = unquote(getConnectInfo().getSSID());
        List<WifiBean> beans = new ArrayList<>();
        for (ScanResult result : bySsid.values()) {
            beans.add(new WifiBean(result, false, isWifiConfig(result.SSID) != -1,
                    getSecurity(result.capabilities) != SECURITY_NONE, result.SSID.equals(current), result.level));
        }
        Collections.sort(beans, (a, b) -> b.getDBm() - a.getDBm());
        return beans;
    }

    /** The network id saved for this SSID, or -1. */
    public int isWifiConfig(String ssid) {
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs == null) return -1;
        for (WifiConfiguration config : configs) {
            if (("\"" + ssid + "\"").equals(config.SSID)) return config.networkId;
        }
        return -1;
    }

    /**
     * Takes a scan result's capabilities ("[WPA2-PSK-CCMP][ESS]") or a WiFi QR code's type
     * ("WPA", "WEP", "nopass") and gives one of the SECURITY_* values.
     */
    public int getSecurity(String capabilities) {
        String caps = capabilities == null ? "" : capabilities.toUpperCase();
        if (caps.contains("WEP")) return SECURITY_WEP;
        if (caps.contains("EAP")) return SECURITY_EAP;
        if (caps.contains("PSK") || caps.contains("WPA") || caps.contains("SAE")) return SECURITY_PSK;
        return SECURITY_NONE;
    }

    /**
     * Saves a new configuration for the SSID (replacing a saved one) and returns its network id,
     * or -1. An EAP network needs more than a password, so it gets -1.
     */
    public int configWifi(String ssid, String password, int security) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        switch (security) {
            case SECURITY_NONE:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
            case SECURITY_WEP:
                config.wepKeys[0] = "\"" + password + "\"";
                config.wepTxKeyIndex = 0;
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                break;
            case SECURITY_PSK:
                config.preSharedKey = "\"" + password + "\"";
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                break;
            default:
                return -1;
        }
        int saved = isWifiConfig(ssid);
        if (saved != -1) wifiManager.removeNetwork(saved);
        return wifiManager.addNetwork(config);
    }

    public boolean connectWifi(int networkId) {
        return wifiManager.enableNetwork(networkId, true) && wifiManager.reconnect();
    }

    public void disconnectWifi() {
        wifiManager.disconnect();
    }

    public void forgetWifi(int networkId) {
        wifiManager.removeNetwork(networkId);
    }

    /** The other devices on the network, from the kernel's ARP table; null when it cannot be read. */
    public List<ClientScanResult> getClientList() {
        List<ClientScanResult> clients = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(arpTable))) {
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.trim().split("\\s+");
                // IP address, HW type, flags, HW address, mask, device; flags 0x0 = incomplete
                if (fields.length >= 6 && !"0x0".equals(fields[2]) && !"00:00:00:00:00:00".equals(fields[3])) {
                    clients.add(new ClientScanResult(fields[0], fields[3], fields[5], null));
                }
            }
        } catch (IOException e) {
            return null;
        }
        return clients;
    }

    /** 0..2 for the three-step WiFi icon. */
    public static int returnWifiLevel(ScanResult scanResult) {
        return signalLevel(scanResult.level, 3);
    }

    /** 0..3 for the four-step signal icon. */
    public static int returnShareWifiLevel(ScanResult scanResult) {
        return signalLevel(scanResult.level, 4);
    }

    /** The RSSI placed on a scale of numLevels steps between MIN_RSSI and MAX_RSSI. */
    private static int signalLevel(int rssi, int numLevels) {
        if (rssi <= MIN_RSSI) return 0;
        if (rssi >= MAX_RSSI) return numLevels - 1;
        return (rssi - MIN_RSSI) * (numLevels - 1) / (MAX_RSSI - MIN_RSSI);
    }

    private static String unquote(String ssid) {
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
