/*
 * Describes one bid entry in a loan's record list, passable as a Parcelable or through Java
 * serialization. Its only constructor takes a Parcel, so instances are rebuilt through CREATOR;
 * writeToParcel emits seven fields in the order the constructor reads them.
 */
package com.selvanor.zhifu.loan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LoanRecord implements Parcelable, Serializable {
    public String username;
    public int integral;
    public String money;
    public int is_auto;
    public String timeadd;
    public int type;//活动投标类型：0 普通投标，1 现金红包投标，2 积分投标
    public String integralMsg;

    /**
     * The order is String, int, String, int, String, int, String; changing one side without the
     * other makes every later read pick up the wrong value.
     */
    protected LoanRecord(Parcel in) {
        username = in.readString();
        integral = in.readInt();
        money = in.readString();
        is_auto = in.readInt();
        timeadd = in.readString();
        type = in.readInt();
        integralMsg = in.readString();
    }

    public static final Creator<LoanRecord> CREATOR = new Creator<LoanRecord>() {
        @Override
        public LoanRecord createFromParcel(Parcel in) {
            return new LoanRecord(in);
        }

        @Override
        public LoanRecord[] newArray(int size) {
            return new LoanRecord[size];
        }
    };

    @Override
    public String toString() {
        return "LoanRecord{" +
                "username='" + username + '\'' +
                ", integral=" + integral +
                ", money='" + money + '\'' +
                ", is_auto=" + is_auto +
                ", timeadd='" + timeadd + '\'' +
                ", type=" + type +
                ", integralMsg='" + integralMsg + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is unused, since all seven fields are primitives or Strings and nothing
     * depends on write flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(username);
        parcel.writeInt(integral);
        parcel.writeString(money);
        parcel.writeInt(is_auto);
        parcel.writeString(timeadd);
        parcel.writeInt(type);
        parcel.writeString(integralMsg);
    }
}
