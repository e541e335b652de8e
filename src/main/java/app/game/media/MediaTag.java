/*
 * A named tag with a position; equality compares names only.
 */
package app.game.media;

import androidx.annotation.Nullable;

public class MediaTag {
    public String name;
    public int position;

    /**
     * Tags with the same name but different positions are equal, and the receiver's name must be
     * non-null.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if(obj instanceof MediaTag){
            MediaTag other = (MediaTag)obj;
            if(name.equals(other.name)){
                return true;
            }
        }
        return false;
    }
}
