/*
 * Each test feeds a message through receive, which checks that the manifest routes the Firebase
 * messaging action to MyFirebaseMessagingService and then calls onMessageReceived on a newly
 * created instance. onlyNotification then reads what the service posted through the
 * NotificationManager shadow and requires exactly one notification. tapIntent unwraps that
 * notification's content PendingIntent. Tests that follow the tap build the target activity from
 * that saved Intent, so what the activity shows comes only from the tap.
 */
package com.melvolio.makhraj.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.google.firebase.messaging.RemoteMessage;
import com.melvolio.makhraj.R;
import com.melvolio.makhraj.makhraj_activity.Splash;
import com.melvolio.makhraj.utils.Constants;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A message handed to the service, as the push server would, becomes one notification whose tap opens the page, the store or the app. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /**
     * The helpers read this application's package manager and notification manager through their
     * Robolectric shadows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void urlMessageNotifiesAndItsTapShowsThePageOnceLoaded() {
        receive(message(Collections.singletonMap("url", "https://example.com/news"), "New lesson", "Open the page"));

        Notification notification = onlyNotification();
        assertEquals("New lesson", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Open the page", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The tap must start PushNotificationActivity by explicit component, not through an
        // action.
        Intent tap = tapIntent(notification);
        assertEquals(PushNotificationActivity.class.getName(), tap.getComponent().getClassName());

        // setup() runs create, start and resume, so the activity has already asked its WebView to
        // load the page.
        PushNotificationActivity activity = Robolectric.buildActivity(PushNotificationActivity.class, tap).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        View progress = activity.findViewById(R.id.progressLayout);
        assertEquals("https://example.com/news", shadowOf(webView).getLastLoadedUrl());
        // While the page is loading, the progress layout is shown and the WebView is hidden until
        // the client reports the finish.
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());

        // Robolectric's WebView loads nothing, so the test calls the installed client's
        // onPageFinished itself to make the views swap.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://example.com/news");
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void urlTapAfterTheAppProcessEndedStillShowsThatPage() {
        receive(message(Collections.singletonMap("url", "https://example.com/news"), "New lesson", "Open the page"));
        Intent tap = tapIntent(onlyNotification());
        // The system ended the app's process; the tap starts a new one, with statics at their start values.
        Constants.WEB_URL = "";

        PushNotificationActivity activity = Robolectric.buildActivity(PushNotificationActivity.class, tap).setup().get();
        assertEquals("https://example.com/news", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void playstoreMessageOpensThatPackagesStorePage() {
        // A "playstore" data value is a package name, and the tap should open it as a market URI.
        receive(message(Collections.singletonMap("playstore", "com.example.salat"), "Try our app", "Salat times"));

        Intent tap = tapIntent(onlyNotification());
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("market://details?id=com.example.salat", tap.getDataString());
    }

    @Test
    public void messageWithoutUrlOrStoreOpensSplash() {
        // With neither "url" nor "playstore" in the data, the tap falls back to Splash.
        receive(message(Collections.emptyMap(), "Keep learning", "A new lesson is out"));
        Notification notification = onlyNotification();
        assertEquals("Keep learning", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(Splash.class.getName(), tapIntent(notification).getComponent().getClassName());

        // Data only: the title and body of the data are not read, so both stay empty.
        receive(new RemoteMessage.Builder("to").setData(Collections.singletonMap("title", "Ignored")).build());
        // Exactly one notification again means this one replaced the first rather than being added
        // beside it.
        notification = onlyNotification();
        // String.valueOf would turn a missing extra into "null", so this requires the title extra
        // to be present and empty.
        assertEquals("", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals(Splash.class.getName(), tapIntent(notification).getComponent().getClassName());
    }

    @Test
    public void newerMessageReplacesTheEarlierNotification() {
        receive(message(Collections.singletonMap("url", "https://example.com/first"), "First", "One"));
        receive(message(Collections.singletonMap("url", "https://example.com/second"), "Second", "Two"));

        // One notification after two messages shows both were posted under the same id.
        Notification notification = onlyNotification();
        assertEquals("Second", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The tap carries the page address as the "url" extra.
        assertEquals("https://example.com/second", tapIntent(notification).getStringExtra("url"));
    }

    /** Hands the message to the service the manifest declares for Firebase messaging events. */
    private void receive(RemoteMessage message) {
        // The query is limited to the app's own package, so only services this manifest declares
        // for the action can match.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        // Exactly one match means only one service receives messaging events.
        assertEquals(1, services.size());
        assertEquals(MyFirebaseMessagingService.class.getName(), services.get(0).serviceInfo.name);
        // create() runs the service's onCreate before the message is handed to it.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
    }

    /** A message with data and a notification part, in the keys the library reads from the delivered bundle. */
    private static RemoteMessage message(Map<String, String> data, String title, String body) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        // "gcm.n.e" set to "1" marks the bundle as carrying a notification, so the library reads
        // the title and body from the following two keys.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        return new RemoteMessage(bundle);
    }

    private Notification onlyNotification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // Fails if the service posted nothing or more than one notification.
        assertEquals(1, all.size());
        return all.get(0);
    }

    private static Intent tapIntent(Notification notification) {
        // The content intent must start an activity; getSavedIntent returns the Intent it wraps.
        assertTrue(shadowOf(notification.contentIntent).isActivityIntent());
        return shadowOf(notification.contentIntent).getSavedIntent();
    }
}
