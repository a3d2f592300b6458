/*
 * Records a trip as a started and bound foreground service. The first start posts the
 * notification, requests location updates and begins a once-a-second handler tick. A bound client
 * gets the instance through LocalBinder and sets one listener. Each fix updates the shared Info,
 * checks the speed limit against the flags in ServiceInfo and refreshes the notification, while
 * the tick advances the duration unless paused. stopRecording, called by the client or by the
 * notification's Stop action, writes Info to preferences, saves it as database rows, clears the
 * preferences and stops the service.
 */
package com.dalrovex.speedometer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.dalrovex.speedometer.Database.AppDatabaseObject;
import com.dalrovex.speedometer.Database.Dao.TrackingDaoObject;
import com.dalrovex.speedometer.Database.Entity.Route;
import com.dalrovex.speedometer.Database.Entity.Tracking;
import com.dalrovex.speedometer.Model.Info;
import com.dalrovex.speedometer.Model.ServiceInfo;
import com.dalrovex.speedometer.Model.SessionInfo;
import com.dalrovex.speedometer.Utility.Constant;
import com.dalrovex.speedometer.Utility.ContentHelper;
import com.dalrovex.speedometer.Utility.LocationHelper;
import com.dalrovex.speedometer.Utility.SharePreferenceHelper;
import com.dalrovex.speedometer.Utility.SoundHelper;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.PolyUtil;

import java.util.Date;
import java.util.List;

/**
 * Records one trip in the foreground: each fix goes into Info, the notification shows the speed
 * with a Stop action, and stopping saves the session to the database.
 */
public class LocationService extends Service implements LocationHelper.LocationHelperListener {
    private final IBinder binder = new LocalBinder();
    private final Info info = new Info();
    private final ServiceInfo serviceInfo = new ServiceInfo();
    private LocationHelper locationHelper;
    private LocationServiceListener listener;
    /**
     * onStartCommand runs on every start request, so this flag makes the setup happen only once.
     */
    private boolean isStarted;

    /**
     * type is one of Constant.LOCATION_UPDATE (a second passed), LOCATION_CHANGED (a new fix) or
     * LOCATION_DISABLED (the GPS provider is off).
     */
    public interface LocationServiceListener {
        void onLocationServiceUpdate(int type);
        void onLocationServiceStopped(boolean isSaved);
    }

    public class LocalBinder extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }
    }

    /**
     * A self-repeating tick on the main looper: each message posts the next one 1000 ms later,
     * until onDestroy removes it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // The duration advances once per tick, and only while not paused.
            if (!serviceInfo.isPaused()) info.incrementDuration();
            // Records whether the last fix is now too old, as judged by Info.
            serviceInfo.setUpdateExpired(info.isLocationExpire());
            // Each tick reports LOCATION_DISABLED instead of LOCATION_UPDATE while the provider is
            // off.
            notifyListener(locationHelper.isProviderEnable() ? Constant.LOCATION_UPDATE : Constant.LOCATION_DISABLED);
            sendEmptyMessageDelayed(Constant.HANDLER_MSG, 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        locationHelper = new LocationHelper(this);
        locationHelper.setListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The notification's Stop action arrives as a start request carrying ACTION_STOP.
        if (intent != null && Constant.ACTION_STOP.equals(intent.getAction())) {
            stopRecording();
        } else if (!isStarted) {
            isStarted = true;
            // Notification channels exist from API 26, and a notification needs one there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(Constant.NOTIFICATION_CHANNEL_ID, getString(R.string.recording), NotificationManager.IMPORTANCE_LOW);
                getSystemService(NotificationManager.class).createNotificationChannel(channel);
            }
            // From API 29 the service declares location as its foreground service type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                startForeground(Constant.NOTIFICATION_ID, buildNotification(), android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            else
                startForeground(Constant.NOTIFICATION_ID, buildNotification());
            locationHelper.registerLocationService(1000);
            // The first tick runs at once; later ones reschedule themselves.
            handler.sendEmptyMessage(Constant.HANDLER_MSG);
        }
        // After the system kills it, the service is not recreated.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Stops the tick and the location updates, so no callback runs after the service is gone.
        handler.removeMessages(Constant.HANDLER_MSG);
        locationHelper.unRegisterLocationService();
        super.onDestroy();
    }

    @Override
    public void onLocationUpdate(Location location) {
        // The fix and its time are stored before updateSpeed, which derives the speed from them.
        info.setLocation(location);
        info.setLastUpdateTime(new Date().getTime());
        info.updateSpeed();
        // A fix while paused still updates speed, distance, address and preferences, but not the
        // maximum, average or route points.
        if (!serviceInfo.isPaused()) {
            info.updateMaximum();
            info.addAverage(info.getSpeed());
            // addRoute compares with the previous fix, which updateDistance then replaces.
            info.addRoute(location);
        }
        info.updateDistance(this, location, serviceInfo.isPaused());
        info.updateAddress(this, location.getLatitude(), location.getLongitude());
        info.updatePreference(this);
        // Runs after updateSpeed, so the check uses this fix's speed.
        checkSpeeding();
        // Posting under the same id replaces the ongoing notification; setOnlyAlertOnce keeps
        // these updates silent.
        getSystemService(NotificationManager.class).notify(Constant.NOTIFICATION_ID, buildNotification());
        notifyListener(Constant.LOCATION_CHANGED);
    }

    @Override
    public void onSatelliteUpdate(int satellite, int used) {
        info.setNumberOfSatellites(satellite);
        info.setNumberOfFixedSatellites(used);
    }

    public Info getInfo() {
        return info;
    }

    public ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public void setListener(LocationServiceListener listener) {
        this.listener = listener;
    }

    /**
     * A resumed trip starts a new route segment.
     */
    public void setPaused(boolean paused) {
        serviceInfo.setPaused(paused);
        // Pausing calls resetDuration; resuming advances the route segment counter.
        if (paused) info.resetDuration();
        else info.incrementRoute();
        notifyListener(Constant.LOCATION_UPDATE);
    }

    public void resetInfo() {
        info.resetInfo();
        notifyListener(Constant.LOCATION_UPDATE);
    }

    /**
     * Saves the session, clears it and stops the service.
     */
    public void stopRecording() {
        // Stored first because saveSession reads the session back from preferences; it is cleared
        // only after the save.
        SharePreferenceHelper.setSessionData(this, info.getInfoJson(), info.getRouteJson());
        boolean isSaved = saveSession();
        SharePreferenceHelper.clearSessionData(this);
        stopForeground(true);
        stopSelf();
        // The listener hears last, with whether a trip row was queued.
        if (listener != null) listener.onLocationServiceStopped(isSaved);
    }

    /**
     * One event per stretch above the limit: it is counted and alerted once, and the flags clear
     * when the speed drops.
     */
    private void checkSpeeding() {
        // Below the limit both flags reset, so the next crossing counts as a new event. Speeds
        // over, over, under, over give two speeding events and two alerts.
        if (!info.isSpeeding(this)) {
            serviceInfo.reset();
            return;
        }
        if (!serviceInfo.hasSpeeding()) {
            serviceInfo.setHasSpeeding(true);
            // Counted once per stretch above the limit, not once per fix.
            info.updateSpeeding();
        }
        if (!serviceInfo.isAlerted()) {
            serviceInfo.setAlerted(true);
            SoundHelper soundHelper = SoundHelper.getInstance(this);
            // The alert sound and the optional vibration fire only on the first fix of the
            // stretch.
            soundHelper.playSound(SharePreferenceHelper.getAlertSound(this));
            if (SharePreferenceHelper.isVibrate(this)) soundHelper.playVibrate(this);
        }
    }

    /**
     * Turns the session kept in preferences into a Tracking row and one Route row per point,
     * inserted off the main thread. Returns false, saving nothing, when no distance was covered
     * and no point was kept.
     */
    private boolean saveSession() {
        String infoJson = SharePreferenceHelper.getSessionInfo(this);
        String routeJson = SharePreferenceHelper.getSessionRoute(this);
        // No stored session means nothing to save.
        if (infoJson.isEmpty()) return false;
        SessionInfo session = new Gson().fromJson(infoJson, SessionInfo.class);
        // The route is a JSON list of encoded polyline strings, one per segment; an empty string
        // gives no segments.
        List<String> segments = routeJson.isEmpty() ? List.of() : new Gson().fromJson(routeJson, new TypeToken<List<String>>() {}.getType());
        boolean hasPoint = false;
        // hasPoint becomes true if any segment string is non-empty.
        for (String segment : segments) hasPoint |= !segment.isEmpty();
        if (session.getDistance() == 0 && !hasPoint) return false;

        String title = getString(R.string.trip) + " " + ContentHelper.getFormattedDate(session.getStartDate());
        Tracking tracking = new Tracking(title, session.getDuration(), session.getDistance(), session.getMaximum(), session.getAverage(),
                session.getSpeeding(), session.getStartAddress(), session.getEndAddress(), session.getStartDate(), session.getEndDate());
        TrackingDaoObject dao = AppDatabaseObject.getInstance(this).trackingDaoObject();
        // Inserts run on the executor, so the method returns true before the rows exist.
        AppDatabaseObject.databaseWriteExecutor.execute(() -> {
            // The new trip's row id, narrowed to int, links each Route row through tracking_id.
            int id = (int) dao.insertTracking(tracking);
            // The segment's list index becomes the Route's segment number, which the detail screen
            // groups by.
            for (int i = 0; i < segments.size(); i++)
                for (LatLng point : PolyUtil.decode(segments.get(i)))
                    dao.insertRoute(new Route(id, i, point.latitude, point.longitude));
        });
        return true;
    }

    private Notification buildNotification() {
        // FLAG_IMMUTABLE is required for pending intents from API 31. Tapping the notification
        // opens MainActivity, and the Stop action sends ACTION_STOP back to this service.
        PendingIntent openIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        PendingIntent stopIntent = PendingIntent.getService(this, 0, new Intent(this, LocationService.class).setAction(Constant.ACTION_STOP), PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, Constant.NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.recording))
                .setContentText(info.getFormattedNotificationSpeed(this))
                .setContentIntent(openIntent)
                .addAction(0, getString(R.string.stop), stopIntent)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
    }

    private void notifyListener(int type) {
        // With no listener set, updates are dropped.
        if (listener != null) listener.onLocationServiceUpdate(type);
    }
}
