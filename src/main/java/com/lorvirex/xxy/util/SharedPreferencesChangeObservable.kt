/*
 * Turns SharedPreferences change callbacks into an RxJava Observable of key and value pairs. Each
 * subscription builds its own Listener, passes it to the observer as the Disposable, then
 * registers it with the preferences. Each change is sent to the observer on the given scheduler.
 * Disposing unregisters that listener.
 */
package com.lorvirex.xxy.util

import android.content.SharedPreferences

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

class SharedPreferencesChangeObservable(
    private val preferences: SharedPreferences,
    private val scheduler: Scheduler
) : Observable<Pair<String, *>>() {

    override fun subscribeActual(observer: Observer<in Pair<String, *>>) {
        val listener = Listener(preferences, observer, scheduler)
        // onSubscribe runs before registration, so the observer holds the Disposable before any
        // change can arrive.
        observer.onSubscribe(listener)
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    class Listener(
        private val preferences: SharedPreferences,
        private val observer: Observer<in Pair<String, *>>,
        private val scheduler: Scheduler
    ) : Disposable, SharedPreferences.OnSharedPreferenceChangeListener {

        private var disposed: Boolean = false

        override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String) {
            // Changes after dispose are dropped, but a task that was already scheduled still
            // delivers.
            if (!isDisposed) {
                scheduler.scheduleDirect {
                    // The value is read when the task runs, so it reflects the preferences at
                    // delivery time; a removed key gives null.
                    observer.onNext(key to prefs.all.get(key))
                }
            }
        }

        override fun isDisposed(): Boolean {
            return disposed
        }

        override fun dispose() {
            preferences.unregisterOnSharedPreferenceChangeListener(this@Listener)
            disposed = true
        }
    }
}
