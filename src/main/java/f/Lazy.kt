package f

/**
 * Creates a [Lazy] that computes its value with [initializer] on first access,
 * synchronizing on the returned instance itself.
 * If [initializer] throws, the value is computed again on the next access.
 */
public fun <T> lazy(initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer)
