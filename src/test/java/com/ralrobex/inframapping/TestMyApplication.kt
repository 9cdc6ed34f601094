/*
 * Sets assetmapping.server before MyApplication's onCreate, so the URL exists first; the lazy
 * server starts at first access and is then reused by later tests.
 */
package com.ralrobex.inframapping

import stubs.StubServer

/**
 * Robolectric uses this in place of MyApplication: it starts the stand-in server once on a free
 * loopback port and points the app's services at it before anything builds them.
 */
class TestMyApplication : MyApplication() {
    override fun onCreate() {
        System.setProperty("assetmapping.server", server.url)
        super.onCreate()
    }

    companion object {
        val server: StubServer by lazy { StubServer().start() }
    }
}
