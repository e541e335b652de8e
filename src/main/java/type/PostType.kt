/*
 * Post categories, each carrying a fixed integer code.
 */
package type

import java.io.Serializable

enum class PostType(val code: Int) : Serializable {
    NORMAL(0),
    PUBLISH(1),
    COMPOSE(2),
    USER(3),
    PHOTO(4);
}
