// Stand-in for the Unity engine's UnityPlayer, which the game that loads this plug-in provides:
// each message is written to android.util.Log under the tag "Unity" as "object.method message".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String object, String method, String message) {
        // This stub only logs, unlike Unity, which calls the named game object's method.
        Log.i("Unity", object + "." + method + " " + message);
    }
}
