/*
 * Stand-in for the UC game SDK used by the Robolectric test host (the real SDK is a sign-in and
 * billing service that is not rebuilt): thrown when the float button cannot be created.
 */
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {

    private static final long serialVersionUID = 1L;

    public UCFloatButtonCreateException(String message) {
        super(message);
    }
}
