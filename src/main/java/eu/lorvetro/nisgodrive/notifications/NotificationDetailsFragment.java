/*
 * Shows one notification. onResume gives the fragment a fresh Scarlet LifecycleRegistry and calls
 * loadNotification, which opens the single-notification socket on that registry. Two subscriptions
 * run on that socket: one waits for the connection to open and sends the request with the id from
 * the arguments, and the other waits for the reply and fills the views through showNotification.
 * onStop moves the registry to Stopped, and the next onResume stops it again before replacing it,
 * so each resume gets its own socket. The progress bar is shown before the request and hidden when
 * a reply arrives or either stream fails.
 */
package eu.lorvetro.nisgodrive.notifications;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.tinder.scarlet.LifecycleState;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;
import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.GetSingleNotificationService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.ListNotificationDto;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.GetSingleNotificationEvent;
import eu.lorvetro.nisgodrive.fragments.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows one notification, fetched over a socket connection by the campaign id in the
 * "notificationId" argument: its title, full message and image.
 */
public class NotificationDetailsFragment extends BaseFragment {
    private ProgressBar progressBar;
    private TextView titleText;
    private TextView messageText;
    private ImageView image;

    /**
     * Shared by the lifecycle callbacks and loadNotification; a socket follows the registry that
     * was current when loadNotification built it.
     */
    private LifecycleRegistry lifecycleRegistry;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_notification_details, container, false);
        progressBar = rootView.findViewById(R.id.notification_progress);
        titleText = rootView.findViewById(R.id.notification_details_title);
        messageText = rootView.findViewById(R.id.notification_details_message);
        image = rootView.findViewById(R.id.notification_details_image);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new registry is created on every resume; the previous one is stopped first.
        if (lifecycleRegistry != null) {
            lifecycleRegistry.onNext(LifecycleState.Stopped.INSTANCE);
        }
        lifecycleRegistry = new LifecycleRegistry(500);
        lifecycleRegistry.onNext(LifecycleState.Started.INSTANCE);
        loadNotification();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops only the registry set by the latest onResume; the socket built on it follows that
        // Stopped state.
        lifecycleRegistry.onNext(LifecycleState.Stopped.INSTANCE);
    }

    private void loadNotification() {
        // Built on the registry that onResume set just before this call; getActivity() is non-null
        // here because the fragment is resumed.
        RequestResponseSocket<GetSingleNotificationService> requestResponseSocket = SocketClient.getSingleNotificationService(getActivity().getApplication(), lifecycleRegistry);
        progressBar.setVisibility(View.VISIBLE);
        // Nothing is sent until the socket reports OnConnectionOpened; each later
        // OnConnectionOpened passes the filter too, so a reconnect sends the request again.
        requestResponseSocket.getRequestService().observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(connectionOpenedEvent -> {
                    GetSingleNotificationEvent notificationEvent = new GetSingleNotificationEvent();
                    // Read from the arguments at send time; Bundle.getString gives null when the
                    // key is missing, and that null goes out as the campaign_id.
                    notificationEvent.campaign_id = getArguments().getString("notificationId");
                    return requestResponseSocket.getRequestService().getSingleNotification(notificationEvent);
                })
                .filter(sent -> sent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(sentSuccessfully -> {
                    // Reached only when getSingleNotification returned true; the filter drops a
                    // false result, so nothing is logged for it.
                    Logger.d("Get notification event sent!");
                }, error -> {
                    Logger.e("Get notification event failed", error);
                    // An error on the send stream hides the progress bar but leaves the title and
                    // message as they were.
                    progressBar.setVisibility(View.GONE);
                });

        // Subscribed apart from the send stream; bindToLifecycle ends both subscriptions at
        // onPause, the event that matches the onResume that made them.
        requestResponseSocket.getResponseService().observeGetSingleNotification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(response -> {
                    progressBar.setVisibility(View.GONE);
                    // Success needs both a null error and non-null results. An error object or
                    // missing results shows the failure text, and the title keeps its earlier
                    // value.
                    if (response.getError() == null && response.getResults() != null) {
                        showNotification(response.getResults());
                    } else {
                        Logger.e("Get notification not received, error: " + (response.getError() != null ? response.getError().getMessage() : "no results"));
                        messageText.setText(R.string.notifications_load_failed);
                    }
                }, error -> {
                    Logger.e("Get notification not received, error: ", error);
                    progressBar.setVisibility(View.GONE);
                    messageText.setText(R.string.notifications_load_failed);
                });
    }

    private void showNotification(ListNotificationDto notification) {
        titleText.setText(notification.title);
        messageText.setText(notification.fullMessage);
        if (notification.image != null && !notification.image.isEmpty()) {
            byte[] imageBytes = Base64.decode(notification.image, Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image; the view is then
            // cleared but stays visible.
            image.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
            image.setVisibility(View.VISIBLE);
        } else {
            // Hiding the view here keeps an image shown earlier from staying on screen when the
            // notification has none.
            image.setVisibility(View.GONE);
        }
    }
}
