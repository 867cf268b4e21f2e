/*
 * Data binding base type for fragment_enhance_before. It holds final references to that layout's
 * views and declares twelve bindable variables: three Status values, measured figures as Strings
 * or Integers, two RetryCallback slots and two Boolean flags. Each variable has an abstract setter
 * and a getter that returns its protected field, which stays null until a setter implementation
 * assigns it. Static inflate and bind methods create or attach the binding, and callers set the
 * variables after that.
 */
package com.lorvirex.xxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gelitenight.waveview.library.WaveView;
import com.lorvirex.xxy.R;
import com.lorvirex.xxy.base.RetryCallback;
import com.lorvirex.xxy.model.Status;

public abstract class FragmentEnhanceBeforeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout BannerContainer;

    @NonNull
    public final FrameLayout BannerContainerIn;

    @NonNull
    public final Button btnEnhance;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final ProgressBar progressBar3;

    @NonNull
    public final FrameLayout signalLayout;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView tvDelay;

    @NonNull
    public final TextView tvRssi;

    @NonNull
    public final TextView tvRxSpeed;

    @NonNull
    public final TextView tvSignal;

    @NonNull
    public final TextView tvSignalScore;

    @NonNull
    public final TextView tvSsid;

    @NonNull
    public final TextView tvTxSpeed;

    /**
     * Typed as a plain View, so only generic View methods are available without a cast; view3 is
     * the same.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view3;

    /**
     * WaveView comes from the gelitenight waveview library, not the Android framework.
     */
    @NonNull
    public final WaveView wave;

    /**
     * A boxed Boolean, so it can be null; unboxing it directly throws when nothing was set.
     * mNetDisabled behaves the same way.
     */
    @Bindable
    protected Boolean mRetest;

    @Bindable
    protected Boolean mNetDisabled;

    /**
     * Delay, download and upload each keep their own Status, so the three can be in different
     * states at once.
     */
    @Bindable
    protected Status mDelayStatus;

    @Bindable
    protected Status mDownloadStatus;

    @Bindable
    protected Status mUploadStatus;

    /**
     * Both callbacks share the RetryCallback type, so passing one to the other's setter still
     * compiles; each must go to its own setter.
     */
    @Bindable
    protected RetryCallback mRetestCallback;

    @Bindable
    protected RetryCallback mStartTestCallback;

    /**
     * An Integer, while rssi, download and upload are Strings, so any text formatting of those
     * three happens before they are set.
     */
    @Bindable
    protected Integer mDelay;

    @Bindable
    protected String mRssi;

    @Bindable
    protected String mDownload;

    @Bindable
    protected String mUpload;

    /**
     * A nullable Integer; readers must handle null instead of assuming a default state.
     */
    @Bindable
    protected Integer mWifiState;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields to track. Each
     * view argument is stored in the field of the same name, so the argument order must match the
     * field assignments below.
     */
    protected FragmentEnhanceBeforeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout BannerContainer, FrameLayout BannerContainerIn, Button btnEnhance, ProgressBar progressBar,
            ProgressBar progressBar2, ProgressBar progressBar3, FrameLayout signalLayout, TextView textView3,
            TextView textView4, TextView textView5, TextView textView6, TextView tvDelay, TextView tvRssi,
            TextView tvRxSpeed, TextView tvSignal, TextView tvSignalScore, TextView tvSsid, TextView tvTxSpeed,
            View view, View view3, WaveView wave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.BannerContainer = BannerContainer;
        this.BannerContainerIn = BannerContainerIn;
        this.btnEnhance = btnEnhance;
        this.progressBar = progressBar;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.signalLayout = signalLayout;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.tvDelay = tvDelay;
        this.tvRssi = tvRssi;
        this.tvRxSpeed = tvRxSpeed;
        this.tvSignal = tvSignal;
        this.tvSignalScore = tvSignalScore;
        this.tvSsid = tvSsid;
        this.tvTxSpeed = tvTxSpeed;
        this.view = view;
        this.view3 = view3;
        this.wave = wave;
    }

    /**
     * Abstract, so this type has no instances of its own; inflate and bind return a concrete
     * binding.
     */
    public abstract void setRetest(@Nullable Boolean retest);

    @Nullable
    public Boolean getRetest() {
        // Returns only the stored field and does no lookup, so it reflects the last value the
        // setter implementation saved.
        return mRetest;
    }

    public abstract void setNetDisabled(@Nullable Boolean netDisabled);

    @Nullable
    public Boolean getNetDisabled() {
        return mNetDisabled;
    }

    public abstract void setDelayStatus(@Nullable Status delayStatus);

    @Nullable
    public Status getDelayStatus() {
        return mDelayStatus;
    }

    public abstract void setDownloadStatus(@Nullable Status downloadStatus);

    @Nullable
    public Status getDownloadStatus() {
        return mDownloadStatus;
    }

    public abstract void setUploadStatus(@Nullable Status uploadStatus);

    @Nullable
    public Status getUploadStatus() {
        return mUploadStatus;
    }

    public abstract void setRetestCallback(@Nullable RetryCallback retestCallback);

    @Nullable
    public RetryCallback getRetestCallback() {
        return mRetestCallback;
    }

    public abstract void setStartTestCallback(@Nullable RetryCallback startTestCallback);

    @Nullable
    public RetryCallback getStartTestCallback() {
        return mStartTestCallback;
    }

    public abstract void setDelay(@Nullable Integer delay);

    @Nullable
    public Integer getDelay() {
        return mDelay;
    }

    public abstract void setRssi(@Nullable String rssi);

    @Nullable
    public String getRssi() {
        return mRssi;
    }

    public abstract void setDownload(@Nullable String download);

    @Nullable
    public String getDownload() {
        return mDownload;
    }

    public abstract void setUpload(@Nullable String upload);

    @Nullable
    public String getUpload() {
        return mUpload;
    }

    public abstract void setWifiState(@Nullable Integer wifiState);

    @Nullable
    public Integer getWifiState() {
        return mWifiState;
    }

    /**
     * Uses the default binding component. root supplies layout params, and attachToRoot decides
     * whether the new view is added to it.
     */
    @NonNull
    public static FragmentEnhanceBeforeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEnhanceBeforeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_enhance_before and returns the binding created for
        // that view.
        return ViewDataBinding.<FragmentEnhanceBeforeBinding>inflateInternal(inflater, R.layout.fragment_enhance_before, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the view is neither attached nor given a parent's layout params.
     */
    @NonNull
    public static FragmentEnhanceBeforeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEnhanceBeforeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<FragmentEnhanceBeforeBinding>inflateInternal(inflater, R.layout.fragment_enhance_before, null, false, component);
    }

    /**
     * For a view already inflated from fragment_enhance_before; uses the default component.
     */
    public static FragmentEnhanceBeforeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEnhanceBeforeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_enhance_before.
        return (FragmentEnhanceBeforeBinding)bind(component, view, R.layout.fragment_enhance_before);
    }
}
