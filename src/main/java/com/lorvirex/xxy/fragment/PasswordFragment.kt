/*
 * Lists saved Wi-Fi passwords from the local cache in a grid, with an add button and a banner ad.
 * The list is built when the view is created. It is rebuilt from a fresh query whenever a
 * RefreshEvent is posted while the view exists.
 */
package com.lorvirex.xxy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.lorvirex.xxy.R
import com.lorvirex.xxy.activity.AddPasswordAct
import com.lorvirex.xxy.ad.AdSdk
import com.lorvirex.xxy.dao.CacheFileDao
import com.lorvirex.xxy.model.RefreshEvent
import com.lorvirex.xxy.util.anko.startActivity

import kotlinx.android.synthetic.main.fm_password_layout.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * WIFI密码页面
 */
class PasswordFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fm_password_layout, container, false)
    }
    /**
     * Delivered on the main thread, so the list views can be changed directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent) {
        // On refresh the grid uses two columns, while the first build in onViewCreated uses one.
        fm_password_list.layoutManager = GridLayoutManager(activity,2)
        val list = CacheFileDao(activity).queryForAll()
        fm_password_list.adapter = WifiRecAdapter(list)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with each view (unregistered in onDestroyView) so refresh events can rebuild
        // the list from the cache.
        EventBus.getDefault().register(this)
        fm_password_list.layoutManager =  GridLayoutManager(activity,1)
        val list = CacheFileDao(activity).queryForAll()
        fm_password_list.adapter = WifiRecAdapter(list)
        add_btn.setOnClickListener {
            startActivity<AddPasswordAct>()
        }
        AdSdk.getInstance().showBanner(activity,ad_container)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering together with the view keeps events from reaching this fragment after its
        // synthetic views are gone.
        EventBus.getDefault().unregister(this)
    }
}
