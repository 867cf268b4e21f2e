/*
 * Shows an enhancement tag made of a label and a number, filled by setData from an EnhanceBean.
 * The text and num fields are each applied only when non-null, so a null field keeps the value
 * shown earlier.
 */
package com.lorvirex.xxy.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lorvirex.xxy.R
import com.lorvirex.xxy.model.EnhanceBean
import kotlinx.android.synthetic.main.item_wifi_enhance_tag.view.*

class EnhanceTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.item_wifi_enhance_tag, this)

    }

    fun setData(enhanceBean: EnhanceBean){
        enhanceBean.text?.let {
            tv.text = it
        }
        enhanceBean.num?.let {
            tvNum.text = it
        }
    }
}
