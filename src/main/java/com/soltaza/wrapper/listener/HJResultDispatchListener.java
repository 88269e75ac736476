/*
 * Receives the result of a wrapper call: a numeric code, its description and the call's data.
 */
package com.soltaza.wrapper.listener;

public interface HJResultDispatchListener<T> {

    void dispatchResult(int resultCode, String resultDesc, T result);
}
