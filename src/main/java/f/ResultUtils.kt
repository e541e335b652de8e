/*
 * Helpers that build and unwrap the Failure held by Result.
 */
package f

@PublishedApi
internal fun createFailure(exception: Throwable): Any =
    Result.Failure(exception)

@PublishedApi
internal fun Result<*>.throwOnFailure() {
    if (value is Result.Failure) throw value.exception
}
