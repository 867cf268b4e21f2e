/*
 * Assigns a view type to CacheFile rows: getItemType reads the row at the position and passes it
 * with the position to getType, whose result ignores both.
 */
package com.lorvirex.xxy.fragment

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.lorvirex.xxy.R
import com.lorvirex.xxy.dao.CacheFile

/**
 * Every CacheFile row uses type 1 and the item_wf_record layout.
 */
class WFMultiTypeDelegate: BaseMultiTypeDelegate<CacheFile>() {
    init {
        addItemType(1, R.layout.item_wf_record)
    }

    override fun getItemType(data: List<CacheFile>, position: Int): Int {
        val record = data[position]
        return getType(position, record)
    }

    private fun getType(pos: Int, record: CacheFile?): Int {
        return 1
    }
}
