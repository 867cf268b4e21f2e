/*
 * Fragment with no code of its own; it only inflates page_cancel_share_wifi through its
 * constructor.
 */
package com.lorvirex.xxy.fragment.share_wifi

import androidx.fragment.app.Fragment
import com.lorvirex.xxy.R

class CancelShareWiFiPage : Fragment(R.layout.page_cancel_share_wifi)
