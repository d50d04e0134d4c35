/*
 * Holds a province and city name that cannot change after construction, since there are no
 * setters, and can be written to and read back from a Parcel.
 */
package com.selvanor.zhifu.loan.entity;

import android.os.Parcel;
import android.os.Parcelable;

/*银行卡所属省市，作为 "city" extra 传给选择省市（CitySelectActivity）*/
public class City implements Parcelable {
    private String province;
    private String city;

    public City(String province, String city) {
        this.province = province;
        this.city = city;
    }

    public String getProvince() { return province; }
    public String getCity() { return city; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(province);
        dest.writeString(city);
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        // Java evaluates arguments left to right, so province is read first, matching the order in
        // which writeToParcel writes them. Swapping the two writes would swap the fields.
        public City createFromParcel(Parcel in) { return new City(in.readString(), in.readString()); }
        public City[] newArray(int size) { return new City[size]; }
    };
}
