/*
 * Sets up the screen in onCreate (inject, bind views, read the extras, show the brand) and, when
 * the network check passes, starts loadStationDetails. That method opens two separate
 * subscriptions on one socket pair. The first sends the request once a connection opens. The
 * second waits for replies and does one of three things: hands the result to showDetails, clears
 * stored data on an expired session, or shows a generic error. Both subscriptions hide the spinner
 * on their failure paths. The navigate and back handlers disable their buttons on tap, and
 * onResume turns them on again.
 */
package eu.lorvetro.nisgodrive.ui.stations;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.GetStationDetailsService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.station.StationDetailsDto;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.station.StationFuelDto;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.GetStationDetailsEvent;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.utils.CardViewUtil;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * One station's details, opened from the map with the extras "lat", "lng", "id" and "brand". The
 * details are asked for over the socket (getStationDetails) on create; the reply fills the name,
 * the address, the station's fuels and its amenities. The navigate button opens driving
 * directions to the station's coordinates.
 */
public class StationDetailsActivity extends BaseActivity {

    /**
     * Used only when a reply reports an expired session, to delete stored data before leaving the
     * screen.
     */
    @Inject
    DataManager dataManager;

    /**
     * Filled by ButterKnife.bind in onCreate through the binding class, which assigns these fields
     * directly, so they cannot be private and are null before binding and after unbinding.
     */
    @BindView(R.id.stationDetailsContainer)
    ConstraintLayout root;
    @BindView(R.id.backButton)
    ImageButton backButton;
    @BindView(R.id.stationDetailsBackground)
    MaterialCardView backgroundCardView;
    @BindView(R.id.stationDetailsBrand)
    TextView brandText;
    @BindView(R.id.stationDetailsName)
    TextView nameText;
    @BindView(R.id.stationDetailsAddress)
    TextView addressText;
    @BindView(R.id.stationDetailsPetrolGrid)
    GridView petrolGrid;
    @BindView(R.id.stationDetailsServicesGrid)
    GridView servicesGrid;
    @BindView(R.id.stationDetailsNavigateButton)
    MaterialButton navigateButton;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;

    /**
     * Read from the extras in onCreate; with no extras at all, the coordinates stay 0.0 and the id
     * and brand stay null.
     */
    private double latitude;
    private double longitude;
    private String stationId;
    private String brand;

    /**
     * The intent has no extras yet; the caller must put in the four values that onCreate reads.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, StationDetailsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_details);

        // Injection fills dataManager, and binding must come before any view is touched, such as
        // brandText a few lines below.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));

        if (getIntent().getExtras() != null) {
            // Bundle.getDouble gives 0.0 for a missing key and getString gives null, so a partial
            // set of extras leaves the defaults in place for the rest.
            latitude = getIntent().getExtras().getDouble("lat");
            longitude = getIntent().getExtras().getDouble("lng");
            stationId = getIntent().getExtras().getString("id");
            brand = getIntent().getExtras().getString("brand");
        }
        brandText.setText(brand);
        CardViewUtil.setCornerRadius(this, backgroundCardView);

        // When the check fails, no request is made and only the brand is shown.
        if (NetworkUtils.networkCheck(this, root)) {
            loadStationDetails();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the buttons that navigate and back disable, so after returning from the maps
        // app both work again.
        backButton.setEnabled(true);
        navigateButton.setEnabled(true);
    }

    private void loadStationDetails() {
        spinKitView.setVisibility(View.VISIBLE);
        // Built from the application and this activity's lifecycle registry; its request side and
        // response side are subscribed separately below.
        RequestResponseSocket<GetStationDetailsService> service =
                SocketClient.getStationDetails(getApplication(), getLifecycleRegistry());

        // The request goes out once the socket reports an open connection.
        service.getRequestService().observeWebSocketEvent()
                .filter(event -> event instanceof SocketIoEvent.OnConnectionOpened)
                .map(event -> {
                    // Runs on each connection-open event, so a reconnect sends the request again;
                    // the mapped value is whether the send succeeded, and a false result is
                    // dropped by the next filter without any log.
                    GetStationDetailsEvent getEvent = new GetStationDetailsEvent();
                    getEvent.setStationId(stationId);
                    return service.getRequestService().getStationDetails(getEvent);
                })
                .filter(isSent -> isSent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(isSent -> com.orhanobut.logger.Logger.d("GetStationDetails sent!"),
                        throwable -> {
                            // Only the send path failed here; the spinner is hidden, but no error
                            // message is shown to the user.
                            com.orhanobut.logger.Logger.e("GetStationDetails failed", throwable);
                            spinKitView.setVisibility(View.GONE);
                        });

        // Subscribed apart from the request chain, so replies are handled no matter what the send
        // chain emitted or logged.
        service.getResponseService().observeGetDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(response -> {
                            Logger.d("socketDebug", "event: " + response.toString());
                            spinKitView.setVisibility(View.GONE);
                            // Any type other than exactly "Success" is handled as an error, and
                            // its error code is read.
                            if (response.getType().equals("Success")) {
                                showDetails(response.getResults());
                            } else {
                                Integer errorCode = response.getError().getErrorCode();
                                // Codes 1 and 18 mean the session token is no longer valid.
                                if (errorCode == 1 || errorCode == 18) {
                                    // Deleting comes before openActivityOnTokenExpire, so stored
                                    // data is already gone when the next screen starts.
                                    dataManager.deleteAllData();
                                    openActivityOnTokenExpire();
                                } else {
                                    // Every other code gets the same generic message; the reply's
                                    // own error details are not shown.
                                    onError(CommonUtils.getString(R.string.default_error));
                                }
                            }
                        },
                        throwable -> {
                            Logger.d("socketDebug", throwable.toString());
                            // A failed response stream also ends the wait: the spinner is hidden
                            // and the generic error is shown.
                            spinKitView.setVisibility(View.GONE);
                            onError(CommonUtils.getString(R.string.default_error));
                        });
    }

    private void showDetails(StationDetailsDto details) {
        nameText.setText(details.getName());
        // Example: address "Main 5", ptt "21000" and city "Town" give "Main 5, 21000 Town".
        addressText.setText(details.getAddress() + ", " + details.getPtt() + " " + details.getCity());

        // The grids take the same keys as ChoosePetrolActivity; types 2 and 3 only show them.
        ArrayList<String> fuels = new ArrayList<>();
        // A reply without a fuel list leaves the list empty, so the fuel grid shows no items.
        if (details.getGoriva() != null) {
            for (StationFuelDto fuel : details.getGoriva()) {
                // Each fuel contributes its getSapSifra value as a grid key, in the order of the
                // reply.
                fuels.add(fuel.getSapSifra());
            }
        }
        petrolGrid.setAdapter(new PetrolAdapter(this, fuels, 2));

        ArrayList<String> services = new ArrayList<>();
        // The order of these calls is the order in the grid; for example, if only parking and
        // bankomat are true, the list is ["parking", "bankomat"].
        addIf(services, "driveGo", details.getIsDriveGo());
        addIf(services, "nonStop", details.getNonStop());
        addIf(services, "restoran", details.getRestoran());
        addIf(services, "kafic", details.getKafic());
        addIf(services, "parking", details.getParking());
        addIf(services, "perionica", details.getPerionica());
        addIf(services, "prodavnica", details.getProdavnica());
        addIf(services, "bankomat", details.getBankomat());
        addIf(services, "menjacnica", details.getMenjacnica());
        addIf(services, "tagUredjaj", details.getTagUredjaj());
        addIf(services, "usisivac", details.getUsisivac());
        addIf(services, "rucnoPranje", details.getRucnoPranje());
        addIf(services, "igraliste", details.getIgraliste());
        addIf(services, "epunjac", details.getEpunjac());
        addIf(services, "paketomat", details.getPaketomat());
        servicesGrid.setAdapter(new PetrolAdapter(this, services, 3));
    }

    /**
     * A flag missing from the reply (null) counts as not offered.
     */
    private static void addIf(ArrayList<String> list, String key, Boolean offered) {
        if (Boolean.TRUE.equals(offered)) {
            list.add(key);
        }
    }

    @OnClick(R.id.stationDetailsNavigateButton)
    void navigate() {
        // Stays disabled until onResume, so repeated taps do not start several map intents.
        navigateButton.setEnabled(false);
        // Example: latitude 44.8 and longitude 20.4 give destination=44.8,20.4; with no extras the
        // destination is 0.0,0.0.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&destination="
                + latitude + "," + longitude + "&directionsmode=driving")));
    }

    @OnClick(R.id.backButton)
    void back() {
        // Disabled before finish so a second tap while the activity closes cannot call finish
        // again.
        backButton.setEnabled(false);
        finish();
    }
}
