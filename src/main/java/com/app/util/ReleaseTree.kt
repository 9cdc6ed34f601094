/*
 * A Timber tree whose log method ignores every message it receives.
 */
package com.app.util

import timber.log.Timber

class ReleaseTree : Timber.Tree() {
    protected override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    }
}
