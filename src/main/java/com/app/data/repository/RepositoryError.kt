/*
 * Throwable that always carries both a message and a non-null cause.
 */
package com.app.data.repository

class RepositoryError : Throwable {
    constructor(message: String, cause: Throwable): super(message = message, cause = cause) {
    }
}
