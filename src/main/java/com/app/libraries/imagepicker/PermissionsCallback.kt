/*
 * A private callback that takes a list of permission strings and does nothing.
 */
package com.app.libraries.imagepicker

private object PermissionsCallback : (List<String>) -> Unit {
    override fun invoke(permissions: List<String>) {

    }
}
