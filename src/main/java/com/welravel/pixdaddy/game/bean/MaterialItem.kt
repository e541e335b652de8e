/*
 * Carries a title and a content string between components as a Parcelable, written and read back
 * as two strings.
 */
package com.welravel.pixdaddy.game.bean

import android.os.Parcel
import android.os.Parcelable

class MaterialItem() : Parcelable {

    /**
     * Defaults to an empty string, but reading from a parcel can set it to null.
     */
    var title: String? = ""

    var content: String? = ""

    /**
     * Reads in the order writeToParcel writes, title then content. Changing one order without the
     * other swaps the two fields.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        content = parcel.readString()
    }


    override fun writeToParcel(parcel: Parcel?, flags: Int) {

        parcel!!.writeString(title)
        parcel.writeString(content)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MaterialItem> {

        override fun createFromParcel(parcel: Parcel): MaterialItem {
            return MaterialItem(parcel)
        }

        override fun newArray(size: Int): Array<MaterialItem?> {
            return arrayOfNulls(size)
        }

    }
}
