/*
 * A one-method callback whose retry is invoked by the code holding it.
 */
package com.lorvirex.xxy.base

interface RetryCallback {
    fun retry()
}
