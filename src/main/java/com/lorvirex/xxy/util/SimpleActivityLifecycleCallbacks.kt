/*
 * Declares no members of its own, so concrete subclasses must still implement the callbacks.
 */
package com.lorvirex.xxy.util

import android.app.Application

abstract class SimpleActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks
