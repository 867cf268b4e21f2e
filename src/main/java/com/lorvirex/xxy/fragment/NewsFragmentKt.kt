@file:JvmName("NewsFragmentKt")

package com.lorvirex.xxy.fragment

import com.bytedance.sdk.openadsdk.TTAdNative

/**
 * Declared at file level, so reading it before NewsFragment.onCreateView assigns it throws
 * UninitializedPropertyAccessException.
 */
lateinit var mTTAdNative: TTAdNative
