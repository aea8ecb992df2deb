/*
 * Shows a map screen of stations with fuel and service filters, location access and navigation
 * buttons. onCreate builds the binding while checking each required view, gets MapViewModel
 * through the Hilt-aware factory, creates the fused location client and attaches observers and
 * click listeners that are told apart by small integer codes. onResume reapplies the two filter
 * lists, asks the map fragment for the map, and, once per instance, starts observing every row of
 * the stations table. Filter lists come back through onActivityResult under request codes 0 and 1
 * and are always passed to the view model as a pair. updateMapMarkers does nothing until
 * locationClient and googleMap are non-null and a location permission is granted.
 */
package eu.lorvetro.nisgodrive.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dao.QueryCallable;
import dao.StationDao_Impl;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.databinding.ActivityMapBinding;
import eu.lorvetro.nisgodrive.di.hilt.InjectionListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import listeners.ActivityObserver;
import listeners.MapClickListener;
import listeners.MapMarkersCallback;
import listeners.MapReadyCallback;

import prefs.PreferencesHelper;

import security.DeviceChecks;

import ui.MessageHelper;

import viewmodels.MapViewModel;

/**
 * Activity za mapu
 */
public class MapActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public static final int DEFAULT_STATE;
    /**
     * Assigned in setupOnCreate only when the application is a GeneratedComponentManager, and
     * cleared in onDestroy.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Created lazily by componentManager(); volatile so that a thread passing the unlocked null
     * check sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public ActivityMapBinding binding;
    public MapViewModel viewModel;
    /**
     * Stays null until onCreate gets past the view checks, and updateMapMarkers uses that null as
     * its readiness test.
     */
    public FusedLocationProviderClient locationClient;
    public PreferencesHelper sharedPreferences;
    public Snackbar snackbar;
    /**
     * Never assigned in this class; updateMapMarkers returns while it is null, and the rationale
     * branch of requestLocationPermission moves its camera.
     */
    public GoogleMap googleMap;
    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Labels chosen under request code 0; starts empty, is replaced on RESULT_OK and is reset to a
     * new empty list on RESULT_CANCELED.
     */
    public ArrayList<String> firstPetrolArgs;
    /**
     * Same as firstPetrolArgs, but for request code 1.
     */
    public ArrayList<String> secondPetrolArgs;
    public List stationList;
    /**
     * Makes onResume attach the stations observer once per activity instance instead of on every
     * resume.
     */
    private boolean stationsObserved;

    static {
        DEFAULT_STATE = 0;
    }

    public MapActivity() {
        // The listener (code 22) fires when the context becomes available, during super.onCreate
        // inside setupOnCreate, so it runs before the rest of onCreate.
        addOnContextAvailableListener(new InjectionListener(this, 22));
        firstPetrolArgs = new ArrayList<>();
        secondPetrolArgs = new ArrayList<>();
        stationList = new ArrayList<>();
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to componentManager(), so the first call also creates the manager.
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt can build injected view models; onCreate gets
        // MapViewModel through this factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Pitati za permisije za lokaciju
     */
    public final void requestLocationPermission() {
        // Three outcomes: if permission is already granted, only the service check below runs; if
        // a rationale is due, an indefinite snackbar with an allow action (MapClickListener code
        // 0) appears and the camera jumps to a fixed point at zoom 7; otherwise the system dialog
        // opens.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                View root = binding.getRoot();
                Snackbar message = Snackbar.make(root, root.getResources().getText(R.string.permission_camera_rationale), Snackbar.LENGTH_INDEFINITE);
                message.setAction(getText(R.string.allow), new MapClickListener(this, 0));
                message.show();
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(44.2107675, 20.9224158), 7.0F));
            } else {
                // The answer to this request comes back tagged with request code 1001.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
            }
        }

        // This check runs whatever the permission branch did, because requestPermissions returns
        // at once; if location services are off on the device, a message is shown on the root
        // view.
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isLocationEnabled()) MessageHelper.show(this, getResources().getString(R.string.location_not_enabled),
                binding.getRoot());
    }

    /**
     * Vraca menadzer komponenti, pravi ga pri prvom pozivu
     */
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Napravi i vrati custom marker
     *
     * @param icon id resursa za custom sliku
     * @return custom marker kao {@link BitmapDescriptor} objekat
     */
    public final BitmapDescriptor createMarkerIcon(int icon) {
        Resources resources = getResources();
        Drawable mark = ResourcesCompat.getDrawable(resources, icon, null);
        // The bitmap takes the drawable's intrinsic size, so a 48x48 px icon gives a 48x48
        // ARGB_8888 bitmap of 4 bytes per pixel. A drawable without an intrinsic size reports -1,
        // and createBitmap rejects sizes below 1.
        Bitmap bitmap = Bitmap.createBitmap(mark.getIntrinsicWidth(), mark.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawable bounds start as an empty rectangle, so nothing would be drawn without this
        // line; matching the canvas size makes the icon fill the whole bitmap.
        mark.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        mark.draw(canvas);

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Must run first in onCreate: it calls the framework onCreate, which fires the injection
     * listener, and then prepares the saved-state holder.
     */
    public final void setupOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedStateHandleHolder is assigned only when the application is a
        // GeneratedComponentManager. Otherwise it stays null, which onDestroy allows for.
        if (getApplication() instanceof GeneratedComponentManager && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            // Extras are supplied only when the holder reports itself invalid; a holder that is
            // still valid is left as it is.
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Takes the station list, turns on the my-location layer and passes the stations to
     * MapMarkersCallback (code 0), which runs once the device's last location is known.
     */
    public final void updateMapMarkers(List stations) {
        // No-op until onCreate has built locationClient and googleMap is set.
        if (locationClient != null) {
            // If neither fine nor coarse location is granted, the method returns quietly. If only
            // coarse is granted, the flow reaches the else branch below and asks for fine
            // location.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                return;
            }

            if (googleMap == null) return;

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                googleMap.setMyLocationEnabled(true);
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);

                // getLastLocation is asynchronous; markers are handled only in the success
                // listener, and no failure listener is attached.
                locationClient.getLastLocation().addOnSuccessListener(new MapMarkersCallback(this, stations, 0));
            } else {
                requestLocationPermission();
            }

        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles the outcome of a filter picker. Any other result code changes nothing and does
        // not reapply filters.
        switch (resultCode) {
            case RESULT_OK:
                // RESULT_OK without an intent leaves both lists and the filters untouched.
                if (data == null) {
                    break;
                }

                ArrayList<String> selectedPetrolLabels =
                        (ArrayList<String>) data.getExtras().getSerializable("petrolArgs");
                // Request code 0 fills the first list and code 1 the second; any other code skips
                // the assignment but still reapplies the current filters.
                switch (requestCode) {
                    case 0:
                        firstPetrolArgs = selectedPetrolLabels;
                        break;

                    case 1:
                        secondPetrolArgs = selectedPetrolLabels;
                        break;
                }

                // Both lists are always sent together, so the slot that did not change keeps its
                // filter. Example: first list [x], code 1 returns [a], so the call is
                // applyFilters([x], [a]).
                viewModel.applyFilters(firstPetrolArgs, secondPetrolArgs);
                break;

            case RESULT_CANCELED:
                switch (requestCode) {
                    case 0:
                        // A cancel empties that slot instead of keeping the earlier choice, while
                        // the other slot stays as it was.
                        firstPetrolArgs = new ArrayList<>();
                        break;

                    case 1:
                        secondPetrolArgs = new ArrayList<>();
                        break;
                }

                viewModel.applyFilters(firstPetrolArgs, secondPetrolArgs);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setupOnCreate(savedInstanceState);
        // The layout is inflated without a parent, then each required view is looked up in a fixed
        // order; the first one missing leads to the exception at the end of the method.
        View view = getLayoutInflater().inflate(R.layout.activity_map, null, false);
        // missingId is set before each lookup so the exception below names the first view that was
        // not found. Example: if the first button is missing, missingId is R.id.coffee_button.
        int missingId = R.id.backArrow;
        ImageView image = ViewBindings.findChildViewById(view, R.id.backArrow);
        if (image != null) {
            missingId = R.id.coffee_button;
            ImageButton firstButton = ViewBindings.findChildViewById(view, R.id.coffee_button);
            if (firstButton != null) {
                missingId = R.id.gorivo_button;
                ImageButton secondButton = ViewBindings.findChildViewById(view, R.id.gorivo_button);
                if (secondButton != null) {
                    missingId = R.id.registerLoyaltyButton;
                    ImageButton thirdButton = ViewBindings.findChildViewById(view, R.id.registerLoyaltyButton);
                    if (thirdButton != null) {
                        missingId = R.id.spin_kit;
                        // The spinner only has to be present; it is not stored in the binding.
                        if ((SpinKitView) ViewBindings.findChildViewById(view, R.id.spin_kit) != null) {
                            ConstraintLayout layout = (ConstraintLayout) view;
                            // The binding holds the root and four views; the root is cast to
                            // ConstraintLayout, so the layout's root element must be one.
                            binding = new ActivityMapBinding(layout, image, firstButton, secondButton, thirdButton);
                            setContentView(layout);

                            // Repeats what ViewModelProvider.get(Class) does: the key is the
                            // default prefix plus the class's qualified name, so the same
                            // MapViewModel comes back after a configuration change while the store
                            // survives.
                            ViewModelStore viewModelStore = getViewModelStore();
                            ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                            CreationExtras creationExtras = getDefaultViewModelCreationExtras();
                            Intrinsics.checkNotNullParameter(viewModelStore, "store");
                            Intrinsics.checkNotNullParameter(factory, "factory");
                            ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, creationExtras);
                            KClass modelType = Reflection.getOrCreateKotlinClass(MapViewModel.class);
                            String qualifiedName = modelType.getQualifiedName();
                            // The qualified name is null only for local or anonymous classes,
                            // which cannot be used as keys.
                            if (qualifiedName == null) {
                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                            }
                            viewModel = provider.get(
                                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), MapViewModel.class);

                            // Assigning this after the binding is what turns updateMapMarkers from
                            // a no-op into working code.
                            locationClient = LocationServices.getFusedLocationProviderClient(this);

                            // All four observers share this activity's lifecycle, so they stop
                            // delivering at destroy; they are told apart by codes 0 to 3.
                            viewModel.facilities.observe(this, new ActivityObserver(this, 0));

                            // Marks the user as logged in each time this screen is created.
                            sharedPreferences.put(true, "spLoggedIn");

                            // Warns if the device looks rooted now or was flagged earlier under
                            // spIsRooted; it is only a short toast, and the screen keeps working.
                            if (DeviceChecks.isRooted() ||
                                    (boolean) sharedPreferences.get(false, "spIsRooted")) {
                                Toast.makeText(
                                        this,
                                        getResources().getString(R.string.rooted_phone),
                                        Toast.LENGTH_SHORT).show();
                            }

                            viewModel.fuelFilterChosen.observe(this, new ActivityObserver(this, 1));
                            viewModel.serviceFilterChosen.observe(this, new ActivityObserver(this, 2));

                            // Back arrow, loyalty, fuel and coffee buttons each get a
                            // MapClickListener with codes 1 to 4.
                            binding.image.setOnClickListener(new MapClickListener(this, 1));
                            binding.thirdButton.setOnClickListener(new MapClickListener(this, 2));
                            binding.secondButton.setOnClickListener(new MapClickListener(this, 3));
                            binding.firstButton.setOnClickListener(new MapClickListener(this, 4));
                            // Returning here on success skips the exception below.
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the missing view, ending for example in
        // id/spin_kit.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder helper = savedStateHandleHolder;
        if (helper != null) {
            helper.clear();
        }
    }

    @Override
    public final void onResume() {
        // Runs on every resume: reapplies the filters, requests the map, and observes the stations
        // only the first time.
        super.onResume();

        // The map fragment is found by id inside the inflated layout; if it is null, the map
        // request is skipped.
        SupportMapFragment supportMapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.map);

        viewModel.applyFilters(firstPetrolArgs, secondPetrolArgs);

        if (supportMapFragment != null) {
            MapReadyCallback callback = new MapReadyCallback(this, 0);
            // onResume always runs on the main thread, so this check passes.
            Preconditions.checkMainThread("getMapAsync must be called on the main thread.");
            // Mapa jos nije spremna, callback se cuva za kasnije
            supportMapFragment.getMapAsync(callback);
        }

        // Once the flag is set, later resumes return here so that a second observer is not
        // attached to the same LiveData.
        if (stationsObserved) return;
        stationsObserved = true;
        StationDao_Impl repository = viewModel.repository;
        // The query has no placeholders, so it is acquired with 0 argument slots.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stations", 0);
        RoomDatabase database = repository.database;
        String[] tables = {"stations"};
        QueryCallable stationsQuery = new QueryCallable(repository, 4, query);
        // Room's LiveData reruns QueryCallable (code 4) whenever the stations table is
        // invalidated, and ActivityObserver code 3 receives each new result while this activity is
        // active.
        database.getInvalidationTracker().createLiveData(tables, stationsQuery).observe(this, new ActivityObserver(this, 3));
    }
}
