package com.fensaria.wedo;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.fensaria.commonmodel.GcmRegistrationBridge;
import com.fensaria.commonmodel.NotificationConfig;

public class GCMIntentService extends GCMBaseIntentService {

    public GCMIntentService() {
        super(NotificationConfig.senderId);
    }

    @Override
    protected final void onRegistered(Context context, String regId) {
        Log.i("gcm", "Device registered: regId = " + regId);
        GcmRegistrationBridge.register(context, regId);
    }

    @Override
    protected final void onUnregistered(Context context, String regId) {
        Log.i("gcm", "Device unregistered");
        if (GCMRegistrar.isRegisteredOnServer(context)) {
            GcmRegistrationBridge.unregister(context, regId);
        } else {
            Log.i("gcm", "Ignoring unregister callback");
        }
    }

    @Override
    protected final void onMessage(Context context, Intent intent) {
        Log.i("gcm", "Received message");
        Bundle bundle = intent.getExtras();
        String message = bundle.getString("message");
        String title = bundle.getString("title");

        Log.e("TAG", "message="+message);
        generateNotification(context, message);
    }
      
    @Override  
    protected final void onDeletedMessages(Context context) { 
        Log.i("gcm", "Received deleted messages notification");
        generateNotification(context, "聽說有通知"); 
    } 

    @Override
    public final void onError(String errorId) {
        Log.i("gcm", "Received error: " + errorId);
    }

    @Override
    protected final boolean onRecoverableError(Context context, String errorId) {
        Log.i("gcm", "Received recoverable error: " + errorId);
        return super.onRecoverableError(context, errorId);
    }

    private static void generateNotification(Context context, String message) {
        Log.i("gcm", "generateNotification 本地推播: " + message);
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (null == NotificationConfig.notificationActivity) {
            Log.d("gcm", "NotifiCationObject == null");
            NotificationConfig.setNotificationActivity(WeDo.class);
        }

        String title = context.getString(R.string.app_name);
        Intent notificationIntent = new Intent(context, NotificationConfig.notificationActivity);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context).setSmallIcon(R.drawable.ic_launcher).setTicker(message).setWhen(when)
                .setContentTitle(title).setContentText(message).setContentIntent(intent).build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(0, notification);
        
    }

}
