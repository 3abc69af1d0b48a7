/*
 * Receives Firebase Cloud Messaging messages and shows each one as a system notification.
 * onMessageReceived takes the title and body from the notification payload and an optional target
 * from the data payload, then passes them to CustomNotification. CustomNotification picks what a
 * tap opens: PushNotificationActivity for a web address, the store listing for a package name, or
 * Splash otherwise.
 */
package com.melvolio.makhraj.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.melvolio.makhraj.R;
import com.melvolio.makhraj.makhraj_activity.Splash;
import com.melvolio.makhraj.utils.Constants;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG ="FCM Service";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Empty defaults mean a message with neither payload still posts a blank notification that
        // opens Splash.
        String url="",body="",title="";
        String openType="";

          if (remoteMessage.getData().size() > 0) {
              Log.e("notifier 1",remoteMessage.getData().get("title")+ " @ "+remoteMessage.getData().get("body")+" @ "+remoteMessage.getData().get("url"));
            // The url key takes precedence: when both url and playstore are present, only url is
            // used.
            if(remoteMessage.getData().get("url")!=null){
                openType="url";
                url=remoteMessage.getData().get("url");
            }else if(remoteMessage.getData().get("playstore")!=null){
                // The package name travels in the same parameter as a web URL.
                openType="playstore";
                url=remoteMessage.getData().get("playstore");
            }
        }

        if (remoteMessage.getNotification() != null) {
            title=remoteMessage.getNotification().getTitle();
            body=remoteMessage.getNotification().getBody();
            Log.e("notifier-2",remoteMessage.getNotification().getTitle()+" @ "+remoteMessage.getNotification().getBody()+" @ "+remoteMessage.getNotification().getLink());
        }

        CustomNotification(title,body,openType,url);

    }


    public void CustomNotification(String title,String body,String opentype,String Url){
        Intent intent;

        // From onMessageReceived, opentype is at least an empty string, which matches neither key
        // and falls to the Splash branch.
        if (opentype.equalsIgnoreCase("url")) {
             // The page address is also stored in the static Constants.WEB_URL;
             // PushNotificationActivity reads the extra.
             Constants.WEB_URL=Url;
            intent = new Intent(MyFirebaseMessagingService.this, PushNotificationActivity.class);
            intent.putExtra("title",title);
            intent.putExtra("body",body);
            // The key is opentype itself, which in this branch is the literal url, the extra
            // PushNotificationActivity reads.
            intent.putExtra(opentype+"",Url+"");
        }else if(opentype.equalsIgnoreCase("playstore")){
            intent= new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+Url));
        }else{
            intent = new Intent(this, Splash.class);

        }


        Log.e("notifier",title+"  "+body+"  "+opentype+"  "+Url);


        // Request code 0 is shared by every notification, and FLAG_UPDATE_CURRENT replaces the
        // extras of an existing matching PendingIntent with this intent's.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent,  PendingIntent.FLAG_UPDATE_CURRENT);



        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // ID 0 is reused, so each new message replaces the notification already shown instead of
        // adding another.
        notificationManager.notify(0, notificationBuilder.build());
    }




}
