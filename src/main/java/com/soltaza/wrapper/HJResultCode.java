/*
 * Result descriptions handed to HJResultDispatchListener beside the numeric result code.
 */
package com.soltaza.wrapper;

public enum HJResultCode {
    INIT_SUCCESS,
    INIT_FAILED,
    LOGIN_SUCCESS,
    LOGIN_FAILED,
    LOGIN_CANCEL,
    LOGOUT_SUCCESS,
    LOGOUT_FAILED,
    PAY_SUCCESS,
    PAY_FAILURE,
    PAY_CANCEL,
    HJ_NOT_LOGIN,
    CONTINUE_GAME,
    EXIT_GAME,
    EXIT_USERCENTER_SUCCESS
}
