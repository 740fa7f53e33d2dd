package com.dordanor.collo.doctor.base;

/**
 * Callback with no arguments and no result, run through call.
 */
public interface Function {
    void call();
}
