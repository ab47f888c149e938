/*
 * A long SMS arrives as several parts. They are joined in order into one text, and the first
 * part's address is used as the sender. Intents with another action, and intents with no messages,
 * are dropped before anything is dispatched.
 */
package com.fentevia.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import data.manager.DataListenerManager;

/**
 * Receives SMS_RECEIVED and hands each message, its parts joined, to DataListenerManager.dispatchData
 * with the sender's address.
 */
public class SmsService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null || messages.length == 0) {
            return;
        }
        StringBuilder body = new StringBuilder();
        for (SmsMessage message : messages) {
            // Parts that are null or have no body are skipped, so the parts "Hel", null and "lo"
            // give "Hello".
            if (message != null && message.getDisplayMessageBody() != null) {
                body.append(message.getDisplayMessageBody());
            }
        }
        // The sender comes from the first part only.
        DataListenerManager.getInstance().dispatchData(messages[0].getDisplayOriginatingAddress(), body.toString());
    }
}
