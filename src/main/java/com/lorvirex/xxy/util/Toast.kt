/*
 * Shows msg in a short Toast from the given context.
 */
package com.lorvirex.xxy.util

import android.content.Context
import android.widget.Toast

fun toast(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}
