/*
 * Shows fuel stations on two Google maps, a small one that highlights the station nearest the user
 * and a full-screen one with every station, next to the user's monthly expenses and loyalty card
 * status. Each onStart builds a fresh LifecycleRegistry and hands it to four socket services
 * (stations, minimum version, user profile, push token). Each of these has a request stream that
 * sends once the socket opens and a response stream that updates the UI on the main thread.
 * Stations, location permission and both map instances arrive in any order, so updateMapRelatedUI
 * is called from several callbacks and draws whenever the data it needs is present. The nearest
 * station it finds feeds a directions download through DownloadTask and then ParserTask, which
 * draws the route on the small map.
 */
package eu.lorvetro.nisgodrive.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.FacebookSdk;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.maps.android.SphericalUtil;
import com.orhanobut.logger.Logger;
import com.tinder.scarlet.LifecycleState;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;
import com.tinder.scarlet.socketio.SocketIoEvent;
import com.trello.rxlifecycle3.components.support.RxFragment;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.models.LoyaltyCardData;
import eu.lorvetro.nisgodrive.data.models.SnnpPaymentCardData;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.GetAllStationsService;
import eu.lorvetro.nisgodrive.data.refactored_services.GetUserProfileService;
import eu.lorvetro.nisgodrive.data.refactored_services.MinimumVersionService;
import eu.lorvetro.nisgodrive.data.refactored_services.SendPushTokenService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.maps.DirectionDto;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.station.StationDto;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.GetAllStationsEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.GetUserProfileEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.MinimumVersionEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.SendPushTokenEvent;
import eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard.AddLoyaltyCardActivity;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;
import eu.lorvetro.nisgodrive.ui.start.login.LogInActivity;
import eu.lorvetro.nisgodrive.ui.stations.ChoosePetrolActivity;
import eu.lorvetro.nisgodrive.ui.stations.StationDetailsActivity;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.DirectionDataParser;
import eu.lorvetro.nisgodrive.utils.RootUtil;
import eu.lorvetro.nisgodrive.utils.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.infobip.mobile.messaging.MobileMessaging;
import org.json.JSONObject;

/**
 * Extends RxFragment so that bindToLifecycle can dispose every socket subscription with the
 * fragment. The small map reports through onMapReady, while the expanded map is set up by a lambda
 * in onCreateView.
 */
public class MapFragment extends RxFragment implements OnMapReadyCallback {

    public static final String TAG = "MapFragment";

    /**
     * Opened by goToStore with the Play Store package forced on the intent.
     */
    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=eu.lorvetro.nisgodrive";

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int LOCATION_PERMISSIONS_REQUEST = 1001;
    /**
     * Extra key used both to send the current selection to ChoosePetrolActivity and to read the
     * new selection back in onActivityResult.
     */
    public static final String PETROL_ARGS = "petrolArgs";

    /**
     * Fuel filters sent as "fuels" in GetAllStationsEvent. Replaced by results for request code 0,
     * and reset to an empty list when a result arrives with no Intent.
     */
    private ArrayList<String> selectedStationItems = new ArrayList<>();
    /**
     * Service filters sent as "services" in GetAllStationsEvent. Replaced by results for request
     * code 1 and reset together with the fuel filters.
     */
    private ArrayList<String> selectedCoffeeItems = new ArrayList<>();

    /**
     * Anchor view for the location snackbars shown by checkPermission and showPermissionDialog.
     */
    @BindView(R.id.homeContainer)
    RelativeLayout root;

    /**
     * Placeholder image shown instead of both map containers when Play services is unavailable;
     * loadExpensesAndStatus swaps its image when no card status is stored.
     */
    @BindView(R.id.googleMapNotAvailableText)
    ImageView googleMapNotAvailableText;
    @BindView(R.id.google_map_container)
    LinearLayout googleMapContainer;
    @BindView(R.id.google_map_overlay_container)
    RelativeLayout googleMapOverlayContainer;
    /**
     * Container of the full-screen map, shown by fullScreen and hidden by hideMap or
     * removedFullMap.
     */
    @BindView(R.id.extended_card)
    CardView extendedCard;

    /**
     * Small map, set in onMapReady; it only ever shows the nearest station's marker and the route
     * to it.
     */
    private GoogleMap gmap;
    /**
     * Full-screen map, set in the onCreateView lambda; updateMapRelatedUI puts a marker for every
     * station on it.
     */
    private GoogleMap gmapExtended;

    @BindView(R.id.top_card_view)
    CardView topCardView;

    @BindView(R.id.bottom_relative_view)
    RelativeLayout bottomRelativeView;

    @BindView(R.id.homeLocationText)
    TextView stationLocationTextView;

    @BindView(R.id.homeMapButton)
    ImageButton myLocationButton;
    @BindView(R.id.goMapButton)
    MaterialButton goMapButton;
    @BindView(R.id.findMoreInfoButton)
    MaterialButton findMoreInfoButton;

    @BindView(R.id.homeExpenses)
    TextView homeExpenses;
    @BindView(R.id.homeSNNPStatus)
    TextView homeSNNPStatus;

    @BindView(R.id.registerLoyaltyButton)
    MaterialButton registerLoyaltyButton;

    @BindView(R.id.heroLogo)
    ImageView logo;

    @BindView(R.id.snnpCardContainer)
    ConstraintLayout snnpCardContainer;
    @BindView(R.id.snnpNoCardContainer)
    ConstraintLayout snnpNoCardContainer;

    @BindView(R.id.homeLocationDistance)
    TextView nearestStationDistanceTextView;

    @BindView(R.id.update_container)
    LinearLayout updateContainer;

    /**
     * Position of the nearest station, set by updateMapRelatedUI; directionsButton does nothing
     * while it is null.
     */
    private LatLng destination;
    /**
     * User position at the last nearest-station search, used for the directions URL and as the
     * first point of the route bounds in ParserTask.
     */
    private LatLng origin;
    private FusedLocationProviderClient fusedLocationClient;

    /**
     * Last station list from the server; null until the first response. startStationDetails and
     * updateMapRelatedUI both read it.
     */
    private List<StationDto> stations;
    /**
     * Set from the first leg of the directions response in ParserTask, together with
     * originAddress.
     */
    private String destinationAddress;
    private String originAddress;

    /**
     * Taken from the host in onAttach and only when the host is a HomeActivity; otherwise it stays
     * null.
     */
    DataManager dataManager;

    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;

    @BindView(R.id.spin_kit_expanded)
    SpinKitView spinKitExpandedView;

    /**
     * Rebuilt on every onStart and moved to Started, then to Stopped in onStop. Every SocketClient
     * service receives it, so the sockets follow the fragment's started period.
     */
    private LifecycleRegistry lifecycleRegistry;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, MapFragment.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // ButterKnife must bind before any @BindView field below is touched, including inside the
        // map callbacks.
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        ButterKnife.bind(this, view);

        // Created before either map callback can fire, because both read it to center the camera.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this.getActivity());

        // dataManager was filled in onAttach, which runs before onCreateView; without a
        // HomeActivity host this step is skipped.
        if (dataManager != null) {
            dataManager.setUserLogin(true);
        }

        // The small map is a child fragment declared in the layout; getMapAsync later calls
        // onMapReady on this fragment.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);

        SupportMapFragment extendedMap = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_expanded);
        // A marker tap opens the station whose coordinates match the marker. Returning true
        // consumes the tap, so the map does not run its own default marker handling.
        extendedMap.getMapAsync((gmap) -> {
            this.gmapExtended = gmap;
            gmapExtended.getUiSettings().setMapToolbarEnabled(true);
            gmapExtended.setOnMarkerClickListener(marker -> {
                startStationDetails(marker.getPosition());
                return true;
            });

            // Without permission this only prompts; the expanded map gets its markers later, when
            // updateMapRelatedUI runs again (for example after stations arrive) and the permission
            // is present.
            if (!isPermissionGranted()) {
                checkPermission();

            } else {
                // The camera starts at zoom 15 on the last known location, and minimum zoom 7
                // limits how far the user can zoom out. updateMapRelatedUI runs both right away,
                // covering stations that are already loaded, and again once a location is known.
                gmapExtended.setMyLocationEnabled(true);
                if (fusedLocationClient != null) {
                    fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
                        if (location != null) {
                            gmapExtended.setMinZoomPreference(7f);
                            CameraUpdate cameraUpdate = CameraUpdateFactory
                                    .newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()),
                                            15f);
                            gmapExtended.moveCamera(cameraUpdate);
                            updateMapRelatedUI();
                        }
                    });
                }
                updateMapRelatedUI();
            }
        });

        // Without Play services both map containers are removed from the layout and only the
        // placeholder image is shown.
        if (!isGooglePlayServicesAvailable(getContext())) {
            googleMapContainer.setVisibility(View.GONE);
            googleMapOverlayContainer.setVisibility(View.GONE);
            googleMapNotAvailableText.setVisibility(View.VISIBLE);
        } else {
            googleMapNotAvailableText.setVisibility(View.GONE);
        }

        // Spinner stays until a station, version or profile response hides it.
        spinKitView.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The registry must exist before the load methods run, because each one passes it to
        // SocketClient. A new one per start means a restarted fragment never reuses a stopped
        // registry.
        lifecycleRegistry = new LifecycleRegistry(500);
        lifecycleRegistry.onNext(LifecycleState.Started.INSTANCE);
        loadStations();
        loadVersion();
        loadExpensesAndStatus();
        loadUserProfile();
        // Asks for location permission each time the fragment starts, and warns if location
        // services are switched off.
        checkPermission();
        uploadToken();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks the registry Stopped so the sockets built from it follow the fragment; the Rx
        // subscriptions themselves end through bindToLifecycle.
        lifecycleRegistry.onNext(LifecycleState.Stopped.INSTANCE);
    }

    @OnClick(R.id.backButton)
    protected void hideMap() {
        extendedCard.setVisibility(View.GONE);
    }

    /**
     * Asks the server for the user profile and handles the answer: it stores expenses and status,
     * syncs the stored loyalty card's payment flag, or sends the user back to login on certain
     * error codes.
     */
    private void loadUserProfile() {

        spinKitView.setVisibility(View.VISIBLE);
        spinKitExpandedView.setVisibility(View.VISIBLE);

        RequestResponseSocket requestResponseSocket =
                SocketClient.getUserProfileService(getActivity().getApplication(), lifecycleRegistry);

        // Either the device check or a stored flag counts as rooted. The toast only informs; the
        // request is still sent, carrying the flag.
        boolean rooted = RootUtil.isRooted() || dataManager.getIsRooted();

        if (rooted) {
            Toast.makeText(getContext(), getResources().getString(R.string.rooted_phone), Toast.LENGTH_SHORT).show();
        }

        ((GetUserProfileService) requestResponseSocket.getRequestService()).observeWebSocketEvent()
                .filter(webSocketEvent ->
                        webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(socketEvent -> {
                    // Runs only after the socket reports OnConnectionOpened. The map returns
                    // whether sending worked, and the following filter drops false, so only
                    // successful sends reach the log.
                    GetUserProfileEvent getUserProfileEvent = new GetUserProfileEvent();
                    getUserProfileEvent.setRooted(rooted);
                    return ((GetUserProfileService) requestResponseSocket.getRequestService()).getUserProfile(getUserProfileEvent);
                })
                .filter(sent -> sent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(sent -> Logger.d("Get user profile sent!"),
                        throwable -> Logger.e("Get user profile failed", throwable));

        ((GetUserProfileService) requestResponseSocket.getResponseService()).observeGetUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(response -> {
                    // Both spinners are hidden on any response, whether it is a success or an
                    // error.
                    spinKitView.setVisibility(View.INVISIBLE);
                    spinKitExpandedView.setVisibility(View.INVISIBLE);
                    if (response.getError() == null) {
                        Logger.d("Get user profile received: " + response.getResults());
                        // Stores expenses and status in dataManager, then redraws the card section
                        // from the stored values.
                        updateStatusAndExpenses(response.getResults().getMonthlyExpenses(), response.getResults().getSnnpLoyaltyCardStatus());

                        // Every card in the list writes its payment flag into the one stored
                        // loyalty record, so the flag left at the end is the last card's. Example:
                        // cards [A payable, B not payable] give a new record from A with true, and
                        // then B's pass sets it to false.
                        if (response.getResults().getCards() != null && !response.getResults().getCards().isEmpty()) {
                            for (SnnpPaymentCardData cardItem : response.getResults().getCards()) {

                                boolean cardValid = cardItem.isPaymentPossible();
                                LoyaltyCardData loyaltyCardData = dataManager.getLoyaltyCardData();
                                if (loyaltyCardData == null) {
                                    // A new record takes the first card's number, id and phone,
                                    // and its payment flag from cardValid.
                                    LoyaltyCardData newCardData = new LoyaltyCardData(cardItem.getCardNumber(), cardItem.getId(), cardItem.getMobilePhone(), true, false);
                                    newCardData.setPaymentPossible(cardValid);
                                    dataManager.setLoyaltyCardData(newCardData);
                                } else {
                                    loyaltyCardData.setPaymentPossible(cardValid);
                                    dataManager.setLoyaltyCardData(loyaltyCardData);
                                }
                            }
                            // Redraws the expenses and card section after the stored card has been
                            // updated.
                            loadExpensesAndStatus();
                        } else {
                            // When the profile lists no cards, the stored loyalty card is removed
                            // before the card section is redrawn.
                            dataManager.deleteLoyaltyCard();
                            loadExpensesAndStatus();
                        }
                    } else {
                        // Error codes 1 and 18 wipe stored data, cards and the loyalty card, then
                        // start login with CLEAR_TASK and NEW_TASK so the old back stack is
                        // dropped, and finish the host. Other codes are only logged.
                        if (response.getError().getErrorCode().equals(1) || response.getError().getErrorCode().equals(1) ||
                                response.getError().getErrorCode().equals(18) || response.getError().getErrorCode().equals(18)) {

                            dataManager.deleteAllData();
                            dataManager.deleteAllCards();
                            dataManager.deleteLoyaltyCard();
                            Intent intent = LogInActivity.getStartIntent(getActivity());
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            getActivity().finish();
                        }
                        Logger.e("Get user profile not received, error: " + response.getError().getMessage());
                    }
                }, error -> {
                    Logger.e("Get user profile not received, error: ", error);
                });
    }

    /**
     * Fetches the minimum app version over the socket and shows the update banner in place of the
     * logo when the server version is higher than this app's versionName.
     */
    private void loadVersion() {
        RequestResponseSocket requestResponseSocket =
                SocketClient.getMimimumVersionService(MapFragment.this.getActivity().getApplication(), lifecycleRegistry);

        ((MinimumVersionService) requestResponseSocket.getRequestService()).observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(socketEvent -> {
                    MinimumVersionEvent minimumVersionEvent = new MinimumVersionEvent();
                    return ((MinimumVersionService) requestResponseSocket.getRequestService()).checkMinimumVersion(minimumVersionEvent);
                })
                .filter(sent -> sent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(sent -> Logger.d("Check minimum version sent!"),
                        throwable -> Logger.e("Get minimum version failed", throwable));

        ((MinimumVersionService) requestResponseSocket.getResponseService()).observeMinimumVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(response -> {
                    spinKitView.setVisibility(View.INVISIBLE);

                    if (response.getError() == null) {
                        if (response.getResults() != null) {
                            if (response.getResults().getAndroid() != null) {
                                // split takes a regex, so the dot is escaped. Both version strings
                                // are read as three numeric parts, major, minor and patch.
                                String serverVersions[] = response.getResults().getAndroid().split("\\.");

                                int serverVersionMajor = Integer.valueOf(serverVersions[0]);
                                int serverVersionMinor = Integer.valueOf(serverVersions[1]);
                                int serverVersionPatch = Integer.valueOf(serverVersions[2]);

                                try {
                                    String[] currentVersion = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName.split("\\.");

                                    int inAppVersionMajor = Integer.valueOf(currentVersion[0]);
                                    int inAppVersionMinor = Integer.valueOf(currentVersion[1]);
                                    int inAppVersionPatch = Integer.valueOf(currentVersion[2]);

                                    // Compares part by part from major down. Example: server
                                    // "2.4.1" against app "2.3.9" has equal majors and 4 > 3, so
                                    // the banner shows. Server "2.3.9" against app "2.3.9" matches
                                    // no branch, and the logo stays.
                                    if (serverVersionMajor > inAppVersionMajor) {
                                        logo.setVisibility(View.GONE);
                                        updateContainer.setVisibility(View.VISIBLE);
                                    } else if (serverVersionMajor == inAppVersionMajor && serverVersionMinor > inAppVersionMinor) {
                                        logo.setVisibility(View.GONE);
                                        updateContainer.setVisibility(View.VISIBLE);
                                    } else if (serverVersionMajor == inAppVersionMajor && serverVersionMinor == inAppVersionMinor && serverVersionPatch > inAppVersionPatch) {
                                        logo.setVisibility(View.GONE);
                                        updateContainer.setVisibility(View.VISIBLE);
                                    }

                                } catch (PackageManager.NameNotFoundException e) {

                                }

                            }
                        }
                    } else {
                        if (response.getError().getErrorCode().equals(1) || response.getError().getErrorCode().equals(1) ||
                                response.getError().getErrorCode().equals(18) || response.getError().getErrorCode().equals(18)) {
                        }
                    }

                }, error -> {
                    // A stream error also hides the spinner, so it does not keep spinning after a
                    // failure.
                    spinKitView.setVisibility(View.INVISIBLE);
                    Logger.e("Get minimum version not received, error: ", error);
                });
    }

    /**
     * Sends this installation's push registration id, read from MobileMessaging through the
     * Facebook SDK's application context, once the socket opens. Any response whose type is not
     * "Success" logs its error.
     */
    private void uploadToken() {
        String pushRegistrationId = MobileMessaging.getInstance(FacebookSdk.getApplicationContext())
                .getInstallation()
                .getPushRegistrationId();

        RequestResponseSocket requestResponseSocket =
                SocketClient.sendPushTokenService(MapFragment.this.getActivity().getApplication(), lifecycleRegistry);

        ((SendPushTokenService) requestResponseSocket.getRequestService()).observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(socketEvent -> {
                    SendPushTokenEvent sendPushToken = new SendPushTokenEvent(pushRegistrationId);
                    return ((SendPushTokenService) requestResponseSocket.getRequestService()).sendPushToken(sendPushToken);
                })
                .filter(sent -> sent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(sent -> Logger.d("Send push token sent!"),
                        throwable -> Logger.e("Send push token failed", throwable));

        ((SendPushTokenService) requestResponseSocket.getResponseService()).observeSendPushToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(response -> {
                    if (!response.getType().equals("Success")) {
                        eu.lorvetro.nisgodrive.utils.Logger.d("Send push token failed", "error: " + response.getError().toString());
                    }

                }, error -> {
                    Logger.e("Send push token failed, error: ", error);
                });
    }


    /**
     * Requests stations filtered by the current fuel and service selections. The response replaces
     * the station list and redraws the maps. Runs from onStart and again after every
     * onActivityResult.
     */
    private void loadStations() {
        RequestResponseSocket requestResponseSocket =
                SocketClient.getStationService(MapFragment.this.getActivity().getApplication(), lifecycleRegistry);

        ((GetAllStationsService) requestResponseSocket.getRequestService()).observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(socketEvent -> {
                    GetAllStationsEvent getAllStationsEvent = new GetAllStationsEvent();
                    // The filter lists are read when the socket opens, not when loadStations is
                    // called, so the values used are the ones held at that moment.
                    getAllStationsEvent.setFuels(selectedStationItems);
                    getAllStationsEvent.setServices(selectedCoffeeItems);

                    return ((GetAllStationsService) requestResponseSocket.getRequestService()).getAllStations(getAllStationsEvent);
                })
                .filter(sent -> sent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(sent -> Logger.d("GetAllStations sent!"),
                        throwable -> {
                            Logger.e("GetAllStations failed", throwable);
                            // When the request cannot be sent, the spinner is still hidden.
                            spinKitView.setVisibility(View.INVISIBLE);
                        });

        ((GetAllStationsService) requestResponseSocket.getResponseService()).observeGetAllStations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(response -> {
                    spinKitView.setVisibility(View.INVISIBLE);

                    if (response.getError() == null) {
                        Logger.d("Stations received: " + response.getResults().size());
                        // The list is replaced as a whole; if it is empty, updateMapRelatedUI
                        // clears both maps instead of drawing.
                        stations = response.getResults();
                        updateMapRelatedUI();

                    } else {
                        Logger.e("Stations not received, error: " + response.getError().getMessage());

                        // Same forced logout as the profile response for codes 1 and 18, except
                        // that the loyalty card is not deleted here.
                        if (response.getError().getErrorCode().equals(1) || response.getError().getErrorCode().equals(1) ||
                                response.getError().getErrorCode().equals(18) || response.getError().getErrorCode().equals(18)) {

                            dataManager.deleteAllData();
                            dataManager.deleteAllCards();
                            Intent intent = LogInActivity.getStartIntent(getActivity());
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }
                }, error -> {
                    spinKitView.setVisibility(View.INVISIBLE);
                    Logger.e("Stations not received, error: ", error);
                });
    }

    @OnClick(R.id.multiPurposeButton)
    protected void fullScreen() {
        // Opens the full-screen map; its markers were already drawn by updateMapRelatedUI.
        extendedCard.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.updateButton)
    protected void goToStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(STORE_URL));
        intent.setPackage("com.android.vending");
        startActivity(intent);
    }

    @OnClick(R.id.homeMapButton)
    protected void directionsButton() {
        // May prompt for permission first. Until updateMapRelatedUI has found a nearest station
        // there is nothing to route to, so the tap is ignored.
        checkPermission();
        if (destination == null) {
            return;
        }

        if (destinationAddress != null) {
            String encodedAddress = URLEncoder.encode(destinationAddress);
            // Opens a Google Maps directions URL for driving to the destination's coordinates; the
            // address plays no part in the URL.
            startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + destination.latitude + "," + destination.longitude + "&directionsmode=driving")));
        } else {
            startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + destination.latitude + "," + destination.longitude + "&directionsmode=driving")));
        }

    }

    @OnClick(R.id.homeLocationDistance)
    protected void directionsButtonExpanded() {

        // Also prompts for location if needed, then only shows a snackbar asking the user to
        // choose a station.
        checkPermission();
        CommonUtils.showSnackBarDefaultDurationMarginTop(getActivity(), getResources().getString(R.string.petrol_choose_station));

    }

    /**
     * Below API 23 permissions are granted at install time, so true is returned. Only fine
     * location counts here, while updateMapRelatedUI also accepts coarse location.
     */
    boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Below API 23 it skips the permission request but still falls through to the
     * location-services warning.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        } else {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // When the system says a rationale is due, the request is deferred to the snackbar
                // action in showPermissionDialog; otherwise the system dialog is opened directly.
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showPermissionDialog();
                } else {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSIONS_REQUEST);
                }
            }
        }

        // Separate from permission: even with permission granted, a snackbar warns when the
        // device's location services are off.
        if (!isLocationEnabled()) {
            CommonUtils.showSnackBar(getActivity(), getResources().getString(R.string.location_not_enabled), root);
        }
    }

    /**
     * Reports whether device location services are on, using LocationManager from API 28 and the
     * older secure LOCATION_MODE setting below it.
     */
    public boolean isLocationEnabled() {
        int locationMode;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager locationManager = (LocationManager)
                    getContext().getSystemService(Context.LOCATION_SERVICE);
            return locationManager.isLocationEnabled();

        } else {
            // A missing setting defaults to LOCATION_MODE_OFF, so it reads as disabled.
            locationMode = Settings.Secure.getInt(getContext().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        }

    }

    private void showPermissionDialog() {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        // The indefinite snackbar stays until its action is tapped; the action makes the same
        // permission request checkPermission would.
        Snackbar.make(root, R.string.permission_camera_rationale,
                Snackbar.LENGTH_INDEFINITE).setAction(R.string.allow,
                view -> {

                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSIONS_REQUEST);

                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A grant re-runs onMapReady on the small map, which turns on the my-location layer and
        // draws. If the map is not ready yet, its own onMapReady call will do this later. A
        // denial, or an empty grantResults after a cancelled dialog, shows a toast.
        if (requestCode == LOCATION_PERMISSIONS_REQUEST) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (gmap != null) {
                    onMapReady(gmap);
                }
            } else {
                Toast.makeText(getContext(), "Nema pristupa lokaciji!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.findMoreInfoButton)
    protected void openSnnpMoreInfo() {

        // Opens another app's store page through a market URI in the Play Store app. If no
        // activity can handle that, it falls back to the https store page.
        try {
            Intent intent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "rs.nis.snnp.mobile"));
            intent.setPackage("com.android.vending");
            startActivity(intent);

        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + "rs.nis.snnp.mobile")));
        }
    }

    @OnClick(R.id.coffeeButton)
    protected void coffeeButton() {

        // Type 1 and request code 1 mark the service filter; onActivityResult uses the same code
        // to choose which list to replace. The current selection is sent along so the chooser can
        // show it.
        Intent intent = ChoosePetrolActivity.getStartIntent(MapFragment.this.getActivity());
        intent.putExtra("type", 1);
        intent.putStringArrayListExtra(PETROL_ARGS, selectedCoffeeItems);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.gorivoButton)
    protected void gorivoButton() {
        // Type 0 and request code 0 mark the fuel filter.
        Intent intent = ChoosePetrolActivity.getStartIntent(getActivity());
        intent.putExtra("type", 0);
        intent.putStringArrayListExtra(PETROL_ARGS, selectedStationItems);
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.registerLoyaltyButton)
    protected void registerLoyalty() {
        // Opens loyalty card registration with type "loyalty_map" as its caller tag.
        Intent intent = AddLoyaltyCardActivity.getStartIntent(getActivity());
        intent.putExtra("type", "loyalty_map");
        startActivity(intent);
    }

    /**
     * Launches the installed app for packageName, or opens its market page when the package has no
     * launch intent.
     */
    public void startNewActivity(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
        }
        context.startActivity(intent);
    }

    /**
     * Any result with an Intent replaces the list for request code 0 or 1; other codes leave both
     * lists unchanged. A result without an Intent clears both filters. Stations are reloaded in
     * every case so the maps reflect the filters.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> list;
        if (data != null) {
            list = (ArrayList<String>) data.getExtras().getSerializable(PETROL_ARGS);
            switch (requestCode) {
                case 0:
                    selectedStationItems = list;
                    break;
                case 1:
                    selectedCoffeeItems = list;
                    break;
            }
        } else {
            selectedCoffeeItems = new ArrayList<>();
            selectedStationItems = new ArrayList<>();
        }
        loadStations();
    }

    /**
     * Does nothing without a dataManager; otherwise it stores both values and redraws from
     * storage.
     */
    private void updateStatusAndExpenses(String forUpdateExpenses, String snnpStatus) {
        if (dataManager != null) {
            dataManager.setSNNPLoyaltyCardStatus(snnpStatus);
            dataManager.setMonthlyExpenses(forUpdateExpenses);

            loadExpensesAndStatus();
        }
    }

    /**
     * Shows the card container when stored expenses or status are non-empty, otherwise the no-card
     * container. Example: expenses "1500" and status "" set the text "1500 RSD", show the register
     * button and still pick the card container.
     */
    private void loadExpensesAndStatus() {
        boolean updated = false;
        String snnpStatus = null;
        String expenses = null;

        if (dataManager != null) {

            snnpStatus = dataManager.getSNNPLoyaltyCardStatus();
            expenses = dataManager.getMonthlyExpenses();

            if (expenses != null && expenses.length() > 0) {
                homeExpenses.setText(expenses + " RSD");
                updated = true;
            }

            if (snnpStatus != null && snnpStatus.length() > 0) {
                homeSNNPStatus.setText(snnpStatus);
                updated = true;
            } else {
                // An empty status also swaps the placeholder image and shows the register button;
                // nothing in this method hides them again.
                googleMapNotAvailableText.setImageResource(R.drawable.map_background);
                registerLoyaltyButton.setVisibility(View.VISIBLE);
            }
        }

        // A stored loyalty card with an empty id forces the no-card container, whatever expenses
        // and status hold.
        if (dataManager.getLoyaltyCardData() != null && dataManager.getLoyaltyCardData().getId() != null && dataManager.getLoyaltyCardData().getId().equalsIgnoreCase("")) {
            updated = false;
        }
        if (updated) {
            snnpCardContainer.setVisibility(View.VISIBLE);
            snnpNoCardContainer.setVisibility(View.GONE);
        } else {
            snnpCardContainer.setVisibility(View.GONE);
            snnpNoCardContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the small map. Without permission it only prompts, and a later grant calls this
     * method again from onRequestPermissionsResult. With permission it enables the location layer
     * and marker taps, centers the camera and draws.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.gmap = googleMap;
        gmap.getUiSettings().setMapToolbarEnabled(true);

        if (!isPermissionGranted()) {
            checkPermission();

        } else {
            gmap.setMyLocationEnabled(true);
            gmap.setOnMarkerClickListener(marker -> {
                startStationDetails(marker.getPosition());
                return true;
            });

            if (fusedLocationClient != null) {
                fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
                    if (location != null) {
                        // Same camera setup as the expanded map: zoom 15 on the last location, and
                        // no zooming out past level 7.
                        gmap.setMinZoomPreference(7f);
                        CameraUpdate cameraUpdate = CameraUpdateFactory
                                .newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()),
                                        15f);
                        gmap.moveCamera(cameraUpdate);
                        updateMapRelatedUI();
                    }
                });
            }
            updateMapRelatedUI();
        }

    }

    /**
     * Finds the station whose stored coordinates equal the marker's position exactly. This works
     * because the markers are built from the same values. Every match starts
     * StationDetailsActivity with lat, lng, id and brand, so two stations at one point would open
     * two screens.
     */
    private void startStationDetails(LatLng markerPosition) {

        for (StationDto stationDto : stations) {
            if (stationDto.getLocation().getLat().equals(markerPosition.latitude)
                    && stationDto.getLocation().getLng().equals(markerPosition.longitude)) {

                Intent intent = StationDetailsActivity.getStartIntent(getActivity());
                intent.putExtra("lat", markerPosition.latitude);
                intent.putExtra("lng", markerPosition.longitude);
                intent.putExtra("id", stationDto.getId());
                intent.putExtra("brand", stationDto.getBrand());
                startActivity(intent);
            }
        }
    }

    /**
     * Only ConnectionResult.SUCCESS counts; any other status, such as an outdated Play services
     * version, is treated as unavailable.
     */
    public boolean isGooglePlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                == ConnectionResult.SUCCESS;
    }

    /**
     * Needs a non-empty station list and Play services, or both maps are cleared. It also needs
     * fine or coarse location permission. The actual work runs later, when the last known location
     * arrives, and a null location leaves the maps unchanged.
     */
    private void updateMapRelatedUI() {

        if ((stations == null || stations.isEmpty())
                || !isGooglePlayServicesAvailable(getContext())) {

            if (gmapExtended != null)
                gmapExtended.clear();

            if (gmap != null)
                gmap.clear();
            return;
        }

        if (fusedLocationClient != null &&
                (ActivityCompat.checkSelfPermission(getContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {

                if (location != null) {
                    LatLng myPosition = new LatLng(location.getLatitude(), location.getLongitude());
                    // Linear scan for the nearest station. The comparison is strict, so ties keep
                    // the earlier index. Example: distances [1200, 800, 800] metres give
                    // nearestIndex 1.
                    double smallestDistance = Double.MAX_VALUE;
                    int nearestIndex = 0;

                    if (gmapExtended != null)
                        gmapExtended.clear();

                    LatLngBounds.Builder builder = new LatLngBounds.Builder();

                    // The loop adds every station to the full bounds and places its marker on the
                    // expanded map.
                    for (int i = 0; i < stations.size(); i++) {
                        StationDto stationDto = stations.get(i);
                        LatLng stationPosition = new LatLng(stationDto.getLocation().getLat(), stationDto.getLocation().getLng());
                        builder.include(stationPosition);


                        double distance = SphericalUtil.computeDistanceBetween(myPosition, stationPosition);

                        if (smallestDistance > distance) {
                            smallestDistance = distance;
                            nearestIndex = i;
                        }

                        LatLng latLngStation = new LatLng(stationDto.getLocation().getLat(), stationDto.getLocation().getLng());

                        // A null brand or the one brand literal in the code gets the first icon;
                        // every other brand gets the second.
                        int brandNis = stationDto.getBrand() == null || stationDto.getBrand().equals("NIS") ? 1 : 0;
                        try {
                            MarkerOptions markerOptions = new MarkerOptions()
                                    .position(latLngStation).title(stationDto.getName())
                                    .icon(getBitmapDescriptor(brandNis == 1 ? R.drawable.icon_nis_station : R.drawable.icon_gasprom_station));
                            // Failures while adding a marker, including an expanded map that is
                            // not ready yet, are swallowed so the remaining stations are still
                            // placed.
                            gmapExtended.addMarker(markerOptions);
                        } catch (Exception e) {

                        }
                    }

                    // The user's own position is added so that the full bounds also cover where
                    // the user is.
                    builder.include(myPosition);

                    StationDto stationDto = stations.get(nearestIndex);
                    // The small map is cleared and shows only the nearest station's marker.
                    showStationsOnMap(stationDto);

                    LatLng nearestStationPosition = new LatLng(stationDto.getLocation().getLat(), stationDto.getLocation().getLng());
                    this.origin = myPosition;
                    this.destination = nearestStationPosition;
                    LatLngBounds.Builder builderNearest = new LatLngBounds.Builder();
                    builderNearest.include(myPosition);
                    builderNearest.include(nearestStationPosition);
                    LatLngBounds nearestStationDistanceBounds = builderNearest.build();

                    LatLngBounds latLngBounds = builder.build();

                    // Frames the user and the nearest station with 70 dp padding; the small map is
                    // animated to this view.
                    CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(nearestStationDistanceBounds, ViewUtils.dpToPx(70));
                    CameraUpdate cuFull = CameraUpdateFactory.newLatLngBounds(latLngBounds, ViewUtils.dpToPx(70));
                    // Converts 200 dp to pixels for the width and height arguments of the expanded
                    // map's camera update.
                    int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());

                    // Frames a box about 1 km wide around the user on the expanded map. The
                    // overload takes width, height and then padding, so the 200 dp value is used
                    // for both width and height.
                    LatLngBounds calculatedBounds = calculateBounds(myPosition, 500);
                    if (calculatedBounds != null) {
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(calculatedBounds, padding, padding, ViewUtils.dpToPx(70));
                        if (gmapExtended != null)
                            gmapExtended.animateCamera(cameraUpdate);
                    }

                    try {
                        // animateCamera with bounds fails if the map has no size yet, or if gmap
                        // is still null; such failures are ignored.
                        gmap.animateCamera(cu);
                    } catch (Exception e) {

                    }

                    // Builds the directions URL from the user to the nearest station. DownloadTask
                    // fetches it off the main thread and hands the body to ParserTask, which draws
                    // the route.
                    String url = getDirectionsUrl(origin, destination);

                    DownloadTask downloadTask = new DownloadTask();
                    downloadTask.execute(url);

                    // The label shows "name, address"; ParserTask leaves it as is and fills in the
                    // distance label separately.
                    stationLocationTextView.setText(stationDto.getName() + ", " + stationDto.getAddress());
                }
            });
        }
    }

    /**
     * Marker icons need a bitmap, so the drawable is drawn at its intrinsic size onto an ARGB_8888
     * canvas and wrapped by BitmapDescriptorFactory.
     */
    private BitmapDescriptor getBitmapDescriptor(int id) {

        Drawable vectorDrawable = ResourcesCompat.getDrawable(getResources(), id, null);
        Bitmap bm = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bm);
    }

    /**
     * Clears the small map and adds one marker for the given station; it returns early if the map
     * or the station list is missing.
     */
    private void showStationsOnMap(StationDto st) {

        if (gmap == null || stations == null) {
            return;
        }

        gmap.clear();

        LatLng latLngStation = new LatLng(st.getLocation().getLat(), st.getLocation().getLng());

        // A non-null brand other than the literal gets the second icon, and a null brand gets the
        // first, which is the same outcome as the rule for the expanded map.
        int brandIcon = st != null && st.getBrand() != null && !st.getBrand().equals("NIS") ? R.drawable.icon_gasprom_station : R.drawable.icon_nis_station;

        MarkerOptions options = new MarkerOptions()
                .position(latLngStation).title(st.getName())
                .icon(getBitmapDescriptor(brandIcon));
        gmap.addMarker(options);
    }

    /**
     * Builds a Directions web service URL that returns JSON. The coordinates are concatenated as
     * double text; for example, an origin of (44.8, 20.46) becomes "origin=44.8,20.46".
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {

        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

        // Sensor flag
        String sensor = "sensor=false";
        String key = "key=YOUR_API_KEY";
        String mode = "mode=driving";

        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor + "&" + key + "&" + mode;

        // Output format
        String output = "json";

        // Building the url to the web service
        String url = "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;

        return url;
    }

    /**
     * Downloads the URL on a background thread. On the main thread, onPostExecute passes the body,
     * empty after a failure, to a new ParserTask.
     */
    public class DownloadTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... url) {

            String data = "";

            try {
                // Only the first URL is used; any exception is logged and the empty string is
                // returned.
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            ParserTask parserTask = new ParserTask();

            parserTask.execute(result);
        }
    }

    /**
     * Reads the whole response line by line and joins the lines without separators, which JSON
     * tolerates. Failures inside the try are logged and give "", while the finally block closes
     * the stream and disconnects in every case.
     */
    private String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);

            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.connect();
            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

            StringBuffer sb = new StringBuffer();

            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            data = sb.toString();

            br.close();
        } catch (Exception e) {
            Log.d("Exception", e.toString());
        } finally {
            if (iStream != null) {
                iStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return data;
    }

    /**
     * dataManager is only set when the host is a HomeActivity, and onAttach runs before
     * onCreateView and onStart use it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeActivity) {
            dataManager = ((HomeActivity) context).getDataManager();
        }
    }

    /**
     * Hides the expanded map if it is showing. Returns true only when it actually closed it, and
     * false when it was already hidden.
     */
    public boolean removedFullMap() {
        if (extendedCard.getVisibility() == View.VISIBLE) {
            extendedCard.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Parses the directions JSON with DirectionDataParser on a background thread; any parse error
     * yields null, which onPostExecute returns on.
     */
    private class ParserTask extends AsyncTask<String, Integer, DirectionDto> {

        @Override
        protected DirectionDto doInBackground(String... jsonData) {
            JSONObject jObject;
            DirectionDto routes = null;

            try {
                jObject = new JSONObject(jsonData[0]);
                DirectionDataParser parser = new DirectionDataParser();
                routes = parser.parse(jObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        @Override
        protected void onPostExecute(DirectionDto result) {
            ArrayList<LatLng> points;
            PolylineOptions lineOptions = null;
            MarkerOptions markerOptions = new MarkerOptions();

            // Nothing to draw when the directions response could not be parsed
            if (result == null) {
                return;
            }

            List<List<HashMap<String, String>>> routes = result.getResult();

            String distance = null, duration = null;
            try {
                // Reads the first leg's distance and duration text and both addresses. Every "s"
                // is removed from the duration, so "5 mins" shows as "5 min".
                distance = (String) result.getLegs().getJSONObject(0).getJSONObject("distance").get("text");
                duration = (String) result.getLegs().getJSONObject(0).getJSONObject("duration").get("text");
                originAddress = (String) result.getLegs().getJSONObject(0).get("start_address");
                destinationAddress = (String) result.getLegs().getJSONObject(0).get("end_address");

                nearestStationDistanceTextView.setText(distance + ", " + duration.replaceAll("s", ""));
                stationLocationTextView.setText(stationLocationTextView.getText());

                // With no routes the distance label is already filled; a toast is shown and
                // nothing is drawn.
                if (routes.size() < 1) {
                    Toast.makeText(getContext(), "No Points", Toast.LENGTH_SHORT).show();
                    return;
                }

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                // The bounds start at the origin and grow with every decoded route point, so the
                // build below always has at least one point.
                builder.include(origin);
                // Traversing through all the routes
                for (int i = 0; i < routes.size(); i++) {
                    points = new ArrayList<LatLng>();
                    lineOptions = new PolylineOptions();
                    List<HashMap<String, String>> path = routes.get(i);

                    for (int j = 0; j < path.size(); j++) {
                        HashMap<String, String> point = path.get(j);

                        // The first two entries of each path carry distance and duration instead
                        // of coordinates, so points are read from index 2 onward.
                        if (j == 0) {    // Get distance from the list
                            distance = point.get("distance");
                            continue;
                        } else if (j == 1) { // Get duration from the list
                            duration = point.get("duration");
                            continue;
                        }

                        double lat = Double.parseDouble(point.get("lat"));
                        double lng = Double.parseDouble(point.get("lng"));
                        LatLng position = new LatLng(lat, lng);
                        points.add(position);
                        builder.include(position);
                    }

                    // lineOptions is rebuilt for each route, so only the last route's polyline
                    // reaches addPolyline.
                    lineOptions.addAll(points);
                    lineOptions.width(ViewUtils.dpToPx(5));
                    lineOptions.color(ContextCompat.getColor(getContext(), R.color.map_line_color));
                }

                LatLngBounds latLngBounds = builder.build();
                CameraUpdate cuFull = CameraUpdateFactory.newLatLngBounds(latLngBounds, ViewUtils.dpToPx(70));

                // Frames the whole route with 70 dp padding and then draws it; any exception in
                // this block is swallowed.
                gmap.animateCamera(cuFull);
                gmap.addPolyline(lineOptions);
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Moves radiusMeters from center along headings 0, 90, 180 and 270 degrees and takes the box
     * around the four points. With 500 m this is a box about 1 km tall and wide, centered on the
     * user.
     */
    private LatLngBounds calculateBounds(LatLng center, double radiusMeters) {
        LatLng NORTH_EAST = SphericalUtil.computeOffset(center, radiusMeters, 0);
        LatLng SOUTH_EAST = SphericalUtil.computeOffset(center, radiusMeters, 90);
        LatLng SOUTH_WEST = SphericalUtil.computeOffset(center, radiusMeters, 180);
        LatLng NORTH_WEST = SphericalUtil.computeOffset(center, radiusMeters, 270);

        LatLngBounds latLngBounds = new LatLngBounds.Builder()
                .include(NORTH_EAST)
                .include(SOUTH_EAST)
                .include(SOUTH_WEST)
                .include(NORTH_WEST)
                .build();

        return latLngBounds;
    }

}
