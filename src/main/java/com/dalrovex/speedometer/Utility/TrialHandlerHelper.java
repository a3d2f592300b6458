/*
 * Drives a one-hour trial countdown on a Handler. sendTrialMessage reads the stored start time and
 * posts message 5. Each handled message works out the time left, reports it to the listener, and
 * reposts itself every 500 ms until the time runs out or unRegisterTrial removes it.
 */
package com.dalrovex.speedometer.Utility;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.Date;

public class TrialHandlerHelper extends Handler {
    private Context context;
    private TrialListener listener;
    private long trialMilli;

    public TrialHandlerHelper(Context context) {
        this.context = context;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);

        long timeCountDown = 0;
        if (trialMilli != 0) {
            long current = new Date().getTime();
            if (current >= trialMilli) {
                // The trial ends one hour after the stored start. For example, 10 minutes in, the
                // countdown is 3,000,000 ms (50 minutes).
                long trialEnd = trialMilli + (60 * 60 * 1000);
                if (trialEnd > current) {
                    timeCountDown = trialEnd - current;
                    sendEmptyMessageDelayed(5, 500);
                }
            }
        }
        // The countdown is zero when no start is stored, when the start lies in the future, or
        // when the hour has passed. In each case the stored start is cleared.
        if (timeCountDown == 0) {
            SharePreferenceHelper.setTrialMilli(context, 0);
        }
        if (listener != null) {
            listener.trialCountDown(timeCountDown);
        }
    }

    public void sendTrialMessage() {
        // This is read once here, and every later tick reuses the cached value.
        trialMilli = SharePreferenceHelper.getTrialMilli(context);
        sendEmptyMessage(5);
    }

    public void setListener(TrialListener listener) {
        this.listener = listener;
    }

    public void unRegisterTrial() {
        removeMessages(5);
    }

    public interface TrialListener {
        void trialCountDown(long countDown);
    }
}
