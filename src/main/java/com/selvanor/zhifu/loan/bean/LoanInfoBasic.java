/*
 * Holds the basic details of one loan in public fields and moves them across Android component
 * boundaries as a Parcelable. writeToParcel writes all twenty-seven fields in one fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order; matching
 * those two sequences is the whole contract. Getters and setters mirror the public fields without
 * adding logic. The only constructor takes a Parcel, so an instance comes from CREATOR or from
 * code that can call a protected constructor.
 */
package com.selvanor.zhifu.loan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoanInfoBasic implements Parcelable {
    public String loansn;
    public String title;
    /**
     * repayments is a String and repayment an int; they are distinct fields with their own slots
     * in the Parcel, so swapping their order in only one of the two methods would misread
     * everything after them.
     */
    public String repayments;
    public int repayment;

    public String loanmoney;
    /**
     * Primitive float, so it defaults to 0 and cannot be null, unlike the Float rates in
     * LoanIndex; it travels through writeFloat and readFloat.
     */
    public float mintendermoney;
    public String tendermoney;

    /**
     * Rates are primitive floats written with writeFloat, so a value such as 8.5f comes back as
     * exactly 8.5f; there is no null state, so an unset rate reads back as 0.0.
     */
    public float yearrate;
    public float extrarate;

    public int loanstatus;

    public String lssuingtime;
    public String passtime;

    public String msg;
    public int ratio;

    public String need_amount;
    public String avil_amount;

    public String sn;
    public int rest_sec;
    public int dtime;
/**
 *
 *  waittime	等待时间
 *  waitstatus	是否可夺宝提醒0是默认等待1是提醒
 */
public int waittime;
    public int waitstatus;

    public String ptime;



    public int iInvestmentType;
    /**
     * iCPType, iIsVipType, is_trans and is_TransName are written to and read from the Parcel
     * after iInvestmentType, so they keep their values across a Parcelable boundary.
     */
    public int iCPType;
    public int iIsVipType;

    /**
     * Int flag whose text counterpart is is_TransName; the two are parceled as the last two
     * values, the int first and then the String.
     */
    public int is_trans;
    public String is_TransName;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: String, String, String,
     * int, String, float and so on. A Parcel carries no field names, so adding a field means
     * inserting one read here and one write below at the same position; reading an int where a
     * String was written shifts every later value.
     */
    protected LoanInfoBasic(Parcel in) {
        loansn = in.readString();
        title = in.readString();
        repayments = in.readString();
        repayment = in.readInt();
        loanmoney = in.readString();
        mintendermoney = in.readFloat();
        tendermoney = in.readString();
        yearrate = in.readFloat();
        extrarate = in.readFloat();
        loanstatus = in.readInt();
        lssuingtime = in.readString();
        passtime = in.readString();
        msg = in.readString();
        ratio = in.readInt();
        need_amount = in.readString();
        avil_amount = in.readString();
        sn = in.readString();
        rest_sec = in.readInt();
        dtime = in.readInt();
        waittime = in.readInt();
        waitstatus = in.readInt();
        ptime = in.readString();
        iInvestmentType = in.readInt();
        iCPType = in.readInt();
        iIsVipType = in.readInt();
        is_trans = in.readInt();
        is_TransName = in.readString();
    }

    /**
     * Static field that must be named CREATOR, which the Android framework looks up to rebuild
     * instances; newArray only allocates a null-filled array of the requested size.
     */
    public static final Creator<LoanInfoBasic> CREATOR = new Creator<LoanInfoBasic>() {
        @Override
        public LoanInfoBasic createFromParcel(Parcel in) {
            return new LoanInfoBasic(in);
        }

        @Override
        public LoanInfoBasic[] newArray(int size) {
            return new LoanInfoBasic[size];
        }
    };

    /**
     * Returns 0, declaring that none of the parceled values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored because every field is a primitive or a String. Null Strings
     * are allowed: Parcel writes a null marker and readString returns null on the other side, so a
     * missing title survives the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loansn);
        dest.writeString(title);
        dest.writeString(repayments);
        dest.writeInt(repayment);
        dest.writeString(loanmoney);
        dest.writeFloat(mintendermoney);
        dest.writeString(tendermoney);
        dest.writeFloat(yearrate);
        dest.writeFloat(extrarate);
        dest.writeInt(loanstatus);
        dest.writeString(lssuingtime);
        dest.writeString(passtime);
        dest.writeString(msg);
        dest.writeInt(ratio);
        dest.writeString(need_amount);
        dest.writeString(avil_amount);
        dest.writeString(sn);
        dest.writeInt(rest_sec);
        dest.writeInt(dtime);
        dest.writeInt(waittime);
        dest.writeInt(waitstatus);
        dest.writeString(ptime);
        dest.writeInt(iInvestmentType);
        dest.writeInt(iCPType);
        dest.writeInt(iIsVipType);
        dest.writeInt(is_trans);
        dest.writeString(is_TransName);
    }



    /**
     * The accessors from here on read or assign the public fields directly, so code may use either
     * the fields or these methods with the same effect.
     */
    public String getLoansn() {
        return loansn;
    }

    public void setLoansn(String loansn) {
        this.loansn = loansn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRepayments() {
        return repayments;
    }

    public void setRepayments(String repayments) {
        this.repayments = repayments;
    }

    public int getRepayment() {
        return repayment;
    }

    public void setRepayment(int repayment) {
        this.repayment = repayment;
    }

    public String getLoanmoney() {
        return loanmoney;
    }

    public void setLoanmoney(String loanmoney) {
        this.loanmoney = loanmoney;
    }

    public float getMintendermoney() {
        return mintendermoney;
    }

    public void setMintendermoney(float mintendermoney) {
        this.mintendermoney = mintendermoney;
    }

    public String getTendermoney() {
        return tendermoney;
    }

    public void setTendermoney(String tendermoney) {
        this.tendermoney = tendermoney;
    }

    public float getYearrate() {
        return yearrate;
    }

    public void setYearrate(float yearrate) {
        this.yearrate = yearrate;
    }

    public float getExtrarate() {
        return extrarate;
    }

    public void setExtrarate(float extrarate) {
        this.extrarate = extrarate;
    }

    public int getLoanstatus() {
        return loanstatus;
    }

    public void setLoanstatus(int loanstatus) {
        this.loanstatus = loanstatus;
    }

    public String getLssuingtime() {
        return lssuingtime;
    }

    public void setLssuingtime(String lssuingtime) {
        this.lssuingtime = lssuingtime;
    }

    public String getPasstime() {
        return passtime;
    }

    public void setPasstime(String passtime) {
        this.passtime = passtime;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public String getNeed_amount() {
        return need_amount;
    }

    public void setNeed_amount(String need_amount) {
        this.need_amount = need_amount;
    }

    public String getAvil_amount() {
        return avil_amount;
    }

    public void setAvil_amount(String avil_amount) {
        this.avil_amount = avil_amount;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getRest_sec() {
        return rest_sec;
    }

    public void setRest_sec(int rest_sec) {
        this.rest_sec = rest_sec;
    }

    public int getDtime() {
        return dtime;
    }

    public void setDtime(int dtime) {
        this.dtime = dtime;
    }

    public int getWaittime() {
        return waittime;
    }

    public void setWaittime(int waittime) {
        this.waittime = waittime;
    }

    public int getWaitstatus() {
        return waitstatus;
    }

    public void setWaitstatus(int waitstatus) {
        this.waitstatus = waitstatus;
    }

    public String getPtime() {
        return ptime;
    }

    public void setPtime(String ptime) {
        this.ptime = ptime;
    }

    public int getiInvestmentType() {
        return iInvestmentType;
    }

    public void setiInvestmentType(int iInvestmentType) {
        this.iInvestmentType = iInvestmentType;
    }

    public int getiCPType() {
        return iCPType;
    }

    public void setiCPType(int iCPType) {
        this.iCPType = iCPType;
    }

    public int getiIsVipType() {
        return iIsVipType;
    }

    public void setiIsVipType(int iIsVipType) {
        this.iIsVipType = iIsVipType;
    }

    public int getIs_trans() {
        return is_trans;
    }

    public void setIs_trans(int is_trans) {
        this.is_trans = is_trans;
    }

    public String getIs_TransName() {
        return is_TransName;
    }

    public void setIs_TransName(String is_TransName) {
        this.is_TransName = is_TransName;
    }
}
