/*
 * Receives push broadcasts and routes them. If the application implements OnReceiverPushListener,
 * it sees each bundle first and may claim it. For unclaimed bundles, action 10001 carries a JSON
 * payload naming a push type and its content, which handle decodes and passes to the registered
 * handler; action 10002 passes the client id back to the listener.
 */
package com.tornenix.hospital.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        OnReceiverPushListener listener = null;

        try {
            // When the application does not implement the interface, the cast throws and listener
            // stays null.
            listener = (OnReceiverPushListener) context.getApplicationContext();
        } catch (Exception e) {

        }


        boolean isHandle = false;
        if (listener != null) {
            isHandle = listener.onReceiverPush(bundle);
        }

        if (!isHandle) {
            switch (bundle.getInt("action")) {
                case 10001:
                    // 获取透传数据
                    byte[] payload = bundle.getByteArray("payload");

                    if (payload != null) {
                        // Decoded with the platform default charset.
                        String data = new String(payload);

                        System.out.println("=========push "+data);

                        handle(context, data);
                    }
                    break;
                case 10002:
                    // 获取ClientID(CID)
                    String cid = bundle.getString("clientid");

                    System.out.println("===========clientid "+cid);

                    if (listener != null) {
                        listener.onReceiverPushClientID(cid);
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns true only when a handler is registered for the payload's "GeTuiType" and its data
     * was decoded; the handler itself runs later. For {"GeTuiType":3,"Content":{...}} with type 3
     * registered, Content is parsed into getDataClass and the call is posted.
     */
    public boolean handle(final Context context, String payload) {
        boolean result = false;


        if (payload != null) {
            try {
                JsonParser jsonParser = new JsonParser();
                final JsonObject jsonObject = (JsonObject) jsonParser.parse(payload);

                JsonElement stateJe = jsonObject.get("GeTuiType");

                if (stateJe != null) {

                    int statue = stateJe.getAsInt();

                    final PushHandle<Object> pushHandle = PushHandleList.getPushHandle(statue);

                    if (pushHandle != null) {

                        final Object data;

                        // A null data class means the handler takes no content, so a missing
                        // "Content" is fine there; otherwise a missing "Content" returns false.
                        if (pushHandle.getDataClass() == null) {
                            data = null;
                        } else {

                            final JsonElement dataJe = jsonObject.get("Content");

                            if (dataJe == null) {
                                return false;
                            }
                            data = new Gson().fromJson(dataJe, pushHandle.getDataClass());
                        }

                        // new Handler() binds to the calling thread's looper, so the handler runs
                        // in a later message on that thread, after onReceive returns.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                pushHandle.handler(context, data);
                            }
                        });

                        result = true;
                    }
                }

            } catch (Exception e) {
                // Malformed JSON, a non-object payload or a non-integer type ends up here and
                // leaves the result false.
                e.printStackTrace();
            }

        }

        return result;

    }
}
