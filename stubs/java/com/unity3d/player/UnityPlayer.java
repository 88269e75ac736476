/*
 * Stand-in for the Unity engine's player (Unity is not rebuilt here): a plain view the activity
 * shows, and UnitySendMessage, which logs each message under the tag "Unity" so a run can read
 * what Unity was told.
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String obj, String method, String arg) {
        Log.i("Unity", obj + "." + method + "(" + arg + ")");
    }
}
