/*
 * Stand-in for the Adobe Pass SDK's Fire TV companion-app link (com.adobe.adobepass.accessenabler.aftv),
 * which Maven Central does not serve (not the real SDK). There is no companion app here: each message is
 * answered at once on its reply messenger with the same message ID and a false "result".
 */
package com.adobe.adobepass.accessenabler.aftv;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

public class CompanionAppCommunicator {

    private static final String TAG = "CompanionAppCommunicator";
    private static CompanionAppCommunicator s_instance;

    private CompanionAppCommunicator() {}

    public static synchronized CompanionAppCommunicator getInstance(Context context, Handler handler) {
        if (s_instance == null) s_instance = new CompanionAppCommunicator();
        return s_instance;
    }

    public void sendMessage(int what, Bundle data, Messenger replyTo) {
        Message reply = Message.obtain(null, what);
        Bundle result = new Bundle();
        result.putBoolean("result", false);
        reply.setData(result);
        try {
            replyTo.send(reply);
        } catch (RemoteException e) {
            Log.w(TAG, "reply failed", e);
        }
    }
}
