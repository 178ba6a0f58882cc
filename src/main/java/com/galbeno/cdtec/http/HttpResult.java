/*
 * Response envelope that Gson fills with a header and data. The status checks compare
 * header.returnCode with fixed codes, and RxUtil uses them to turn a reply into data or an error.
 * transform() wraps the data and header in this package's Optional, so null data can still be
 * emitted.
 */
package com.galbeno.cdtec.http;

import android.os.Parcel;
import android.os.Parcelable;

public class HttpResult<T> implements Parcelable {
    public HeaderBean header;
    public T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public Optional<T> transform() {
        return new Optional<>(getData(), getHeader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected HttpResult(Parcel in) {
    }

    public static final Parcelable.Creator<HttpResult> CREATOR = new Parcelable.Creator<HttpResult>() {
        @Override
        public HttpResult createFromParcel(Parcel source) {
            return new HttpResult(source);
        }

        @Override
        public HttpResult[] newArray(int size) {
            return new HttpResult[size];
        }
    };

    /**
     * true：成功（0）
     */
    public boolean isSuccess() {
        // Every status check reads header without a null check, so callers must first confirm that
        // getHeader() is non-null, as RxUtil does; a null returnCode counts as no match.
        if (header.returnCode != null) return header.returnCode.equals("0");
        return false;
    }


    public boolean isNeedUpdate() {
        if (header.returnCode != null) return header.returnCode.equals("2000");
        return false;
    }

    public boolean isTokenInvalid() {
        if (header.returnCode != null) return header.returnCode.equals("5000");
        return false;
    }

    public static class HeaderBean {
        public String returnCode;//返回码
        public Object size;
        public String ret;
        public String msg;

    }
}
