package com.lorvirex.xxy.model

/** A header row of the older toolbox list (AppFragment). */
data class Section(val title: String)
