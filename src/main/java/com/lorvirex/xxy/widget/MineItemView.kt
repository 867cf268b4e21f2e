/*
 * A pressable row whose icon, text and divider come from the MineItemView XML attributes. The init
 * block reads these into the fields, recycles the typed array, and then calls initView, which
 * inflates the layout and applies the values, so the attributes must be read first.
 */
package com.lorvirex.xxy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.qmuiteam.qmui.alpha.QMUIAlphaLinearLayout
import com.lorvirex.xxy.R
import kotlinx.android.synthetic.main.widget_mine_item_layout.view.*

class MineItemView
/**
 * attrs has no default, so only the two- and three-argument constructors exist and the view cannot
 * be built from a Context alone.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : QMUIAlphaLinearLayout(context, attrs, defStyleAttr) {
    private var itemTxt: String? = null
    private var itemIcon: Int? = null
    private var itemLine = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MineItemView)
        try {
            itemTxt = array.getString(R.styleable.MineItemView_mine_item_txt)
            itemIcon =
                array.getResourceId(R.styleable.MineItemView_mine_item_icon, R.drawable.ic_mine_about_us_v9)
            itemLine = array.getBoolean(R.styleable.MineItemView_mine_item_line, false)
        } finally {
            array.recycle()
        }
        orientation = VERTICAL
        initView()
    }

    private fun initView() {
        val view = inflate(context, R.layout.widget_mine_item_layout, this)
        mineItem.setChangeAlphaWhenPress(true)
        setChangeAlphaWhenPress(true)
        view.findViewById<ImageView>(R.id.item_icon).setImageResource(itemIcon!!)
        view.findViewById<TextView>(R.id.item_txt).text = itemTxt
        // INVISIBLE, rather than GONE, keeps the divider's space in the row when the divider is
        // hidden.
        view.findViewById<View>(R.id.item_line).visibility = if (itemLine) VISIBLE else INVISIBLE
    }

}
