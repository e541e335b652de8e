/*
 * Holds a source rectangle plus an outer radius, inner radius and sector angle, and carries them
 * through a Parcel. writeToParcel writes the rectangle, then the three floats, and the Parcel
 * constructor reads them back in that same order, which both sides must keep.
 */
package com.welravel.pixdaddy.base.contract;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public class CropAreaData implements Parcelable {
    //源矩形区域
    public RectF mSourceRt;
    //大半径
    public float mOutRadius;
    //小半径
    public float mInnerRadius;
    //扇区角度
    public float mArcDegree;

    /**
     * Leaves the rectangle null and all three floats at 0 until the caller sets them.
     */
    public CropAreaData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(mSourceRt, i);
        parcel.writeFloat(mOutRadius);
        parcel.writeFloat(mInnerRadius);
        parcel.writeFloat(mArcDegree);
    }

    public static final Creator<CropAreaData> CREATOR = new Creator<CropAreaData>() {
        @Override
        public CropAreaData createFromParcel(Parcel parcel) {
            return new CropAreaData(parcel);
        }

        @Override
        public CropAreaData[] newArray(int i) {
            return new CropAreaData[i];
        }
    };

    public CropAreaData(Parcel parcel) {
        mSourceRt = parcel.readParcelable(RectF.class.getClassLoader());
        mOutRadius = parcel.readFloat();
        mInnerRadius = parcel.readFloat();
        mArcDegree = parcel.readFloat();
    }
}
