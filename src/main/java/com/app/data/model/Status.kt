/*
 * The states that tag each Resource: success, error or loading.
 */
package com.app.data.model

enum class Status {
    SUCCESS, ERROR, LOADING
}
