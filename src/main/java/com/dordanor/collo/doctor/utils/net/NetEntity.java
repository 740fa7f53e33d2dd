/*
 * Generic envelope for a response; Gson fills its fields directly, with T chosen by the type
 * argument given to JsonCallback, such as NetEntity<User>. Compare code with
 * Constants.NetCode.SUCCESS before relying on data.
 */
package com.dordanor.collo.doctor.utils.net;

/**
 * 接口返回的数据：code 返回码，message 提示信息，data 数据
 */

public class NetEntity<T> {

    private int code; //返回码，Constants.NetCode.SUCCESS 为成功
    private String message; //提示信息
    private T data; //数据

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
