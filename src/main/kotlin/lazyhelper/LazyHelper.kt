/*
 * Makes Lazy values, through LazyFactory.
 */
package lazyhelper

import lazyutil.LazyFactory

object LazyHelper {
    /**
     * Forwards to LazyFactory.create, which uses Kotlin's synchronized lazy.
     */
    fun <T> create(initializer: () -> T): Lazy<T> = LazyFactory.create(initializer)
}
