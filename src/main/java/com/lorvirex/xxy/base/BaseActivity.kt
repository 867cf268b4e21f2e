/*
 * Base for the app's activities; subclasses may override the top bar colour, which defaults to
 * theme_color.
 */
package com.lorvirex.xxy.base

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.lorvirex.xxy.R

open class BaseActivity : AppCompatActivity() {
    open fun getTopBarLayoutBackgroundColor(): Int = ContextCompat.getColor(this, R.color.theme_color)
}
