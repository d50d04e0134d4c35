/*
 * Describes one repayment installment and can travel either as an Android Parcelable or through
 * Java serialization. It can be built empty and filled by its setters, or rebuilt from a Parcel
 * through CREATOR; writeToParcel and the Parcel constructor handle the four fields in the same
 * order.
 */
package com.selvanor.zhifu.loan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LoanPayBack implements Parcelable, Serializable {
    public String money;  //支付金额
    public String residuemoney;  //剩余应付金额
    /**
     * A freshly constructed instance holds 0 here, which is neither of the two documented values,
     * until setIsrepayment is called.
     */
    public int isrepayment; //是否已还款1-已还款，2-未还款
    public String endtime; //最后还款期限

    public LoanPayBack() {
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setResiduemoney(String residuemoney) {
        this.residuemoney = residuemoney;
    }

    public void setIsrepayment(int isrepayment) {
        this.isrepayment = isrepayment;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    /**
     * Reads money, residuemoney, isrepayment and endtime in the order writeToParcel writes them;
     * changing the order on only one side would shift the values that are read.
     */
    protected LoanPayBack(Parcel in) {
        money = in.readString();
        residuemoney = in.readString();
        isrepayment = in.readInt();
        endtime = in.readString();
    }

    public static final Creator<LoanPayBack> CREATOR = new Creator<LoanPayBack>() {
        @Override
        public LoanPayBack createFromParcel(Parcel in) {
            return new LoanPayBack(in);
        }

        @Override
        public LoanPayBack[] newArray(int size) {
            return new LoanPayBack[size];
        }
    };

    @Override
    public String toString() {
        return "LoanPayBack{" +
                "money='" + money + '\'' +
                ", residuemoney='" + residuemoney + '\'' +
                ", isrepayment=" + isrepayment +
                ", endtime='" + endtime + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(money);
        parcel.writeString(residuemoney);
        parcel.writeInt(isrepayment);
        parcel.writeString(endtime);
    }
}
