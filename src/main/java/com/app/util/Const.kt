/*
 * Holds two app-wide string constants: a dashboard address and a transition name.
 */
package com.app.util

const val DASHBOARD = "https://dashboard.example/assetmapping"

val IMAGE_TRANSITION_NAME: String = "transition_name"
