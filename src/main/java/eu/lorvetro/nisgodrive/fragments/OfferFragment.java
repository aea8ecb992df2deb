/*
 * Shows offers fetched over a Socket.IO connection, with the newest first. onResume replaces and
 * starts a Scarlet lifecycle registry and calls loadOffers, which gets a request/response socket
 * pair for that registry from SocketClient. A GetAllOffersEvent is sent each time the connection
 * reports that it opened. Each response is sorted by dateFrom in descending order, with undated
 * offers last, and shown through a new OffersAdapter. The overlay appears for an empty list, an
 * error response or a stream error. onStop stops the current registry.
 */
package eu.lorvetro.nisgodrive.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;
import com.orhanobut.logger.Logger;
import com.tinder.scarlet.LifecycleState;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;
import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.GetAllOffersService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.OfferDto;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.GetAllOffersEvent;
import eu.lorvetro.nisgodrive.ui.registration.listCards.OffersAdapter;
import eu.lorvetro.nisgodrive.utils.CardViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

public class OfferFragment extends BaseFragment {
    public static final String TAG = "ContactFragment";
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.background_card_view)
    MaterialCardView backgroundCardView;
    /**
     * Overlay for the offer list, bound to offers_overlay; it is shown for an empty list and on
     * any error.
     */
    @BindView(R.id.offers_overlay)
    LinearLayout billsOverlay;

    private LifecycleRegistry lifecycleRegistry;
    private OffersAdapter offersAdapter;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, OfferFragment.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.offer_fragment, container, false);
        ButterKnife.bind(this, rootView);
        CardViewUtil.setCornerRadius(getContext(), backgroundCardView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new registry is created on every resume, and the previous one is stopped first.
        // onStop stops only the most recent one.
        if (lifecycleRegistry != null) {
            lifecycleRegistry.onNext(LifecycleState.Stopped.INSTANCE);
        }
        // The 500 is Scarlet's throttle timeout in milliseconds for lifecycle changes.
        lifecycleRegistry = new LifecycleRegistry(500);
        lifecycleRegistry.onNext(LifecycleState.Started.INSTANCE);
        loadOffers();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Assumes onResume has already assigned lifecycleRegistry.
        lifecycleRegistry.onNext(LifecycleState.Stopped.INSTANCE);
    }

    private void loadOffers() {
        // The pair is tied to the registry just created in onResume, so stopping that registry
        // affects only this call's services.
        RequestResponseSocket requestResponseSocket = SocketClient.getAllOffersService(getActivity().getApplication(), lifecycleRegistry);
        // Unlike loadTransactions in BillsFragment, no request is sent right away: the only send
        // happens when an OnConnectionOpened event arrives.
        spinKitView.setVisibility(View.VISIBLE);
        ((GetAllOffersService) requestResponseSocket.getRequestService()).observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(connectionOpenedEvent -> {
                    GetAllOffersEvent offersEvent = new GetAllOffersEvent();
                    // Returns whether the event was sent; false results are filtered out below, so
                    // only successful sends are logged.
                    return ((GetAllOffersService) requestResponseSocket.getRequestService()).getAllOffers(offersEvent);
                })
                .filter(sent -> sent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(sentSuccessfully -> {
                    Logger.d("Get all event sent!");
                }, error -> {
                    Logger.e("Get all event failed", error);
                    // A send failure hides the spinner but does not show the overlay, so the
                    // previous list stays on screen.
                    spinKitView.setVisibility(View.GONE);
                });

        ((GetAllOffersService) requestResponseSocket.getResponseService()).observeGetAllOffers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(response -> {
                    spinKitView.setVisibility(View.GONE);
                    if (response.getError() == null) {
                        // Collections.sort below reorders this list in place, so the list from the
                        // response must be modifiable.
                        List<OfferDto> offers = response.getResults();
                        Logger.d("Get all offers received: " + offers.size());

                        // Example: X has an earlier dateFrom than Y, and Z has none. compare(X, Y)
                        // is Y.compareTo(X), which is positive, so X goes after Y; compare(Z, X)
                        // is 1, so Z goes after X. The result is Y, X, Z.
                        Collections.sort(offers, (o1, o2) -> {
                            // Offers with a null dateFrom are placed after all dated offers.
                            if (o1.getDateFrom() == null) {
                                return o2.getDateFrom() == null ? 0 : 1;
                            }
                            if (o2.getDateFrom() == null) {
                                return -1;
                            }
                            // Sort in descending order
                            return o2.getDateFrom().compareTo(o1.getDateFrom());
                        });

                        // The sort does not change the size, so checking emptiness after it gives
                        // the same answer as before it.
                        if (offers.isEmpty()) {
                            billsOverlay.setVisibility(View.VISIBLE);
                        }
                        else {
                            billsOverlay.setVisibility(View.GONE);
                        }

                        // The layout manager and adapter are rebuilt on each response, replacing
                        // the whole list.
                        recyclerView.setHasFixedSize(true);
                        LinearLayoutManager llm = new LinearLayoutManager(getContext());
                        recyclerView.setLayoutManager(llm);

                        offersAdapter = new OffersAdapter(getActivity(), offers);
                        recyclerView.setAdapter(offersAdapter);
                    } else {
                        Logger.e("Get all offers not received, error: " + response.getError().getMessage());
                        // On an error response the overlay is shown, but any earlier adapter stays
                        // attached, so old offers can remain visible beneath it.
                        billsOverlay.setVisibility(View.VISIBLE);
                    }
                }, error -> {
                    spinKitView.setVisibility(View.GONE);
                    // A stream error shows the overlay just as an error response does, after
                    // hiding the spinner.
                    billsOverlay.setVisibility(View.VISIBLE);
                    Logger.e("Get all offers not received, error: ", error);
                });
    }

}
