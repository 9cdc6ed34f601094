/*
 * Deletes a file by path, ignoring null or blank paths and the result of the delete.
 */
package com.app.util

import java.io.File

object FileUtils {
    /** Deletes the file at the path, if there is one; a blank path does nothing. */
    fun deleteFileFromPath(path: String?) {
        if (!path.isNullOrBlank()) File(path).delete()
    }
}
