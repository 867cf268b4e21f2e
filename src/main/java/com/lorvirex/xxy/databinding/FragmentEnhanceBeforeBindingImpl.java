/*
 * Binds a fragment layout's views to WiFi and network-test values. Each setter stores its value,
 * sets a dirty bit, notifies the property change and requests a rebind; executeBindings later
 * updates only the views whose bits are set. Slots 0–10 of the array filled by mapBindings hold
 * the layout's tagged views, and the static table places twelve more views at slots 11–22. One
 * long of dirty flags, guarded by synchronizing on this, is shared by the setters and
 * executeBindings. Bit 0x1000 means a full refresh and is part of every mask the binding pass
 * tests.
 */
package com.lorvirex.xxy.databinding;

import android.net.wifi.WifiManager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gelitenight.waveview.library.WaveView;
import com.lorvirex.xxy.R;
import com.lorvirex.xxy.base.RetryCallback;
import com.lorvirex.xxy.binding.BindingAdapters;
import com.lorvirex.xxy.model.Status;

public class FragmentEnhanceBeforeBindingImpl extends FragmentEnhanceBeforeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only needs the id table below.
        sIncludes = null;
        // Maps each untagged view id to the slot of the bindings array that the private
        // constructor reads it from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.signalLayout, 12);
        sViewsWithIds.put(R.id.wave, 13);
        // this id comes from the library module's R class
        sViewsWithIds.put(com.dordarex.connect.R.id.tvSignal, 14);
        sViewsWithIds.put(R.id.tvSignalScore, 15);
        sViewsWithIds.put(R.id.view3, 16);
        sViewsWithIds.put(R.id.textView3, 17);
        sViewsWithIds.put(R.id.textView4, 18);
        sViewsWithIds.put(R.id.textView5, 19);
        sViewsWithIds.put(R.id.textView6, 20);
        sViewsWithIds.put(R.id._banner_container, 21);
        sViewsWithIds.put(R.id._banner_container_in, 22);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentEnhanceBeforeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size, one slot per index from 0 to 22, the highest being the inner
        // banner container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentEnhanceBeforeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // handle. The casts must keep the superclass parameter order, because each slot index is
        // tied to one view by the table above or by the layout tags.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[21]
            , (FrameLayout) bindings[22]
            , (Button) bindings[3]
            , (ProgressBar) bindings[8]
            , (ProgressBar) bindings[9]
            , (ProgressBar) bindings[10]
            , (FrameLayout) bindings[12]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (View) bindings[11]
            , (View) bindings[16]
            , (WaveView) bindings[13]
            );
        // Clears the layout tags that were used to find these views, once the views have been
        // stored in fields.
        this.btnEnhance.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        this.progressBar2.setTag(null);
        this.progressBar3.setTag(null);
        this.tvDelay.setTag(null);
        this.tvRssi.setTag(null);
        this.tvRxSpeed.setTag(null);
        this.tvSsid.setTag(null);
        this.tvTxSpeed.setTag(null);
        // invalidateAll comes last so that the first pass sees every field assigned and refreshes
        // every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with the single full-refresh bit, which
                // every mask in executeBindings contains.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial all-ones value before the
            // constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a numeric variable id to its typed setter and returns false for any other id. A
        // value of the wrong type fails at the cast with a ClassCastException.
        boolean variableSet = true;
        if (6 == variableId) {
            setRetest((Boolean) variable);
        }
        else if (12 == variableId) {
            setUploadStatus((Status) variable);
        }
        else if (7 == variableId) {
            setRetestCallback((RetryCallback) variable);
        }
        else if (1 == variableId) {
            setDelay((Integer) variable);
        }
        else if (3 == variableId) {
            setDownload((String) variable);
        }
        else if (11 == variableId) {
            setUpload((String) variable);
        }
        else if (13 == variableId) {
            setWifiState((Integer) variable);
        }
        else if (8 == variableId) {
            setRssi((String) variable);
        }
        else if (5 == variableId) {
            setNetDisabled((Boolean) variable);
        }
        else if (10 == variableId) {
            setStartTestCallback((RetryCallback) variable);
        }
        else if (2 == variableId) {
            setDelayStatus((Status) variable);
        }
        else if (4 == variableId) {
            setDownloadStatus((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value, with no dirty bit or rebind, because executeBindings never reads it.
     * The same holds for the retest callback, netDisabled and the start-test callback.
     */
    @Override
    public void setRetest(@Nullable Boolean Retest) {
        this.mRetest = Retest;
    }
    @Override
    public void setUploadStatus(@Nullable Status UploadStatus) {
        this.mUploadStatus = UploadStatus;
        synchronized(this) {
            // Bit 0x2 selects the upload progress bar and upload speed visibility in the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setRetestCallback(@Nullable RetryCallback RetestCallback) {
        this.mRetestCallback = RetestCallback;
    }
    @Override
    public void setDelay(@Nullable Integer Delay) {
        this.mDelay = Delay;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setDownload(@Nullable String Download) {
        this.mDownload = Download;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setUpload(@Nullable String Upload) {
        this.mUpload = Upload;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setWifiState(@Nullable Integer WifiState) {
        this.mWifiState = WifiState;
        synchronized(this) {
            // Bit 0x40 drives three updates at once: the button text and the visibility of the
            // linear layout and the SSID text.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setRssi(@Nullable String Rssi) {
        this.mRssi = Rssi;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setNetDisabled(@Nullable Boolean NetDisabled) {
        this.mNetDisabled = NetDisabled;
    }
    @Override
    public void setStartTestCallback(@Nullable RetryCallback StartTestCallback) {
        this.mStartTestCallback = StartTestCallback;
    }
    @Override
    public void setDelayStatus(@Nullable Status DelayStatus) {
        this.mDelayStatus = DelayStatus;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setDownloadStatus(@Nullable Status DownloadStatus) {
        this.mDownloadStatus = DownloadStatus;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. A setter that runs during this pass sets
        // fresh bits and triggers another pass, so no change is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields into locals once, so each branch works from one consistent set of
        // values.
        Status uploadStatus = mUploadStatus;
        Integer delay = mDelay;
        String download = mDownload;
        String upload = mUpload;
        Integer wifiState = mWifiState;
        String rssi = mRssi;
        Status delayStatus = mDelayStatus;
        Status downloadStatus = mDownloadStatus;
        boolean uploadStatusLoading = false;
        boolean uploadStatusSuccess = false;
        String delayDelayMs = null;
        String enhanceButtonText = null;
        boolean wifiEnabled = false;
        boolean delayStatusSuccess = false;
        boolean delayStatusLoading = false;
        boolean downloadStatusSuccess = false;
        boolean downloadStatusLoading = false;

        if ((dirtyFlags & 0x1002L) != 0) {
            // A null status matches neither constant, so both the progress bar and the result view
            // get false.
            uploadStatusLoading = uploadStatus == Status.LOADING;
            uploadStatusSuccess = uploadStatus == Status.SUCCESS;
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            // read delay + @string/ms
            delayDelayMs = String.valueOf(ViewDataBinding.safeUnbox(delay)) + tvDelay.getResources().getString(R.string.ms);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            // read wifiState == WifiManager.WIFI_STATE_ENABLED
            wifiEnabled = ViewDataBinding.safeUnbox(wifiState) == WifiManager.WIFI_STATE_ENABLED;
            if((dirtyFlags & 0x1040L) != 0) {
                    if(wifiEnabled) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
            }
            // read wifiState == WifiManager.WIFI_STATE_ENABLED ? @string/enhance : @string/open
            enhanceButtonText = btnEnhance.getResources().getString((wifiEnabled) ? (R.string.enhance) : (R.string.open));
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            delayStatusSuccess = delayStatus == Status.SUCCESS;
            delayStatusLoading = delayStatus == Status.LOADING;
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            downloadStatusSuccess = downloadStatus == Status.SUCCESS;
            downloadStatusLoading = downloadStatus == Status.LOADING;
        }

        if ((dirtyFlags & 0x1040L) != 0) {
            // Views are updated only after all values are computed. Visibility and text updates
            // for the same view may come from different bits, for example tvDelay from 0x400 and
            // 0x8.
            TextViewBindingAdapter.setText(this.btnEnhance, enhanceButtonText);
            // The linear layout and tvSsid get true only while WiFi is enabled.
            BindingAdapters.showHide(this.mboundView1, wifiEnabled);
            BindingAdapters.showHide(this.tvSsid, wifiEnabled);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            // The progress bar shows only while the status is LOADING and the result text only on
            // SUCCESS. Any other status passes false to both.
            BindingAdapters.showHide(this.progressBar, delayStatusLoading);
            BindingAdapters.showHide(this.tvDelay, delayStatusSuccess);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            BindingAdapters.showHide(this.progressBar2, downloadStatusLoading);
            BindingAdapters.showHide(this.tvRxSpeed, downloadStatusSuccess);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            BindingAdapters.showHide(this.progressBar3, uploadStatusLoading);
            BindingAdapters.showHide(this.tvTxSpeed, uploadStatusSuccess);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            // The text is set whenever the delay changes, even while tvDelay is hidden, so it is
            // already current when SUCCESS reveals it.
            TextViewBindingAdapter.setText(this.tvDelay, delayDelayMs);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            // rssi, download and upload are passed through as they are, with no formatting, unlike
            // the delay text.
            TextViewBindingAdapter.setText(this.tvRssi, rssi);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            TextViewBindingAdapter.setText(this.tvRxSpeed, download);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            TextViewBindingAdapter.setText(this.tvTxSpeed, upload);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0 in the constructor), so there is never a
        // field change to report.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
