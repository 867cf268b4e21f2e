/*
 * Data binding base type for the fragment_client_list layout. It holds final references to the
 * layout's views, stores the two bindable variables ssid and wifiStatus, and offers static inflate
 * and bind entry points. The setters are abstract: FragmentClientListBindingImpl stores the value,
 * marks it dirty and requests a rebind, while the getters here only return the stored field.
 * Callers inflate or bind first, then set the variables, and the views change on the next binding
 * pass.
 */
package com.lorvirex.xxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirex.xxy.R;
import com.lorvirex.xxy.wifi.model.WifiStatus;

public abstract class FragmentClientListBinding extends ViewDataBinding {
    /**
     * Each view field is filled once in the constructor and is final, so it always points at the
     * view found in this layout instance.
     */
    @NonNull
    public final ImageView Bg;

    @NonNull
    public final FrameLayout NativeExpressAdShow;

    @NonNull
    public final ImageView RadarBg;

    @NonNull
    public final ImageView RadarForward;

    @NonNull
    public final TextView TxtSaomiao;

    @NonNull
    public final ConstraintLayout ViewRadar;

    @NonNull
    public final Button btnOpenWifi;

    @NonNull
    public final LinearLayout panelWifi;

    @NonNull
    public final LinearLayout panelWifiDisabled;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvSsid;

    @NonNull
    public final TextView tvStatus;

    /**
     * Last value given to setSsid, null until then; the concrete binding writes it into tvSsid.
     */
    @Bindable
    protected String mSsid;

    /**
     * Chooses between panelWifi and panelWifiDisabled in the concrete binding; null leaves both
     * passed false.
     */
    @Bindable
    protected WifiStatus mWifiStatus;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields to track, and
     * FragmentClientListBindingImpl passes 0. Every other argument is stored in the field of the
     * same name.
     */
    protected FragmentClientListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView Bg, FrameLayout NativeExpressAdShow, ImageView RadarBg, ImageView RadarForward,
            TextView TxtSaomiao, ConstraintLayout ViewRadar, Button btnOpenWifi, LinearLayout panelWifi,
            LinearLayout panelWifiDisabled, RecyclerView rv, TextView tvSsid, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.Bg = Bg;
        this.NativeExpressAdShow = NativeExpressAdShow;
        this.RadarBg = RadarBg;
        this.RadarForward = RadarForward;
        this.TxtSaomiao = TxtSaomiao;
        this.ViewRadar = ViewRadar;
        this.btnOpenWifi = btnOpenWifi;
        this.panelWifi = panelWifi;
        this.panelWifiDisabled = panelWifiDisabled;
        this.rv = rv;
        this.tvSsid = tvSsid;
        this.tvStatus = tvStatus;
    }

    /**
     * Abstract, so an instance comes only from inflate or bind, which return a concrete binding.
     */
    public abstract void setSsid(@Nullable String ssid);

    @Nullable
    public String getSsid() {
        return mSsid;
    }

    public abstract void setWifiStatus(@Nullable WifiStatus wifiStatus);

    @Nullable
    public WifiStatus getWifiStatus() {
        return mWifiStatus;
    }

    /**
     * Uses the default binding component. root supplies layout params, and attachToRoot decides
     * whether the new view is added to it.
     */
    @NonNull
    public static FragmentClientListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentClientListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_client_list and returns the binding created for that
        // view.
        return ViewDataBinding.<FragmentClientListBinding>inflateInternal(inflater, R.layout.fragment_client_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the view is neither attached nor given a parent's layout params.
     */
    @NonNull
    public static FragmentClientListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentClientListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<FragmentClientListBinding>inflateInternal(inflater, R.layout.fragment_client_list, null, false, component);
    }

    /**
     * For a view already inflated from fragment_client_list; uses the default component.
     */
    public static FragmentClientListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClientListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_client_list.
        return (FragmentClientListBinding)bind(component, view, R.layout.fragment_client_list);
    }
}
