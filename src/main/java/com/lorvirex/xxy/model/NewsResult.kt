/*
 * Middle layer of the news response, holding the parsed entries.
 */
package com.lorvirex.xxy.model

data class NewsResult(
        var data: List<News>
)
