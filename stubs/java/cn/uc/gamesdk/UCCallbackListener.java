/*
 * Stand-in for the UC game SDK used by the Robolectric test host (the real SDK is a sign-in and
 * billing service that is not rebuilt): the listener every UC call answers through, with a result
 * code and that call's data.
 */
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {

    void callback(int code, T data);
}
