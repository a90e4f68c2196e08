/*
 * Wraps Kotlin's lazy: the initializer runs once, on the first read, synchronized.
 */
package lazyutil

object LazyFactory {
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
