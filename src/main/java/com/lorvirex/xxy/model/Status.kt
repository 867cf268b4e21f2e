/*
 * Marks an operation as succeeded, failed, or still in progress.
 */
package com.lorvirex.xxy.model

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
