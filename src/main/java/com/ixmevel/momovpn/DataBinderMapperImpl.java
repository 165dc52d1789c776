/*
 * Connects the app's layout resources to the binding classes that wrap their inflated views. The
 * static layoutIds table turns a layout resource id into a local index from 1 to 13. getDataBinder
 * switches on that index, checks the root view's tag against the expected "layout/<name>_0"
 * string, and builds the matching binding. getLayoutId goes the other way, from a tag string back
 * to a resource id, and convertBrIdToString names the binding-variable ids. The table is filled
 * once, in the static block, before any method can read it.
 */
package com.ixmevel.momovpn;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixmevel.momovpn.databinding.ActivityLoadNodeBindingImpl;
import com.ixmevel.momovpn.databinding.ActivityMainBindingImpl;
import com.ixmevel.momovpn.databinding.ActivityOpenBindingImpl;
import com.ixmevel.momovpn.databinding.ActivityServiceBindingImpl;
import com.ixmevel.momovpn.databinding.ActivitySpeedCompleteBindingImpl;
import com.ixmevel.momovpn.databinding.ActivitySpeedTestBindingImpl;
import com.ixmevel.momovpn.databinding.ActivityVpnCompleteBindingImpl;
import com.ixmevel.momovpn.databinding.ActivityWifiBindingImpl;
import com.ixmevel.momovpn.databinding.ActivityWifiScanBindingImpl;
import com.ixmevel.momovpn.databinding.FragmentMenuBindingImpl;
import com.ixmevel.momovpn.databinding.FragmentVpnBindingImpl;
import com.ixmevel.momovpn.databinding.ItemLayoutServiceBindingImpl;
import com.ixmevel.momovpn.databinding.ItemLayoutWifiBindingImpl;
import com.stablevpn.momoproxy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their generated binding classes. Layouts it does not
 * know are left to the mappers returned by collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by R.layout resource id and valued by the case number getDataBinder switches on. A key
     * that was never put here reads back as 0.
     */
    public static final SparseIntArray layoutIds;


    static {
        // The capacity of 13 matches the thirteen put() calls below, so filling the table needs no
        // growth.
        SparseIntArray sparseIntArray = new SparseIntArray(13);
        layoutIds = sparseIntArray;
        // The values 1 to 13 must stay in step with the case labels in getDataBinder. For example,
        // activity_wifi is stored as 8, and case 8 is the one that checks for
        // "layout/activity_wifi_0" and builds ActivityWifiBindingImpl.
        sparseIntArray.put(R.layout.activity_load_node, 1);
        sparseIntArray.put(R.layout.activity_main, 2);
        sparseIntArray.put(R.layout.activity_open, 3);
        sparseIntArray.put(R.layout.activity_service, 4);
        sparseIntArray.put(R.layout.activity_speed_complete, 5);
        sparseIntArray.put(R.layout.activity_speed_test, 6);
        sparseIntArray.put(R.layout.activity_vpn_complete, 7);
        sparseIntArray.put(R.layout.activity_wifi, 8);
        sparseIntArray.put(R.layout.activity_wifi_scan, 9);
        sparseIntArray.put(R.layout.fragment_menu, 10);
        sparseIntArray.put(R.layout.fragment_vpn, 11);
        sparseIntArray.put(R.layout.item_layout_service, 12);
        sparseIntArray.put(R.layout.item_layout_wifi, 13);
    }


    /**
     * Returns a new list on each call, holding one mapper: the androidx base-adapters mapper.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(2);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    /**
     * Resolves a binding for a single root view in two lookups. layoutId goes to a local index
     * through layoutIds, and the index then picks one binding constructor, guarded by a tag check.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The one-argument SparseIntArray.get yields 0 for any key that was not put, and the id >
        // 0 test below relies on that.
        int id = layoutIds.get(layoutId);
        // A non-positive id means the layout is not one of the 13. Returning null lets the library
        // fall back to the mappers from collectDependencies().
        if (id > 0) {
            // The tag is read before the switch, so any known layout whose root view carries no
            // tag fails with a RuntimeException instead of returning null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case is reached only for an index from layoutIds, so every index from 1 to 13
            // has exactly one case.
            switch (id) {
                case 1:
                    // The tag is compared with equals against the expected string. A tag that is
                    // not a String, or that names another layout, throws IllegalArgumentException
                    // with the received value in the message.
                    if (!"layout/activity_load_node_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_load_node is invalid. Received: " + tag);
                    }
                    return new ActivityLoadNodeBindingImpl(view);
                case 2:
                    if (!"layout/activity_main_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                    }
                    return new ActivityMainBindingImpl(view);
                case 3:
                    if (!"layout/activity_open_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_open is invalid. Received: " + tag);
                    }
                    return new ActivityOpenBindingImpl(view);
                case 4:
                    if (!"layout/activity_service_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
                    }
                    return new ActivityServiceBindingImpl(view);
                case 5:
                    if (!"layout/activity_speed_complete_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_speed_complete is invalid. Received: " + tag);
                    }
                    return new ActivitySpeedCompleteBindingImpl(view);
                case 6:
                    if (!"layout/activity_speed_test_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_speed_test is invalid. Received: " + tag);
                    }
                    return new ActivitySpeedTestBindingImpl(view);
                case 7:
                    if (!"layout/activity_vpn_complete_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_vpn_complete is invalid. Received: " + tag);
                    }
                    return new ActivityVpnCompleteBindingImpl(view);
                case 8:
                    if (!"layout/activity_wifi_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_wifi is invalid. Received: " + tag);
                    }
                    return new ActivityWifiBindingImpl(view);
                case 9:
                    if (!"layout/activity_wifi_scan_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_wifi_scan is invalid. Received: " + tag);
                    }
                    return new ActivityWifiScanBindingImpl(view);
                case 10:
                    if (!"layout/fragment_menu_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
                    }
                    return new FragmentMenuBindingImpl(view);
                case 11:
                    if (!"layout/fragment_vpn_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_vpn is invalid. Received: " + tag);
                    }
                    return new FragmentVpnBindingImpl(view);
                case 12:
                    if (!"layout/item_layout_service_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_layout_service is invalid. Received: " + tag);
                    }
                    return new ItemLayoutServiceBindingImpl(view);
                case 13:
                    if (!"layout/item_layout_wifi_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_layout_wifi is invalid. Received: " + tag);
                    }
                    return new ItemLayoutWifiBindingImpl(view);
            }
        }
        // Reached only for layouts outside the table, because a known index always either returns
        // a binding or throws.
        return null;
    }
    /**
     * Handles a layout inflated into several root views. This mapper builds no binding from such
     * an array.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArr, int layoutId) {
        // Returns null when the array is empty, when the layout is not in layoutIds, or when the
        // first root view has a tag. For example, a known layout whose viewArr[0] has a tag set
        // still yields null.
        if (viewArr.length == 0 || layoutIds.get(layoutId) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        // Reached only for a known layout whose first root view has no tag, the same failure the
        // single-view getDataBinder reports.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * The inverse of the tag check in getDataBinder: maps a root view's tag back to its R.layout
     * id.
     */
    @Override
    public final int getLayoutId(String tag) {
        // Only this module's "layout/<name>_0" tags are known; any other tag gives 0.
        if (tag == null) {
            return 0;
        }
        // A String switch matches with equals, so only an exact match of the full tag, including
        // the "_0" suffix, returns a layout id.
        switch (tag) {
            case "layout/activity_load_node_0":
                return R.layout.activity_load_node;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_open_0":
                return R.layout.activity_open;
            case "layout/activity_service_0":
                return R.layout.activity_service;
            case "layout/activity_speed_complete_0":
                return R.layout.activity_speed_complete;
            case "layout/activity_speed_test_0":
                return R.layout.activity_speed_test;
            case "layout/activity_vpn_complete_0":
                return R.layout.activity_vpn_complete;
            case "layout/activity_wifi_0":
                return R.layout.activity_wifi;
            case "layout/activity_wifi_scan_0":
                return R.layout.activity_wifi_scan;
            case "layout/fragment_menu_0":
                return R.layout.fragment_menu;
            case "layout/fragment_vpn_0":
                return R.layout.fragment_vpn;
            case "layout/item_layout_service_0":
                return R.layout.item_layout_service;
            case "layout/item_layout_wifi_0":
                return R.layout.item_layout_wifi;
        }
        // 0 is returned both for a null tag and for an unmatched one, so a caller cannot tell the
        // two apart.
        return 0;
    }

    /**
     * Turns a binding-variable id into its name. The ids handled here are not contiguous.
     */
    @Override
    public final String convertBrIdToString(int id) {
        // The variable ids the bindings' setVariable() and onFieldChange() use; 0 is every field.
        switch (id) {
            case 0:
                return "_all";
            case 1:
                return "item";
            case 3:
                return "connected";
            case 4:
                return "failed";
            case 8:
                return "viewModel";
        }
        // Any id without a case, such as 2, 5, 6, 7 or a negative value, gives null.
        return null;
    }
}
