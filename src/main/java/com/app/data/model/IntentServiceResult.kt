/*
 * Immutable pairing of an integer result code with a typed value.
 */
package com.app.data.model

class IntentServiceResult<T>(val result: Int, val resultValue: T)
