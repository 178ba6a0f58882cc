/*
 * Runtime exception for business errors, carrying the server's result code as text along with any
 * data returned with the error.
 */
package com.galbeno.cdtec.http;

/**
 * 接口返回的业务错误：服务端返回码、提示信息，以及随错误一并返回的数据。
 */
public class ApiException extends RuntimeException {

    private final String code;
    private final Object data;

    public ApiException(String code, String msg) {
        // With the two-argument form, the data is left null.
        this(code, msg, null);
    }

    public ApiException(String code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }
}
