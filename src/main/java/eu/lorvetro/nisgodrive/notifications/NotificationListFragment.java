/*
 * Lists notifications. onResume replaces the Scarlet LifecycleRegistry and calls
 * loadNotifications, which opens the all-notifications socket on it. One subscription sends the
 * request each time the connection opens. The other takes the reply and builds a new
 * NotificationsAdapter with showDetails as its click handler. emptyText serves both the empty case
 * and the failure case, so each success sets its text again. Tapping a row stores the campaign id
 * on NotificationsActivity and calls its showNotificationDetails.
 */
package eu.lorvetro.nisgodrive.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.tinder.scarlet.LifecycleState;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;
import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.activities.NotificationsActivity;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.GetAllNotificationsService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.ListNotificationDto;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.GetAllNotificationsEvent;
import eu.lorvetro.nisgodrive.fragments.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Lists the user's notifications, fetched over a socket connection each time the fragment
 * resumes. Tapping one shows its details on top of the list, on the back stack.
 */
public class NotificationListFragment extends BaseFragment {
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    /**
     * Shown when there are no notifications or when loading fails.
     */
    private TextView emptyText;

    /**
     * Replaced on every resume; the socket from SocketClient follows whichever registry is current
     * when loadNotifications runs.
     */
    private LifecycleRegistry lifecycleRegistry;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_notification_list, container, false);
        progressBar = rootView.findViewById(R.id.notifications_progress);
        recyclerView = rootView.findViewById(R.id.notifications_recycler_view);
        emptyText = rootView.findViewById(R.id.notifications_empty_text);
        // Set once per view; each adapter installed later in loadNotifications reuses this layout
        // manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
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
        loadNotifications();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops only the registry set by the latest onResume.
        lifecycleRegistry.onNext(LifecycleState.Stopped.INSTANCE);
    }

    private void loadNotifications() {
        // Built on the registry that onResume set just before; getActivity() is non-null while the
        // fragment is resumed.
        RequestResponseSocket<GetAllNotificationsService> requestResponseSocket = SocketClient.getAllNotificationsService(getActivity().getApplication(), lifecycleRegistry);
        progressBar.setVisibility(View.VISIBLE);
        // The request goes out once per OnConnectionOpened event, so after a reconnect it is sent
        // again and the reply stream delivers another list.
        requestResponseSocket.getRequestService().observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(connectionOpenedEvent -> requestResponseSocket.getRequestService().getAllNotifications(new GetAllNotificationsEvent()))
                .filter(sent -> sent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(sentSuccessfully -> {
                    // Logged only for sends that returned true; the filter drops false ones.
                    Logger.d("Get all notifications event sent!");
                }, error -> {
                    Logger.e("Get all notifications event failed", error);
                    // Only the progress bar is reset; emptyText and the current list keep their
                    // state.
                    progressBar.setVisibility(View.GONE);
                });

        // bindToLifecycle ends this subscription and the send subscription at onPause, matching
        // the onResume that made them.
        requestResponseSocket.getResponseService().observeGetAllNotifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(response -> {
                    progressBar.setVisibility(View.GONE);
                    // Any non-null error counts as failure; with no error, the results list is
                    // used as it is.
                    if (response.getError() == null) {
                        List<ListNotificationDto> notifications = response.getResults();
                        // Set on every success because an earlier failure may have left the
                        // load-failed text here. For example, 0 notifications shows the empty text
                        // over a blank list, and 3 notifications hide it.
                        emptyText.setText(R.string.notifications_empty);
                        emptyText.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
                        // A new adapter for each reply replaces the rows of the previous one.
                        recyclerView.setAdapter(new NotificationsAdapter(notifications, this::showDetails));
                    } else {
                        Logger.e("Get all notifications not received, error: " + response.getError().getMessage());
                        showLoadFailed();
                    }
                }, error -> {
                    Logger.e("Get all notifications not received, error: ", error);
                    progressBar.setVisibility(View.GONE);
                    showLoadFailed();
                });
    }

    /**
     * Shown over whatever list the recycler already has; the adapter is not cleared.
     */
    private void showLoadFailed() {
        emptyText.setText(R.string.notifications_load_failed);
        emptyText.setVisibility(View.VISIBLE);
    }

    private void showDetails(ListNotificationDto notification) {
        // The cast requires NotificationsActivity as the host; any other activity throws
        // ClassCastException.
        NotificationsActivity activity = (NotificationsActivity) getActivity();
        // Set before the call, so the id is in place when showNotificationDetails runs.
        activity.notificationId = notification.campaign_id;
        activity.showNotificationDetails(false);
    }
}
