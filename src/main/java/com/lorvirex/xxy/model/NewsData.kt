/*
 * Outer layer of a news response; result holds the entry list.
 */
package com.lorvirex.xxy.model

data class NewsData(
        var result: NewsResult
)
