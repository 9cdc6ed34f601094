package com.app.data.model

/**
 * A one-shot value posted through LiveData, such as an error message to show once.
 */
class Event<out T>(val content: T)
