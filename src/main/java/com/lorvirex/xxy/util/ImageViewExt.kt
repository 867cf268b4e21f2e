/*
 * Loads a URL or resource into this view with Glide, center-cropped to fill it.
 */
package com.lorvirex.xxy.util

import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.show(url:String?){
    Glide.with(this).load(url).centerCrop().into(this)
}

fun ImageView.show(resId:Int){
    Glide.with(this).load(resId).centerCrop().into(this)
}
