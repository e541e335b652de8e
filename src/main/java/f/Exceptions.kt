package f

/**
 * Adds [exception] to the exceptions suppressed by this one, unless it is this same exception.
 */
public fun Throwable.suppressWith(exception: Throwable) {
    // Identity, not equals, decides: an exception is never added to itself.
    if (this !== exception) this.addSuppressed(exception)
}
