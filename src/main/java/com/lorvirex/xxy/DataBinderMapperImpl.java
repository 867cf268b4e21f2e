/*
 * Tells the data-binding runtime which binding class serves an inflated view. getDataBinder checks
 * the layout id and then the root view's tag. getLayoutId maps a tag back to its layout id, and
 * convertBrIdToString maps a variable id to its name through BR_NAMES. Layouts, tags and ids it
 * does not know give null or 0 instead of throwing.
 */
package com.lorvirex.xxy;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirex.xxy.databinding.FragmentClientListBindingImpl;
import com.lorvirex.xxy.databinding.FragmentEnhanceBeforeBindingImpl;

/**
 * Maps the app's two data-binding layouts to their binding classes. A layout's root carries the
 * tag "layout/NAME_0"; the variable ids (BR) are the names below in alphabetical order, _all = 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The table is indexed by BR id: 0 is _all and, e.g., 8 is rssi. A new variable's name has to
     * go in its alphabetical place, or every later id maps to the wrong name.
     */
    private static final String[] BR_NAMES = {"_all", "delay", "delayStatus", "download",
            "downloadStatus", "netDisabled", "retest", "retestCallback", "rssi", "ssid",
            "startTestCallback", "upload", "uploadStatus", "wifiState", "wifiStatus"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.fragment_client_list) {
            // If the id matches but the tag is anything else, including null, the method throws
            // instead of binding the wrong view.
            if ("layout/fragment_client_list_0".equals(tag)) {
                return new FragmentClientListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_client_list is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.fragment_enhance_before) {
            if ("layout/fragment_enhance_before_0".equals(tag)) {
                return new FragmentEnhanceBeforeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_enhance_before is invalid. Received: " + tag);
        }
        // A layout id this mapper does not own yields null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // both layouts have a single root view
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_client_list_0".equals(tag)) {
            return R.layout.fragment_client_list;
        }
        if ("layout/fragment_enhance_before_0".equals(tag)) {
            return R.layout.fragment_enhance_before;
        }
        // 0 marks an unknown tag, since no layout resource has id 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An id that is negative or past the table's end gives null instead of an index exception.
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }
}
