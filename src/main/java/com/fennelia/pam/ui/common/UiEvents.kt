package com.fennelia.pam.ui.common

import androidx.lifecycle.LiveData

/** Process-wide one-way UI events that screens can observe. */
object UiEvents {
    /** A screen has sent a request to the server. */
    @JvmField
    val requestStarted = Trigger<Unit>()

    class Trigger<T> : LiveData<T>() {
        // postValue works from any thread; quick repeats may merge into one.
        fun trigger(value: T) = postValue(value)
    }
}
