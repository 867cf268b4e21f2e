/*
 * Maps every list position to item type 1, which is registered with the tools item layout, so all
 * rows use that one layout.
 */
package com.lorvirex.xxy.fragment

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.lorvirex.xxy.R

class MyMultiTypeDelegate : BaseMultiTypeDelegate<Any?>() {
    init {
        // 目前只有工具一种条目类型
        addItemType(1, R.layout.item_tools_layout)
    }
    override fun getItemType(data: List<Any?>, position: Int): Int {
        return getType(position,data[position])
    }
    private fun getType(pos:Int,item:Any?):Int{
        return 1
    }

}
