/*
 * Stand-in for the UC game SDK used by the Robolectric test host (the real SDK is a sign-in and
 * billing service that is not rebuilt): thrown when a call that needs a listener is given none.
 */
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {

    private static final long serialVersionUID = 1L;

    public UCCallbackListenerNullException(String message) {
        super(message);
    }
}
