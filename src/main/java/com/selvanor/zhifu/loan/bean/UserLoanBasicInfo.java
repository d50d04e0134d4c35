/*
 * Carries the basic details of one loan or bill and moves them between Android components as a
 * Parcelable. writeToParcel flattens the twenty-one fields into a Parcel in a fixed order, and
 * CREATOR rebuilds an instance through the protected constructor, which reads them back in that
 * same order. Strings, ints and floats each use their matching write and read calls.
 */
package com.selvanor.zhifu.loan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 此类用于存放用户的详情说明
 */
public class UserLoanBasicInfo implements Parcelable {
    public String title;//标题
    public String loansn;// 票据编号
    public String loanmoney;// 融资金额
    public int repayment;// 还款方式
    public float yearrate;// 利率
    public String timeadd;// 发票日期-发布日期
    public int loanstatus;//0未开始，1满标，2流标，3未到复核时间
    public String tendermoney;//起投金额
    public float overflow_money;//生成的余额
    public int password;//借款人ID
    public int rest_days;//剩余天数
    public int transmonth;//剩余转让天数
    public int ratio;//转让比例
    public String need_amount;//借款类型,票据状态
    public String avil_amount;//红包金额
    public float mintendermoney;//最小可投金额
    public String finish_time;//满标时间
    public float plat_money;//平台充值金额
    public String repayments;//依据【repayments】+【finish_time】计算 timestamp 数值
    public int rest_sec;//标的状态：已过期/未到满标
    public String is_TransName;//是否可转让

    /**
     * Returns 0 because no field is a file descriptor, the only special content this flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in declaration order; the Parcel stores no names, so the constructor must
     * read with the same types in exactly this order or later values land in the wrong fields. The
     * flags argument i is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.loansn);
        parcel.writeString(this.loanmoney);
        parcel.writeInt(this.repayment);
        parcel.writeFloat(this.yearrate);
        parcel.writeString(this.timeadd);
        parcel.writeInt(this.loanstatus);
        parcel.writeString(this.tendermoney);
        parcel.writeFloat(this.overflow_money);
        parcel.writeInt(this.password);
        parcel.writeInt(this.rest_days);
        parcel.writeInt(this.transmonth);
        parcel.writeInt(this.ratio);
        parcel.writeString(this.need_amount);
        parcel.writeString(this.avil_amount);
        parcel.writeFloat(this.mintendermoney);
        parcel.writeString(this.finish_time);
        parcel.writeFloat(this.plat_money);
        parcel.writeString(this.repayments);
        parcel.writeInt(this.rest_sec);
        parcel.writeString(this.is_TransName);
    }

    /**
     * Android reads this static field by name to rebuild instances, and createFromParcel hands the
     * Parcel to the reading constructor.
     */
    public static final Creator<UserLoanBasicInfo> CREATOR = new Creator<UserLoanBasicInfo>() {
        @Override
        public UserLoanBasicInfo createFromParcel(Parcel in) {
            return new UserLoanBasicInfo(in);
        }

        @Override
        public UserLoanBasicInfo[] newArray(int size) {
            return new UserLoanBasicInfo[size];
        }
    };

    /**
     * This is the only constructor, so every instance is built from a Parcel; each read mirrors
     * one write, for example the fourth read is readInt for repayment, matching the fourth write.
     */
    protected UserLoanBasicInfo(Parcel in) {
        this.title = in.readString();
        this.loansn = in.readString();
        this.loanmoney = in.readString();
        this.repayment = in.readInt();
        this.yearrate = in.readFloat();
        this.timeadd = in.readString();
        this.loanstatus = in.readInt();
        this.tendermoney = in.readString();
        this.overflow_money = in.readFloat();
        this.password = in.readInt();
        this.rest_days = in.readInt();
        this.transmonth = in.readInt();
        this.ratio = in.readInt();
        this.need_amount = in.readString();
        this.avil_amount = in.readString();
        this.mintendermoney = in.readFloat();
        this.finish_time = in.readString();
        this.plat_money = in.readFloat();
        this.repayments = in.readString();
        this.rest_sec = in.readInt();
        this.is_TransName = in.readString();
    }

}
