/*
 * Generic envelope for a server reply: a result code, a timestamp, paging counts, a message object
 * and a payload Item of type T. toString prints every field.
 */
package com.selvanor.zhifu.loan.http;

import com.selvanor.zhifu.loan.bean.MessageInfo;

public class HttpResult<T> {
    public int ResultCode;
    public long UpdateTimeStamp;
    public int Count;
    public int PageCount;
    public MessageInfo Message;
    public T Item;

    @Override
    public String toString() {
        return "HttpResult [ResultCode=" + ResultCode + ", UpdateTimeStamp=" + UpdateTimeStamp + ", Count=" + Count
                + ", PageCount=" + PageCount + ", Message=" + Message + ", Item=" + Item + "]";
    }

}
