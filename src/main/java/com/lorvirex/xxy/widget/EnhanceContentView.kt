/*
 * Shows one enhancement step as a text line plus a status icon that spins while loading or shows a
 * finished image. setData changes only the parts whose EnhanceBean fields are non-null, so a null
 * field keeps what an earlier call showed.
 */
package com.lorvirex.xxy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.lorvirex.xxy.R
import com.lorvirex.xxy.model.EnhanceBean
import kotlinx.android.synthetic.main.item_wifi_enhance_content.view.*

class EnhanceContentView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.item_wifi_enhance_content, this)

    }

    fun setData(enhanceBean: EnhanceBean) {
        enhanceBean.text?.let {
            tv.text = it
        }
        enhanceBean.enhanced?.let {
            if(it){
                // Clearing the animation first stops a spin left by an earlier false call before
                // the finish icon replaces the loading one.
                iv.clearAnimation()
                iv.setImageResource(R.drawable.ic_enhance_finish)
            }else{
                iv.setImageResource(R.drawable.ic_wifi_enhance_loading)
                val rotate = AnimationUtils.loadAnimation(context, R.anim.rotate_360)
                iv.animation = rotate
                rotate.start()
            }
        }

    }

}
