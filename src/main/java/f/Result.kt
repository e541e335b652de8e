package f

import java.io.Serializable

/**
 * Holds either a successful value of type [T] or a [Failure] wrapping a [Throwable].
 */
@JvmInline
public value class Result<out T> @PublishedApi internal constructor (
    @PublishedApi
    internal val value: Any?
    ) : Serializable
    {
        companion object

    // Marks failure inside value; any other value, null included, counts as success.
    internal class Failure(
        val exception: Throwable
        ) : Serializable {
        /**
         * Throwable uses identity equality unless overridden, so usually only the same instance
         * compares equal.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}
