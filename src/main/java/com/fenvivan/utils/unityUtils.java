package com.fenvivan.utils;

import com.unity3d.player.UnityPlayer;

/**
 * Hands messages to the Unity game.
 */
public class unityUtils {

    /**
     * Calls method on the game object named object with message as its one argument.
     */
    public static void callUnity(String object, String method, String message) {
        // Unity hands the string to the named game object's method; nothing comes back.
        UnityPlayer.UnitySendMessage(object, method, message);
    }
}
