package com.fenvivan.misdk;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages that reached Unity, read from the "Unity" log tag.
 */
class unityLog {

    static List<String> received() {
        List<String> messages = new ArrayList<>();
        // In the shown code, only the UnityPlayer stub logs under this tag, so the list is in send
        // order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
