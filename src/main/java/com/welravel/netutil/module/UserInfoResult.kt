/*
 * Groups a user's profile, counters and tag list. Only the nested tag type can be passed through
 * an Android Parcel.
 */
package com.welravel.netutil.module

import android.os.Parcel
import android.os.Parcelable

class UserInfoResult {
    var user: UserInfo? = null
    var userExtends: UserExtends? = null
    var userTags:List<TagBean>? = null

    class TagBean() : Parcelable {
        var id: String? = ""
        var useCount:Int? = 0
        var tagName: String? = ""

        /**
         * Reads fields in the same order that writeToParcel writes them. Changing one order
         * without the other garbles the data.
         */
        constructor(parcel: Parcel) : this() {
            id = parcel.readString()
            useCount = parcel.readInt()
            tagName = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            // A null useCount is written as 0, so it reads back as 0, not null.
            parcel.writeInt(useCount?:0)
            parcel.writeString(tagName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TagBean> {
            override fun createFromParcel(parcel: Parcel): TagBean {
                return TagBean(parcel)
            }

            override fun newArray(size: Int): Array<TagBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
