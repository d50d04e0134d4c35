/*
 * Describes one photo in a car's detail view through public String fields, and can be passed on
 * both as a Parcelable and as a Serializable.
 */
package com.selvanor.zhifu.loan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * carinfodetail photolist
 *
 */

public class CarInfoPhoto implements Parcelable, Serializable {

    public String code;
    public String code_name;
    public String title;
    public String path;
    public String smallpath;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing the order on one
     * side only would shift every later value into the wrong field.
     */
    protected CarInfoPhoto(Parcel in) {
        code = in.readString();
        code_name = in.readString();
        title = in.readString();
        path = in.readString();
        smallpath = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<CarInfoPhoto> CREATOR = new Creator<CarInfoPhoto>() {
        @Override
        public CarInfoPhoto createFromParcel(Parcel in) {
            return new CarInfoPhoto(in);
        }

        @Override
        public CarInfoPhoto[] newArray(int size) {
            return new CarInfoPhoto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(code_name);
        dest.writeString(title);
        dest.writeString(path);
        dest.writeString(smallpath);
    }
}
