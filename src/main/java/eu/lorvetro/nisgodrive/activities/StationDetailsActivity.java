/*
 * Shows the details of one station. On creation it reads the station coordinates, id and brand
 * from the intent extras, inflates the layout and hooks a map callback into the map fragment. It
 * then opens a request/response pair over a socket client owned by the view model: the request
 * stream sends the station id, and the response stream feeds a consumer that holds the view model.
 * The view model's station details are observed back into this activity. Component injection runs
 * first in onCreate, and the creation extras it stores are cleared in onDestroy.
 */
package eu.lorvetro.nisgodrive.activities;

import services.StationDetailsService;

import databinding.StationDetailsBinding;

import requests.ServiceRequest;

import compat.PermissionCompat;

import provider.ViewModelProviderInstance;

import base.BaseActivity;

import sockets.SocketHelper;

import config.ConnectionConfig;
import config.SchedulerHolder;
import config.ViewModelFactoryHelper;

import viewmodels.StationDetailsViewModel;
import viewmodels.MappingFunction;
import viewmodels.SocketRequestMapper;

import support.HiltViewModelFactory;
import support.MapApi;

import bindingutil.DataBindingHelper;

import reactive.AsyncStream;
import reactive.WorkScheduler;

import checks.ThreadChecker;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.c0_2;

import lifecycle.ActivityHelper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.datepicker.c_2;

import events.SocketEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.utils.ScrollableMapFragment;

import operators.StreamOperator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import kotlinsupport.ViewModelProviderFactory;

import injection.ComponentOwner;

import components.ActivityComponents;

import extras.ViewModelExtras;

import reflect.ClassInfo;

import location.LocationProvider;

import locationinfo.LocationDefaults;

import apioptions.ClientOptionsHolder;
import apioptions.ClientSettings;

import clients.SocketClient;

import schedulers.SchedulerProvider;

import consumers.SimpleConsumer;

import subscribers.CallbackObserver;

import observers.ResponseConsumer;

import handlers.ActivityObserver;

import listeners.ContextAvailableListener;
import listeners.StationDetailsListener;
import listeners.StationClickListener;
import listeners.MapReadyCallback;

import utils.ViewModelUtils;

public class StationDetailsActivity extends BaseActivity implements ComponentOwner {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created lazily by getComponentManager; volatile so the unlocked first null check sees a
     * fully built instance that another thread published.
     */
    public volatile ActivityComponents componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public ActivityHelper stateHolder;
    public StationDetailsActivity() {
        super();
        // Registered in the constructor so the listener is in place before the context becomes
        // available, which happens before onCreate.
        addOnContextAvailableListener(new ContextAvailableListener(this, 4));
    }
    @Override
    public final Object component() {
        return getComponentManager().component();
    }
    @Override
    public final a0_2 getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory; onCreate fetches its factory through this method,
        // so view models are built by the wrapped factory.
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
    public final ActivityComponents getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponents((Activity) this);
                }
            }
        }
        return componentManager;
    }
    public final void injectOnCreate(android.os.Bundle savedInstanceState) {
        // Calls the superclass onCreate itself, so onCreate below must call this method first and
        // must not call super.onCreate again.
        super.onCreate(savedInstanceState);
        // The assignment inside the condition runs only when the application is a ComponentOwner;
        // otherwise stateHolder stays null, which is why onDestroy checks it.
        if (getApplication() instanceof ComponentOwner && (stateHolder = getComponentManager().stateHolder()).needsExtras()) {
            stateHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    public LocationProvider mapController;
    public LatLng mapLocation;
    public LatLng stationLocation;
    public Double latitude;
    public Double longitude;
    public String stationId;
    public String brand;
    public String stationName;
    public HiltViewModelFactory hiltFactory;
    public StationDetailsViewModel viewModel;
    public StationDetailsBinding binding;

    /**
     * Asks the location provider for its last known location and hands the result to a
     * StationDetailsListener; does nothing while mapController is still null, that is, before
     * onCreate has built it.
     */
    public final void requestLocationUpdates() {
        if (mapController != null) {
            // Either fine or coarse permission is enough; the method returns without asking for a
            // location only when both are denied.
            if (PermissionCompat.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && PermissionCompat.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mapController.lastLocation().addListener(new StationDetailsListener(this, 2));
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run first because it performs the superclass onCreate, which no other step here
        // repeats.
        injectOnCreate(savedInstanceState);
        c0_2 viewModelStore = getViewModelStore();
        a0_2 factory = getDefaultViewModelProviderFactory();
        ViewModelExtras creationExtras = getDefaultViewModelCreationExtras();
        ViewModelProviderInstance provider = ViewModelProviderFactory.create(creationExtras, "defaultCreationExtras",
                viewModelStore, factory, creationExtras);
        ClassInfo modelClass = ViewModelUtils.classOf(StationDetailsViewModel.class);
        String className = modelClass.getQualifiedName();
        // A null qualified name means a local or anonymous class, which cannot be used to build
        // the view model key.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default-key prefix followed by the qualified class name, so every lookup
        // for this class in this store uses the same key.
        viewModel = (StationDetailsViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        LayoutInflater layoutInflater = getLayoutInflater();
        int bindingId = StationDetailsBinding.DEFAULT_ID;
        // The parent is null, so the inflated root is attached only through setContentView on the
        // next line.
        binding = (StationDetailsBinding) DataBindingHelper.inflate(layoutInflater, R.layout.activity_station_details, null);
        setContentView(binding.root);
        int locationDefault = LocationDefaults.DEFAULT_CODE;
        mapController = new LocationProvider(this, this, LocationProvider.API, ClientOptionsHolder.NONE, ClientSettings.DEFAULT);
        //takes the location that is sent through intent extras
        if (getIntent().getExtras() != null) {
            // Bundle.getDouble gives 0.0 for a missing key, so absent coordinates become 0.0. The
            // Double fields stay null only when the intent has no extras at all, and stationId is
            // null whenever "id" is missing.
            latitude = getIntent().getExtras().getDouble("lat");
            longitude = getIntent().getExtras().getDouble("lng");
            stationId = getIntent().getExtras().getString("id");
            brand = getIntent().getExtras().getString("brand");
        }
        ScrollableMapFragment mapFragment =
                (ScrollableMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.listener = new StationDetailsListener(this, 0);
        MapReadyCallback mapReadyCallback = new MapReadyCallback(this, 1);
        ThreadChecker.checkMainThread("getMapAsync must be called on the main thread.");
        c_2 mapHolder = mapFragment.mapHolder;
        MapApi mapApi = (MapApi) mapHolder.a;
        // the callback is queued until the map is created
        if (mapApi != null) {
            mapApi.requestMap(mapReadyCallback);
        } else {
            ((ArrayList) mapHolder.h).add(mapReadyCallback);
        }
        // Starts in the loading state; the content is INVISIBLE rather than GONE, so it keeps its
        // layout space while hidden.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.INVISIBLE);
        StationDetailsViewModel model = this.viewModel;
        String id = stationId;
        // Captured before the client is created. A null client means this view model instance has
        // not opened its socket yet, so the request and response subscriptions below are made once
        // per view model, even if onCreate runs again with the same instance.
        boolean firstSubscription = model.socketClient == null;
        if (model.socketClient == null) {
            (model.socketClient = new SocketClient(0L)).configure(SchedulerHolder.DEFAULT);
        }
        SocketClient client = model.socketClient;
        // Both services share one client and one connection config, so requests and responses use
        // the same socket.
        ConnectionConfig connectionConfig = SocketHelper.buildConfig(model.connectionSettings);
        StationDetailsService requestService = (StationDetailsService) ViewModelProviderFactory.createService(
                new ServiceRequest("getStationDetails", 4), SocketHelper.adapterFor(client), connectionConfig, StationDetailsService.class);
        StationDetailsService responseService = (StationDetailsService) ViewModelProviderFactory.createService(
                new ServiceRequest("response", 4), SocketHelper.adapterFor(client), connectionConfig, StationDetailsService.class);
        RequestResponseSocket socket = new RequestResponseSocket<>(requestService, responseService);
        // sends the request over the socket and listens for the reply on the response service
        AsyncStream<SocketEvent> events = ((StationDetailsService) socket.getRequestService()).events();
        // Three stages in order: a filter on the raw socket events, the mapper that carries the
        // station id and the socket, and a filter on the mapper's output. The id is read from
        // stationId at this moment, so it is null if the intent lacked it.
        MappingFunction connectedFilter = new MappingFunction(21);
        StreamOperator filtered = new StreamOperator(events, connectedFilter, 0);
        SocketRequestMapper requestMapper = new SocketRequestMapper(id, socket, 24);
        StreamOperator sent = new StreamOperator(filtered, requestMapper, 1);
        MappingFunction resultFilter = new MappingFunction(22);
        AsyncStream request = new StreamOperator(sent, resultFilter, 0);
        WorkScheduler scheduler = SchedulerProvider.DEFAULT;
        // Both subscribeOn and observeOn use SchedulerProvider.DEFAULT, so the subscription work
        // and the delivery of results both happen on that scheduler.
        AsyncStream scheduledRequest = request.subscribeOn(scheduler).observeOn(scheduler);
        SimpleConsumer requestSuccess = new SimpleConsumer(22);
        SimpleConsumer requestError = new SimpleConsumer(23);
        if (firstSubscription) {
            scheduledRequest.subscribe(new CallbackObserver(requestSuccess, requestError));
        }
        // The response stream is subscribed separately from the request stream; its consumer holds
        // the view model, so replies land in the view model rather than in this activity.
        AsyncStream response = ((StationDetailsService) socket.getResponseService()).stationDetails().subscribeOn(scheduler).observeOn(scheduler);
        ResponseConsumer responseConsumer = new ResponseConsumer(18, model);
        SimpleConsumer responseError = new SimpleConsumer(23);
        if (firstSubscription) {
            response.subscribe(new CallbackObserver(responseConsumer, responseError));
        }
        // Details reach the screen only through this observer, because the response consumer
        // writes to the view model and not to the views.
        viewModel.stationDetails.observe(this, new ActivityObserver(6, this));
        binding.reserveButton.setOnClickListener(new StationClickListener(this, 0));
        binding.navigateButton.setOnClickListener(new StationClickListener(this, 1));
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // stateHolder is null when the application is not a ComponentOwner; clearing extras drops
        // the reference taken in injectOnCreate.
        if (stateHolder != null) {
            stateHolder.extras = null;
        }
    }



    // reads the whole response body of the given URL as a single string
    public static String fetchUrlContent(StationDetailsActivity activity, String urlString) throws IOException {
        // result keeps its initial empty value unless the whole body is read. On any exception the
        // error is only logged and that value is returned, so a failure and an empty body look the
        // same to the caller.
        HttpURLConnection conn = null;
        InputStream content = null;
        String result = "";
        try {
            URL url = new URL(urlString);
            conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            content = conn.getInputStream();
            BufferedReader rd = new BufferedReader(new InputStreamReader(content));
            StringBuffer response = new StringBuffer();
            String line;
            // readLine strips line terminators and none are added back, so a body of "a\nb" comes
            // back as "ab".
            while ((line = rd.readLine()) != null) {
                response.append(line);
            }
            result = response.toString();
            rd.close();
        } catch (Exception e) {
            Log.d("Exception", e.toString());
        } finally {
            if (content != null) {
                content.close();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the navigate button is usable again whenever the user comes
        // back to this screen.
        binding.navigateButton.setEnabled(true);
    }
}
