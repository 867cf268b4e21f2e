package com.lorvirex.xxy.fragment

import com.lorvirex.xxy.model.Tool

/** The cells of the security and performance grids are the toolbox's Tool items. */
typealias NewToolGrid = Tool
