/*
 * Concrete binding for fragment_client_list that maps the layout's views into the base fields and
 * pushes ssid and wifiStatus onto them. Each setter records its value, sets a dirty bit (0x1 for
 * wifiStatus, 0x2 for ssid) and requests a rebind. invalidateAll sets 0x4, which both group tests
 * also match. executeBindings takes and clears the bits under the lock and redoes only the flagged
 * updates: the two Wi-Fi panels for 0x5 and the SSID text for 0x6.
 */
package com.lorvirex.xxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirex.xxy.R;
import com.lorvirex.xxy.wifi.model.WifiStatus;

public class FragmentClientListBindingImpl extends FragmentClientListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.btnOpenWifi, 5);
        sViewsWithIds.put(com.dordarex.connect.R.id.rv, 6);
        sViewsWithIds.put(com.dordarex.connect.R.id._view_radar, 7);
        sViewsWithIds.put(R.id._bg, 8);
        sViewsWithIds.put(R.id._radar_bg, 9);
        sViewsWithIds.put(com.dordarex.connect.R.id._radar_forward, 10);
        sViewsWithIds.put(R.id._txt_saomiao, 11);
        sViewsWithIds.put(R.id._native_express_ad_show, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentClientListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 sizes the array for slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentClientListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The root and the tagged views have their tags cleared once found, and setRootTag then
        // ties the root view to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.panelWifi.setTag(null);
        this.panelWifiDisabled.setTag(null);
        this.tvSsid.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds all views even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone satisfies both the 0x5 and 0x6 tests in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Variable ids: 14 = wifiStatus, 9 = ssid
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 14 and 9 go to the typed setters. Any other id returns false so the caller knows
        // this binding lacks that variable, and a value of the wrong type for a known id fails at
        // the cast.
        boolean variableSet = true;
        if (14 == variableId) {
            setWifiStatus((WifiStatus) variable);
        }
        else if (9 == variableId) {
            setSsid((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWifiStatus(@Nullable WifiStatus WifiStatus) {
        this.mWifiStatus = WifiStatus;
        synchronized(this) {
            // The lock guards mDirtyFlags against an executeBindings pass that is reading and
            // clearing it at the same moment.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 14 before asking for a rebind; setSsid below does the same with
        // id 9.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setSsid(@Nullable String Ssid) {
        this.mSsid = Ssid;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change can
        // require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock, so a setter that runs during this pass
            // sets its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WifiStatus wifiStatusValue = mWifiStatus;
        java.lang.String ssidValue = mSsid;
        boolean wifiDisabledValue = false;
        boolean showWifiPanelValue = false;
        boolean wifiEnabledValue = false;

        // Runs when wifiStatus changed or everything was invalidated. The extra bits 0x10 and 0x8
        // only record which way the enabled test went.
        if ((dirtyFlags & 0x5L) != 0) {
                // read wifiStatus == WifiStatus.WIFI_STATE_DISABLED
                wifiDisabledValue = (wifiStatusValue) == (WifiStatus.WIFI_STATE_DISABLED);


                // read wifiStatus == WifiStatus.WIFI_STATE_ENABLED
                wifiEnabledValue = (wifiStatusValue) == (WifiStatus.WIFI_STATE_ENABLED);
            if((dirtyFlags & 0x5L) != 0) {
                if(wifiEnabledValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

                // read wifiStatus == WifiStatus.WIFI_STATE_ENABLING ? true : false
                showWifiPanelValue = (((dirtyFlags & 0x8L) != 0) && ((wifiStatusValue) == (WifiStatus.WIFI_STATE_ENABLING))) ? true : false;

        if ((dirtyFlags & 0x5L) != 0) {
                // read wifiStatus == WifiStatus.WIFI_STATE_ENABLED ? true : wifiStatus == WifiStatus.WIFI_STATE_ENABLING
                showWifiPanelValue = wifiEnabledValue ? true : showWifiPanelValue;
        }

        if ((dirtyFlags & 0x5L) != 0) {
                // read BindingAdapters.showHide(panelWifi, wifiStatus == WifiStatus.WIFI_STATE_ENABLED ? true : wifiStatus == WifiStatus.WIFI_STATE_ENABLING ? true : false);
                com.lorvirex.xxy.binding.BindingAdapters.showHide(this.panelWifi, showWifiPanelValue);
                // read BindingAdapters.showHide(panelWifiDisabled, wifiStatus == WifiStatus.WIFI_STATE_DISABLED);
                com.lorvirex.xxy.binding.BindingAdapters.showHide(this.panelWifiDisabled, wifiDisabledValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Rewritten only when ssid changed or after invalidateAll; a null ssid is passed on as
            // is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSsid, ssidValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
