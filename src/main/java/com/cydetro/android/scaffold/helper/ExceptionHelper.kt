/*
 * Walks the cause chain from the given exception to find one of a wanted type.
 */
package com.cydetro.android.scaffold.helper

object ExceptionHelper {

    /**
     * Returns [error] or the first of its causes that is a [type], or null if none is. Wrapping
     * exceptions (e.g. from RxJava or reflection) are looked through this way.
     */
    fun <T : Throwable> extractLeniency(error: Throwable?, type: Class<T>): T? {
        var current = error
        while (current != null) {
            if (type.isInstance(current)) {
                return type.cast(current)
            }
            // takeIf ends the walk when an exception is its own cause, so that case can't loop.
            current = current.cause.takeIf { it !== current }
        }
        return null
    }

}
