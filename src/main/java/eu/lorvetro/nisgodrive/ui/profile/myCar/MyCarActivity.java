/*
 * Screen where a user views and edits up to two cars, each described by type, manufacturer, model,
 * fuel type, engine volume, production year and registration expiry. onCreate builds one spinner
 * adapter per field and car, fills them from lists cached in the presenter's data manager,
 * restores the stored cars, and then shows either the empty-state panel or the form. Manufacturer,
 * model and volume lists are chained: choosing a manufacturer requests its models, choosing a
 * model requests its volumes, and fillList puts each answer into the right adapter and caches it.
 * The static loadingInProgress flag is set while stored cars are pushed into the spinners and is
 * cleared two seconds after onCreate; while it is set, selections keep stored values and fire no
 * new requests. Saving sends only the car whose tab is shown, as an add when that car has no id
 * yet and as an edit otherwise.
 */
package eu.lorvetro.nisgodrive.ui.profile.myCar;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.dto.addCarRequest.AddCarBody;
import eu.lorvetro.nisgodrive.data.dto.editCarRequest.EditCarBody;
import eu.lorvetro.nisgodrive.data.dto.myCarSpinnerListRequest.MyCarSpinnerListBody;
import eu.lorvetro.nisgodrive.data.models.MyCarData;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.custom.CustomTypefaceSpan;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * MVP view for the car screen; the presenter is injected in onCreate and gets this activity
 * through onAttach before any list request or save is made.
 */
public class MyCarActivity extends BaseActivity implements MyCarMvpView {

    //layouts
    @BindView(R.id.myCarContainer)
    ConstraintLayout root;

    /**
     * Empty-state panel, shown instead of the scroll form when neither stored car has an id.
     */
    @BindView(R.id.noCarsInsideContainer)
    ConstraintLayout noCarsLayout;

    /**
     * Only one of the two car forms is visible at a time; goToCar1 and goToCar2 swap them.
     */
    @BindView(R.id.addCarsCar1Layout)
    ConstraintLayout car1Layout;

    @BindView(R.id.addCarsCar2Layout)
    ConstraintLayout car2Layout;

    //car 1
    @BindView(R.id.car1TypeSpinner)
    Spinner car1TypeSpinner;

    @BindView(R.id.car1ManufacturerSpinner)
    Spinner car1ManufacturerSpinner;

    @BindView(R.id.car1ModelSpinner)
    Spinner car1ModelSpinner;

    @BindView(R.id.car1FuelTypeSpinner)
    Spinner car1FuelTypeSpinner;

    @BindView(R.id.car1VolumeSpinner)
    Spinner car1VolumeSpinner;

    /**
     * Floating labels appear above a spinner once it holds a real value and are hidden when the
     * empty placeholder is selected.
     */
    @BindView(R.id.car1TypeFloatingLabel)
    TextView car1TypeFloatingLabel;

    @BindView(R.id.car1ManufacturerFloatingLabel)
    TextView car1ManufacturerFloatingLabel;

    @BindView(R.id.car1ModelFloatingLabel)
    TextView car1ModelFloatingLabel;

    @BindView(R.id.car1FuelTypeFloatingLabel)
    TextView car1FuelTypeFloatingLabel;

    @BindView(R.id.car1VolumeFloatingLabel)
    TextView car1VolumeFloatingLabel;

    /**
     * Free text, read only when a request body is built, so whatever is typed is sent as is.
     */
    @BindView(R.id.car1ProductionYear)
    EditText car1ProductionYearEdit;

    /**
     * Hint texts sit over the spinners; they show the field name when nothing is chosen, or a
     * stored value that the spinner list lacks, written there by setLoadedText.
     */
    @BindView(R.id.car1TypeHintText)
    TextView car1TypeHintText;

    @BindView(R.id.car1ManufacturerHintText)
    TextView car1ManufacturerHintText;

    @BindView(R.id.car1ModelHintText)
    TextView car1ModelHintText;

    @BindView(R.id.car1FuelTypeHintText)
    TextView car1FuelTypeHintText;

    @BindView(R.id.car1VolumeHintText)
    TextView car1VolumeHintText;

    /**
     * Filled by the date picker or by a restored value; its text, not the stored car object, is
     * what the request body sends.
     */
    @BindView(R.id.car1ExpiryDate)
    EditText car1ExpiryDateEdit;

    //car 2
    @BindView(R.id.car2TypeSpinner)
    Spinner car2TypeSpinner;

    @BindView(R.id.car2ManufacturerSpinner)
    Spinner car2ManufacturerSpinner;

    @BindView(R.id.car2ModelSpinner)
    Spinner car2ModelSpinner;

    @BindView(R.id.car2FuelTypeSpinner)
    Spinner car2FuelTypeSpinner;

    @BindView(R.id.car2VolumeSpinner)
    Spinner car2VolumeSpinner;

    @BindView(R.id.car2TypeFloatingLabel)
    TextView car2TypeFloatingLabel;

    @BindView(R.id.car2ManufacturerFloatingLabel)
    TextView car2ManufacturerFloatingLabel;

    @BindView(R.id.car2ModelFloatingLabel)
    TextView car2ModelFloatingLabel;

    @BindView(R.id.car2FuelTypeFloatingLabel)
    TextView car2FuelTypeFloatingLabel;

    @BindView(R.id.car2VolumeFloatingLabel)
    TextView car2VolumeFloatingLabel;

    @BindView(R.id.car2ProductionYear)
    EditText car2ProductionYearEdit;

    @BindView(R.id.car2TypeHintText)
    TextView car2TypeHintText;

    @BindView(R.id.car2ManufacturerHintText)
    TextView car2ManufacturerHintText;

    @BindView(R.id.car2ModelHintText)
    TextView car2ModelHintText;

    @BindView(R.id.car2FuelTypeHintText)
    TextView car2FuelTypeHintText;

    @BindView(R.id.car2VolumeHintText)
    TextView car2VolumeHintText;

    @BindView(R.id.car2ExpiryDate)
    EditText car2ExpiryDateEdit;

    /**
     * Tapping it leads to showCars, which replaces the empty state with the form.
     */
    @BindView(R.id.noCarsAddCard)
    TextView noCarsAddCard;

    /**
     * setItalicText puts the last eight characters of this text in italics when the screen is
     * created.
     */
    @BindView(R.id.noCarsInfoText)
    TextView noCarsInfoText;

    /**
     * Car tabs; each shows manufacturer plus model once both are known and is disabled while its
     * own car is shown.
     */
    @BindView(R.id.addCarsCar1Button)
    Button car1Button;

    @BindView(R.id.addCarsCar2Button)
    Button car2Button;

    /**
     * Enabled and styled by isSaveEnabled, disabled in saveCar while a request runs, and enabled
     * again in onResume.
     */
    @BindView(R.id.addCarsSaveButton)
    Button saveButton;

    @BindView(R.id.backButton)
    ImageButton backButton;

    /**
     * Each spinner has its own adapter; manufacturer, model and volume adapters hold an empty
     * placeholder followed by the cached list, so their spinner position is list index plus one.
     */
    private ArrayAdapter<String> adapterCar1Type, adapterCar1Manufacturer,
            adapterCar1Model, adapterCar1FuelType, adapterCar1Volume;

    private ArrayAdapter<String> adapterCar2Type, adapterCar2Manufacturer,
            adapterCar2Model, adapterCar2FuelType, adapterCar2Volume;

    /**
     * Shown by saveCar when a request starts and hidden by hideLoader or when there is nothing to
     * send.
     */
    @BindView(R.id.myCarsProgress)
    ProgressBar myCarsProgress;
    @Inject
    MyCarPresenter<MyCarMvpView> presenter;

    @BindView(R.id.addCarsScroll)
    ScrollView addCarsScroll;

    /**
     * Resolved from the application context when the instance is created; used only for the italic
     * span.
     */
    private final Typeface ubuntuItalic = ResourcesCompat.getFont(App.getApp(), R.font.ubuntu_italic);

    /**
     * Static, so the cars read by loadSavedCars stay reachable from the date listeners and the
     * selection handlers, which fall back to these values while loadingInProgress is set.
     */
    private static MyCarData car1, car2;
    /**
     * Assigned in onCreate after the click listeners that pass them to the dialogs; those
     * listeners read the field only on a tap, by which time it is set.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListenerCar1, mDateSetListenerCar2;

    /**
     * For manufacturer, model and volume these hold the raw lists without the placeholder, so
     * indexOf plus one gives the spinner position; the type and fuel lists already start with an
     * empty entry, so their indexOf is the position itself.
     */
    private List<String>
            car1TypeList, car1ManufacturerList, car1ModelList, car1FuelTypeList, car1VolumeList;
    private List<String>
            car2TypeList, car2ManufacturerList, car2ModelList, car2FuelTypeList, car2VolumeList;

    /**
     * Static flag: loadSavedCars sets it, clears it at once when no car is stored, and otherwise a
     * Handler posted at the end of onCreate clears it after 2000 ms.
     */
    private static boolean loadingInProgress;

    /**
     * Current selection for each field, empty meaning nothing chosen; manufacturer and model
     * decide whether a car can be saved, and all of them go into the request bodies.
     */
    private String car1Type = "", car1Manufacturer = "", car1Model = "", car1FuelType = "", car1Volume = "", car1ProductionYear = "", car1Expiry = "";
    private String car2Type = "", car2Manufacturer = "", car2Model = "", car2FuelType = "", car2Volume = "", car2ProductionYear = "", car2Expiry = "";
    private int previousExpiryLength1 = 0;
    private int previousExpiryLength2 = 0;
    /**
     * True while the car 1 form is shown; saveCar uses it to decide which car to send.
     */
    private boolean car1Selected = true;
    /**
     * Recomputed by isSaveEnabled: a car can be saved once its manufacturer and model are both
     * non-empty.
     */
    private boolean saveCar1 = false, saveCar2 = false;
    /**
     * Server ids of the stored cars; an empty id makes saveCar add that car instead of editing it,
     * and goToCar2 refuses to open car 2 while car1Id is empty.
     */
    private String car1Id = "", car2Id = "";
    /**
     * Bold marks the tab of the car being shown, regular the other tab.
     */
    private final Typeface bold = ResourcesCompat.getFont(App.getApp(), R.font.ubuntu_bold);
    private final Typeface regular = ResourcesCompat.getFont(App.getApp(), R.font.ubuntu_regular);

    /**
     * Builds the intent that opens this screen; no extras are needed because the cars and lists
     * are read from the data manager.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, MyCarActivity.class);
    }

    /**
     * Order matters here: the presenter is injected, views are bound and the view is attached
     * before the adapters are built, since loadSavedLists and loadSavedCars read the presenter's
     * data manager and write to bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car);

        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.onAttach(this);

        // Starts on the car 1 tab with nothing savable, no ids and save disabled; loadSavedCars
        // and isSaveEnabled then fill these in from stored data.
        car1Selected = true;
        saveButton.setEnabled(false);
        saveCar1 = saveCar2 = false;
        car1Id = car2Id = "";

        // Puts initial focus on the back button rather than on one of the text fields.
        backButton.requestFocus();

        //set adapter 1
        car1TypeList = Arrays.asList("", "Limuzina", "Hečbek", "Karavan", "Kupe", "Kabriolet", "MiniVan", "Džip/SUV", "Pickup");
        // The type list is fixed and starts with an empty placeholder at index 0, so a stored
        // type's indexOf is its spinner position directly.
        adapterCar1Type = new ArrayAdapter<>(this, R.layout.spinner_drop_down, car1TypeList);
        car1TypeSpinner.setAdapter(adapterCar1Type);

        // Manufacturer, model and volume start as a single placeholder in a growable list;
        // loadSavedLists replaces the adapter contents with the cached lists.
        car1ManufacturerList = new ArrayList<>(Arrays.asList(""));
        adapterCar1Manufacturer = new ArrayAdapter<>(this, R.layout.spinner_drop_down, car1ManufacturerList);
        car1ManufacturerSpinner.setAdapter(adapterCar1Manufacturer);

        car1ModelList = new ArrayList<>(Arrays.asList(""));
        adapterCar1Model = new ArrayAdapter<>(this, R.layout.spinner_drop_down, car1ModelList);
        car1ModelSpinner.setAdapter(adapterCar1Model);

        // Fixed fuel list, also with a leading placeholder, matched by plain indexOf in
        // loadSavedCars.
        car1FuelTypeList = Arrays.asList("", "Benzin", "Dizel", "Benzin + TNG");
        adapterCar1FuelType = new ArrayAdapter<>(this, R.layout.spinner_drop_down, car1FuelTypeList);
        car1FuelTypeSpinner.setAdapter(adapterCar1FuelType);

        car1VolumeList = new ArrayList<>(Arrays.asList(""));
        adapterCar1Volume = new ArrayAdapter<>(this, R.layout.spinner_drop_down, car1VolumeList);
        car1VolumeSpinner.setAdapter(adapterCar1Volume);

        //set adapter 2
        car2TypeList = Arrays.asList("", "Limuzina", "Hečbek", "Karavan", "Kupe", "Kabriolet", "MiniVan", "Džip/SUV", "Pickup");
        // Car 2 gets its own lists and adapters, so its spinners change independently of car 1.
        adapterCar2Type = new ArrayAdapter<>(this, R.layout.spinner_drop_down, car2TypeList);
        car2TypeSpinner.setAdapter(adapterCar2Type);

        car2ManufacturerList = new ArrayList<>(Arrays.asList(""));
        adapterCar2Manufacturer = new ArrayAdapter<>(this, R.layout.spinner_drop_down, car2ManufacturerList);
        car2ManufacturerSpinner.setAdapter(adapterCar2Manufacturer);

        car2ModelList = new ArrayList<>(Arrays.asList(""));
        adapterCar2Model = new ArrayAdapter<>(this, R.layout.spinner_drop_down, car2ModelList);
        car2ModelSpinner.setAdapter(adapterCar2Model);

        car2FuelTypeList = Arrays.asList("", "Benzin", "Dizel", "Benzin + TNG");
        adapterCar2FuelType = new ArrayAdapter<>(this, R.layout.spinner_drop_down, car2FuelTypeList);
        car2FuelTypeSpinner.setAdapter(adapterCar2FuelType);

        car2VolumeList = new ArrayList<>(Arrays.asList(""));
        adapterCar2Volume = new ArrayAdapter<>(this, R.layout.spinner_drop_down, car2VolumeList);
        car2VolumeSpinner.setAdapter(adapterCar2Volume);

        // The lists must be loaded before loadSavedCars, which looks stored values up in them to
        // pick spinner positions; a value not found there is shown as hint text instead.
        loadSavedLists();

        // With no stored car the empty-state panel is shown; otherwise the form is shown and the
        // save button refreshed, which while loading simply shows it enabled.
        if(!loadSavedCars()) {
            noCarsLayout.setVisibility(View.VISIBLE);
            addCarsScroll.setVisibility(View.INVISIBLE);
        }
        else {
            noCarsLayout.setVisibility(View.INVISIBLE);
            addCarsScroll.setVisibility(View.VISIBLE);
            isSaveEnabled();
        }

        // An empty cache triggers a manufacturer request for car 1; with a cache the presenter's
        // saveManufacturerList gets a manufacturer body instead.
        if(presenter.getDataManager().getManufacturersList().isEmpty()) {
            populateCar1Manufacturer();
        }
        else {
            MyCarSpinnerListBody carList = new MyCarSpinnerListBody("manufacturer");
            presenter.saveManufacturerList(carList);
        }
        // Opens a date picker set to today; the chosen date is handed to mDateSetListenerCar1.
        car1ExpiryDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(
                        MyCarActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, mDateSetListenerCar1, year, month, day);
                // Transparent window background so only the Holo dialog content is drawn.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });

        // DatePicker months are zero based, so one is added: day 5 with month index 2 becomes the
        // text 5.3 followed by the year, with no zero padding. The date goes both to the stored
        // car 1 object and to the field, and saveCar later reads it from the field.
        mDateSetListenerCar1 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                month = month + 1;
                Logger.d("DATE", "Izabran: " + day + "." + month + "." + year);
                String field1RegistrationDate = (day + "." + month + "." + year);
                car1.setRegistrationExpiry(field1RegistrationDate);
                car1ExpiryDateEdit.setText(day + "." + month + "." + year);
            }
        };

        car2ExpiryDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(
                        MyCarActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, mDateSetListenerCar2, year, month, day);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                // The buttons are restyled after show(), because the dialog creates them when it
                // is shown; only the car 2 picker gets this styling and button text.
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundColor(getResources().getColor(R.color.global_gray));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(getResources().getString(R.string.dialog_cancel));
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(getResources().getString(R.string.dialog_ok));
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(getResources().getColor(R.color.global_gray));
            }
        });

        mDateSetListenerCar2 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                month = month + 1;
                Logger.d("DATE", "Izabran: " + day + "." + month + "." + year);
                String field2RegistrationDate = (day + "." + month + "." + year);
                car2.setRegistrationExpiry(field2RegistrationDate);
                car2ExpiryDateEdit.setText(day + "." + month + "." + year);
            }
        };

        // Must run after binding, since it reads the info text that the layout already holds.
        setItalicText();

        // Restore window: selection events arriving within two seconds still see loadingInProgress
        // as true, so they keep stored values instead of clearing them or requesting new lists.
        new Handler().postDelayed(() -> loadingInProgress = false, 2000);
    }

    /**
     * Copies the cached lists into both cars' adapters; the manufacturer list is shared by both
     * cars, while models and volumes are cached per car.
     */
    private void loadSavedLists() {
        List<String> manufacturersList = presenter.getDataManager().getManufacturersList();
        List<String> car1ModelsList = presenter.getDataManager().getCar1ModelsList();
        List<String> car2ModelsList = presenter.getDataManager().getCar2ModelsList();
        List<String> car1VolumesList = presenter.getDataManager().getCar1VolumesList();
        List<String> car2VolumesList = presenter.getDataManager().getCar2VolumesList();
        Logger.d("myCarDebug", "manufacturers: " + manufacturersList.toString());
        Logger.d("myCarDebug", "models1: " + car1ModelsList.toString());
        Logger.d("myCarDebug", "models2: " + car2ModelsList.toString());
        Logger.d("myCarDebug", "volumes1: " + car1VolumesList.toString());
        Logger.d("myCarDebug", "volumes2: " + car2VolumesList.toString());

        //car 1
        car1ManufacturerList = manufacturersList;
        // The field is repointed before clear(), so clear() and add() act on the adapter's own
        // list built in onCreate and not on the cached list; the placeholder goes in first to keep
        // the plus-one offset.
        adapterCar1Manufacturer.clear();
        adapterCar1Manufacturer.add("");
        adapterCar1Manufacturer.addAll(car1ManufacturerList);
        adapterCar1Manufacturer.notifyDataSetChanged();

        //car 2
        car2ManufacturerList = manufacturersList;
        adapterCar2Manufacturer.clear();
        adapterCar2Manufacturer.add("");
        adapterCar2Manufacturer.addAll(car2ManufacturerList);
        adapterCar2Manufacturer.notifyDataSetChanged();

        //car 1 models
        car1ModelList = car1ModelsList;
        // Same pattern for models, using each car's own cached model list.
        adapterCar1Model.clear();
        adapterCar1Model.add("");
        adapterCar1Model.addAll(car1ModelList);
        adapterCar1Model.notifyDataSetChanged();

        //car 2 models
        car2ModelList = car2ModelsList;
        adapterCar2Model.clear();
        adapterCar2Model.add("");
        adapterCar2Model.addAll(car2ModelList);
        adapterCar2Model.notifyDataSetChanged();

        //car 1 volumes
        car1VolumeList = car1VolumesList;
        // Same pattern for volumes, which are cached separately per car.
        adapterCar1Volume.clear();
        adapterCar1Volume.add("");
        adapterCar1Volume.addAll(car1VolumeList);
        adapterCar1Volume.notifyDataSetChanged();

        //car 2 volumes
        car2VolumeList = car2VolumesList;
        adapterCar2Volume.clear();
        adapterCar2Volume.add("");
        adapterCar2Volume.addAll(car2VolumeList);
        adapterCar2Volume.notifyDataSetChanged();
    }

    /**
     * Cars
     */

    @Override
    public void populateCar1Manufacturer() {
        // Drops any pending request before asking for the full manufacturer list, passing 1 as the
        // car number.
        presenter.clearDisposable();
        MyCarSpinnerListBody carList = new MyCarSpinnerListBody("manufacturer");
        presenter.spinnerList(carList, 1);
    }

    @Override
    public void populateCar1Model() {
        presenter.clearDisposable();
        // Models are filtered by the chosen manufacturer; with no manufacturer chosen the body
        // goes out without that filter.
        MyCarSpinnerListBody carList = new MyCarSpinnerListBody("model");
        if (!car1Manufacturer.isEmpty()) {
            carList.setManufacturer(car1Manufacturer);
        }
        presenter.spinnerList(carList, 1);
    }

    @Override
    public void populateCar1Volume() {
        presenter.clearDisposable();
        // Volumes are filtered by manufacturer and by model, each added only when set, so a
        // missing model widens the answer rather than failing.
        MyCarSpinnerListBody carList = new MyCarSpinnerListBody("engineDisplacement");
        if (!car1Manufacturer.isEmpty()) {
            carList.setManufacturer(car1Manufacturer);
        }
        if (!car1Model.isEmpty()) {
            carList.setModel(car1Model);
        }
        presenter.spinnerList(carList, 1);
    }

    @Override
    public void populateCar2Manufacturer() {
        // Car 2 mirrors car 1's requests with 2 as the car number, so answers can be routed to car
        // 2's spinners.
        presenter.clearDisposable();
        MyCarSpinnerListBody carList = new MyCarSpinnerListBody("manufacturer");
        presenter.spinnerList(carList, 2);
    }

    @Override
    public void populateCar2Model() {
        presenter.clearDisposable();
        MyCarSpinnerListBody carList = new MyCarSpinnerListBody("model");
        if (!car2Manufacturer.isEmpty()) {
            carList.setManufacturer(car2Manufacturer);
        }
        presenter.spinnerList(carList, 2);
    }

    @Override
    public void populateCar2Volume() {
        presenter.clearDisposable();
        MyCarSpinnerListBody carList = new MyCarSpinnerListBody("engineDisplacement");
        if (!car2Manufacturer.isEmpty()) {
            carList.setManufacturer(car2Manufacturer);
        }
        if (!car2Model.isEmpty()) {
            carList.setModel(car2Model);
        }
        presenter.spinnerList(carList, 2);
    }

    /**
     * Re-enables both car tabs, which goToCar1 and goToCar2 disable for the car being shown.
     */
    @Override
    public void enableButtons() {
        car1Button.setEnabled(true);
        car2Button.setEnabled(true);
    }

    /**
     * Leaves the empty state for the form; the card is disabled so repeated taps do nothing.
     */
    @OnClick(R.id.noCarsAddCard)
    void showCars() {
        noCarsAddCard.setEnabled(false);
        noCarsLayout.setVisibility(View.INVISIBLE);
        addCarsScroll.setVisibility(View.VISIBLE);
    }

    /**
     * Puts a list returned for one car into its spinner and caches it. The adapter gets a copy
     * with a leading placeholder while the field keeps the raw list, which preserves the plus-one
     * offset loadSavedCars relies on: an answer [A, B] gives adapter entries ["", A, B] and field
     * [A, B]. List types other than the four cases are ignored.
     */
    @Override
    public void fillList(List<String> list, int carNumber, String listType) {
        List<String> dropDownList = new ArrayList<>();
        dropDownList.add("");
        dropDownList.addAll(list);
        switch (listType) {
            case "manufacturer":
                if (carNumber == 1) {
                    car1ManufacturerList = list;
                    adapterCar1Manufacturer.clear();
                    adapterCar1Manufacturer.addAll(dropDownList);
                    adapterCar1Manufacturer.notifyDataSetChanged();
                } else {
                    car2ManufacturerList = list;
                    adapterCar2Manufacturer.clear();
                    adapterCar2Manufacturer.addAll(dropDownList);
                    adapterCar2Manufacturer.notifyDataSetChanged();
                    Logger.d("myCarDebug", "car2 manufacturer list: " + list.toString());
                }
                // Manufacturers are cached once for both cars, whichever car asked.
                presenter.getDataManager().setManufacturersList(list);
                break;
            case "model":
                if (carNumber == 1) {
                    car1ModelList = list;
                    adapterCar1Model.clear();
                    adapterCar1Model.addAll(dropDownList);
                    adapterCar1Model.notifyDataSetChanged();
                    // Models are cached per car, so loadSavedLists can restore each car's own
                    // model list next time.
                    presenter.getDataManager().setCar1ModelsList(list);
                } else {
                    car2ModelList = list;
                    adapterCar2Model.clear();
                    adapterCar2Model.addAll(dropDownList);
                    adapterCar2Model.notifyDataSetChanged();
                    presenter.getDataManager().setCar2ModelsList(list);
                }
                break;
            // Type answers only refresh the adapter; the field and the cache stay unchanged.
            case "type":
                if (carNumber == 1) {
                    adapterCar1Type.clear();
                    adapterCar1Type.addAll(dropDownList);
                    adapterCar1Type.notifyDataSetChanged();
                } else {
                    adapterCar2Type.clear();
                    adapterCar2Type.addAll(dropDownList);
                    adapterCar2Type.notifyDataSetChanged();
                }
                break;
            case "engineDisplacement":
                if (carNumber == 1) {
                    car1VolumeList = list;
                    adapterCar1Volume.clear();
                    adapterCar1Volume.addAll(dropDownList);
                    adapterCar1Volume.notifyDataSetChanged();
                    presenter.getDataManager().setCar1VolumesList(list);
                } else {
                    car2VolumeList = list;
                    adapterCar2Volume.clear();
                    adapterCar2Volume.addAll(dropDownList);
                    adapterCar2Volume.notifyDataSetChanged();
                    presenter.getDataManager().setCar2VolumesList(list);
                }
                break;
        }
    }

    /**
     * Reads the two stored cars, restores their ids and fills every field, returning false only
     * when both ids are empty. It expects getCarsData to hold at least two entries.
     * loadingInProgress is set first so the selection changes made here keep stored values and
     * send no requests.
     */
    private boolean loadSavedCars() {
        loadingInProgress = true;
        MyCarData[] cars = presenter.getDataManager().getCarsData();
        car1 = cars[0];
        car2 = cars[1];
        Logger.d("myCarDebug", "car1Id: " + car1.getCarId());
        Logger.d("myCarDebug", "car2Id: " + car2.getCarId());
        //ako nema nijednog vozila
        if (car1.getCarId().isEmpty() && car2.getCarId().isEmpty()) {
            loadingInProgress = false;
            return false;
        }

        // An id is copied only when present, so an empty stored id leaves the field empty and
        // saveCar will add that car.
        String carId1 = car1.getCarId();
        if (!carId1.isEmpty())
            car1Id = carId1;

        //car 1 type spinner
        String selectedCar1Type = car1.getType();
        // The type list includes the placeholder, so indexOf is used as is; a value missing from
        // the list is written into the hint text with the floating label shown.
        if (!selectedCar1Type.isEmpty()) {
            if (car1TypeList.contains(selectedCar1Type)) {
                int indexType = car1TypeList.indexOf(selectedCar1Type);
                car1TypeSpinner.setSelection(indexType);
            } else setLoadedText(car1TypeHintText, car1TypeFloatingLabel, selectedCar1Type);
        }

        //car 1 manufacturer spinner
        String selectedCar1Manufacturer = car1.getManufacturer();
        // The manufacturer list has no placeholder, so the spinner position is indexOf plus one:
        // with list [A, B] and stored B, index 1 becomes position 2.
        if (!selectedCar1Manufacturer.isEmpty()) {
            if (car1ManufacturerList.contains(selectedCar1Manufacturer)) {
                Logger.d("myCarDebug", "car1ManufacturerList: " + car1ManufacturerList.toString());
                int indexManufacturer = car1ManufacturerList.indexOf(selectedCar1Manufacturer);
                Logger.d("myCarDebug", "index: " + indexManufacturer);
                car1ManufacturerSpinner.setSelection(indexManufacturer + 1);
            } else
                setLoadedText(car1ManufacturerHintText, car1ManufacturerFloatingLabel, selectedCar1Manufacturer);
        }

        //car 1 model spinner
        String selectedCar1Model = car1.getModel();
        // Model uses the same plus-one rule, against the model list cached for this car.
        if (!selectedCar1Model.isEmpty()) {
            if (car1ModelList.contains(selectedCar1Model)) {
                int indexModel = car1ModelList.indexOf(selectedCar1Model);
                car1ModelSpinner.setSelection(indexModel + 1);
            } else setLoadedText(car1ModelHintText, car1ModelFloatingLabel, selectedCar1Model);
        }

        //car 1 fuel type spinner
        String selectedCar1FuelType = car1.getFuelType();
        // Fuel list includes the placeholder, so no offset is added.
        if (!selectedCar1FuelType.isEmpty()) {
            if (car1FuelTypeList.contains(selectedCar1FuelType)) {
                int indexFuel = car1FuelTypeList.indexOf(selectedCar1FuelType);
                car1FuelTypeSpinner.setSelection(indexFuel);
            } else
                setLoadedText(car1FuelTypeHintText, car1FuelTypeFloatingLabel, selectedCar1FuelType);
        }

        //car 1 volume spinner
        String selectedCar1Volume = car1.getEngineDisplacement();
        // Volume uses the plus-one rule against this car's cached volume list.
        if (!selectedCar1Volume.isEmpty()) {
            if (car1VolumeList.contains(selectedCar1Volume)) {
                int indexVolume = car1VolumeList.indexOf(selectedCar1Volume);
                Logger.d("carDebug", "volume 1: " + selectedCar1Volume);
                Logger.d("carDebug", "volume 1 index: " + indexVolume);
                Logger.d("carDebug", "volume 1 list: " + car1VolumeList.toString());
                car1VolumeSpinner.setSelection(indexVolume + 1);
            } else setLoadedText(car1VolumeHintText, car1VolumeFloatingLabel, selectedCar1Volume);
        }

        // Production year and expiry are plain text fields, so there is no floating label and null
        // is passed.
        String car1ProductionDate = car1.getManufactureDate();
        if (!car1ProductionDate.isEmpty())
            setLoadedText(car1ProductionYearEdit, null, car1ProductionDate);

        String car1ExpiryDate = car1.getRegistrationExpiry();
        if (!car1ExpiryDate.isEmpty())
            setLoadedText(car1ExpiryDateEdit, null, car1ExpiryDate);

        // Car 2 is restored with the same rules as car 1, against its own lists.
        String carId2 = car2.getCarId();
        if (!carId2.isEmpty())
            car2Id = carId2;

        //car 2 type spinner
        String selectedCar2Type = car2.getType();
        if (!selectedCar2Type.isEmpty()) {
            if (car2TypeList.contains(selectedCar2Type)) {
                int indexType = car2TypeList.indexOf(selectedCar2Type);
                car2TypeSpinner.setSelection(indexType);
            } else setLoadedText(car2TypeHintText, car2TypeFloatingLabel, selectedCar2Type);
        }

        //car 2 manufacturer spinner
        String selectedCar2Manufacturer = car2.getManufacturer();
        if (!selectedCar2Manufacturer.isEmpty()) {
            if (car2ManufacturerList.contains(selectedCar2Manufacturer)) {
                Logger.d("myCarDebug", "car2Manufacturer: " + selectedCar2Manufacturer);
                int indexManufacturer = car2ManufacturerList.indexOf(selectedCar2Manufacturer);
                Logger.d("myCarDebug", "index: " + indexManufacturer);
                car2ManufacturerSpinner.setSelection(indexManufacturer + 1);
                Logger.d("myCarDebug", "car2ManufacturerList: " + car2ManufacturerList);
            } else
                setLoadedText(car2ManufacturerHintText, car2ManufacturerFloatingLabel, selectedCar2Manufacturer);
        }

        //car 2 model spinner
        String selectedCar2Model = car2.getModel();
        Logger.d("MODEL", "CAR: " + selectedCar2Model);
        if (!selectedCar2Model.isEmpty()) {
            if (car2ModelList.contains(selectedCar2Model)) {
                int indexModel = car2ModelList.indexOf(selectedCar2Model);
                car2ModelSpinner.setSelection(indexModel + 1);
            } else setLoadedText(car2ModelHintText, car2ModelFloatingLabel, selectedCar2Model);
        }

        //car 2 fuel type spinner
        String selectedCar2FuelType = car2.getFuelType();
        if (!selectedCar2FuelType.isEmpty()) {
            if (car2FuelTypeList.contains(selectedCar2FuelType)) {
                int indexFuel = car2FuelTypeList.indexOf(selectedCar2FuelType);
                car2FuelTypeSpinner.setSelection(indexFuel);
            } else
                setLoadedText(car2FuelTypeHintText, car2FuelTypeFloatingLabel, selectedCar2FuelType);
        }

        //car 2 volume spinner
        String selectedCar2Volume = car2.getEngineDisplacement();
        if (!selectedCar2Volume.isEmpty()) {
            if (car2VolumeList.contains(selectedCar2Volume)) {
                int indexVolume = car2VolumeList.indexOf(selectedCar2Volume);
                car2VolumeSpinner.setSelection(indexVolume + 1);
            } else setLoadedText(car2VolumeHintText, car2VolumeFloatingLabel, selectedCar2Volume);
        }

        String car2ProductionDate = car2.getManufactureDate();
        if (!car2ProductionDate.isEmpty())
            setLoadedText(car2ProductionYearEdit, null, car2ProductionDate);

        String car2ExpiryDate = car2.getRegistrationExpiry();
        if (!car2ExpiryDate.isEmpty())
            setLoadedText(car2ExpiryDateEdit, null, car2ExpiryDate);

        // Tab labels show manufacturer and model only when both are stored; otherwise they keep
        // their layout text.
        if (!selectedCar1Manufacturer.isEmpty() && !selectedCar1Model.isEmpty()) {
            String carName1 = selectedCar1Manufacturer + " " + selectedCar1Model;
            car1Button.setText(carName1);
        }
        if (!selectedCar2Manufacturer.isEmpty() && !selectedCar2Model.isEmpty()) {
            String carName2 = selectedCar2Manufacturer + " " + selectedCar2Model;
            car2Button.setText(carName2);
        }

        // Returning true leaves loadingInProgress set; the delayed Handler in onCreate clears it.
        return true;
    }

    /**
     * Shows a stored value in dark text and reveals the floating label when one is given.
     */
    private void setLoadedText(TextView editText, TextView floatingLabelText, String text) {
        if (floatingLabelText != null) {
            Logger.d("myCarDebug", "floatingLabelText != null");
            floatingLabelText.setVisibility(View.VISIBLE);
        }
        editText.setTextColor(ContextCompat.getColor(this, R.color.textBoldBlack));
        editText.setText(text);
    }

    /**
     * Puts a hint back to its field name in the highlight colour and hides the label; the
     * selection handlers call it and then hide the hint, so the name is back in place if the
     * placeholder is chosen later.
     */
    private void setDefaultText(TextView editText, TextView floatingLabelText, String text) {
        if (floatingLabelText != null) {
            floatingLabelText.setVisibility(View.INVISIBLE);
        }
        editText.setTextColor(ContextCompat.getColor(this, R.color.spinnerHighlight));
        editText.setText(text);
    }

    /**
     * Initializes spinner's options on selected item
     */

    void onCar1TypeSelected(int selectedItem) {
        // Stores the text at the chosen adapter position; an empty string means the placeholder
        // and shows the hint instead of the floating label.
        car1Type = Objects.requireNonNull(adapterCar1Type.getItem(selectedItem));
        Logger.d("myCarDebug", "selectedItem: " + car1Type);
        if (car1Type.isEmpty()) {
            // Selected while a restore runs, the placeholder stands for a stored value that the
            // list lacks and loadSavedCars only shows as text, so the field keeps that value.
            if (loadingInProgress) car1Type = car1.getType();
            car1TypeFloatingLabel.setVisibility(View.INVISIBLE);
            car1TypeHintText.setVisibility(View.VISIBLE);
        } else {
            setDefaultText(car1TypeHintText, car1TypeFloatingLabel,
                    getResources().getString(R.string.my_car_list_type));
            car1TypeFloatingLabel.setVisibility(View.VISIBLE);
            car1TypeHintText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A real manufacturer requests its models, except while restoring, when the cached models must
     * stay. It ends with isSaveEnabled because manufacturer is one of the two fields that decide
     * saving.
     */
    void onCar1ManufacturerSelected(int selectedItem) {
        Logger.d("myCarDebug", "on item selected manufacturer loading in progress: " + loadingInProgress);
        car1Manufacturer = Objects.requireNonNull(adapterCar1Manufacturer.getItem(selectedItem));
        Logger.d("myCarDebug", "selectedItem: " + car1Manufacturer);
        if (car1Manufacturer.isEmpty()) {
            if (loadingInProgress) car1Manufacturer = car1.getManufacturer();
            car1ManufacturerFloatingLabel.setVisibility(View.INVISIBLE);
            car1ManufacturerHintText.setVisibility(View.VISIBLE);
        } else {
            if (!loadingInProgress)
                populateCar1Model();
            setDefaultText(car1ManufacturerHintText, car1ManufacturerFloatingLabel,
                    getResources().getString(R.string.my_car_list_manufacturer));
            car1ManufacturerFloatingLabel.setVisibility(View.VISIBLE);
            car1ManufacturerHintText.setVisibility(View.INVISIBLE);
        }
        isSaveEnabled();
    }

    /**
     * A real model requests its volumes unless a restore is running; like the manufacturer handler
     * it refreshes the save state afterwards.
     */
    void onCar1ModelSelected(int selectedItem) {
        Logger.d("myCarDebug", "on item selected model loading in progress: " + loadingInProgress);
        car1Model = Objects.requireNonNull(adapterCar1Model.getItem(selectedItem));
        Logger.d("myCarDebug", "selectedItem: " + car1Model);
        if (car1Model.isEmpty()) {
            if (loadingInProgress) car1Model = car1.getModel();
            car1ModelFloatingLabel.setVisibility(View.INVISIBLE);
            car1ModelHintText.setVisibility(View.VISIBLE);
        } else {
            if(!loadingInProgress)
                populateCar1Volume();
            setDefaultText(car1ModelHintText, car1ModelFloatingLabel,
                    getResources().getString(R.string.my_car_list_model));
            car1ModelFloatingLabel.setVisibility(View.VISIBLE);
            car1ModelHintText.setVisibility(View.INVISIBLE);
        }
        isSaveEnabled();
    }

    /**
     * Fuel type does not affect saving, so the save state is not refreshed here.
     */
    void onCar1FuelTypeSelected(int selectedItem) {
        car1FuelType = Objects.requireNonNull(adapterCar1FuelType.getItem(selectedItem));
        Logger.d("myCarDebug", "selectedItem: " + car1FuelType);
        if (car1FuelType.isEmpty()) {
            if (loadingInProgress) car1FuelType = car1.getFuelType();
            car1FuelTypeFloatingLabel.setVisibility(View.INVISIBLE);
            car1FuelTypeHintText.setVisibility(View.VISIBLE);
        } else {
            setDefaultText(car1FuelTypeHintText, car1FuelTypeFloatingLabel,
                    getResources().getString(R.string.my_car_list_fuel));
            car1FuelTypeFloatingLabel.setVisibility(View.VISIBLE);
            car1FuelTypeHintText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Volume is the end of the chain, so choosing one sends no request and leaves the save state
     * alone.
     */
    void onCar1VolumeSelected(int selectedItem) {
        Logger.d("myCarDebug", "on item selected volume in progress: " + loadingInProgress);
        car1Volume = Objects.requireNonNull(adapterCar1Volume.getItem(selectedItem));
        Logger.d("carDebug", "selectedItem volume: " + car1Volume);
        if (car1Volume.isEmpty()) {
            if (loadingInProgress) car1Volume = car1.getEngineDisplacement();
            car1VolumeFloatingLabel.setVisibility(View.INVISIBLE);
            car1VolumeHintText.setVisibility(View.VISIBLE);
        } else {
            setDefaultText(car1VolumeHintText, car1VolumeFloatingLabel,
                    getResources().getString(R.string.my_car_list_volume));
            car1VolumeFloatingLabel.setVisibility(View.VISIBLE);
            car1VolumeHintText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Car 2's handlers follow car 1's rules, reading car 2's adapters and falling back to the
     * stored car 2 values while loading.
     */
    void onCar2TypeSelected(int selectedItem) {
        car2Type = Objects.requireNonNull(adapterCar2Type.getItem(selectedItem));
        Logger.d("myCarDebug", "selectedItem: " + car2Type);
        if (car2Type.isEmpty()) {
            if (loadingInProgress) car2Type = car2.getType();
            car2TypeFloatingLabel.setVisibility(View.INVISIBLE);
            car2TypeHintText.setVisibility(View.VISIBLE);
        } else {
            setDefaultText(car2TypeHintText, car2TypeFloatingLabel,
                    getResources().getString(R.string.my_car_list_type));
            car2TypeFloatingLabel.setVisibility(View.VISIBLE);
            car2TypeHintText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A real manufacturer requests car 2's models when not restoring, then refreshes the save
     * state.
     */
    void onCar2ManufacturerSelected(int selectedItem) {
        car2Manufacturer = Objects.requireNonNull(adapterCar2Manufacturer.getItem(selectedItem));
        Logger.d("myCarDebug", "selectedItem: " + car2Manufacturer);
        if (car2Manufacturer.isEmpty()) {
            if (loadingInProgress) car2Manufacturer = car2.getManufacturer();
            car2ManufacturerFloatingLabel.setVisibility(View.INVISIBLE);
            car2ManufacturerHintText.setVisibility(View.VISIBLE);
        } else {
            if (!loadingInProgress)
                populateCar2Model();
            setDefaultText(car2ManufacturerHintText, car2ManufacturerFloatingLabel,
                    getResources().getString(R.string.my_car_list_manufacturer));
            car2ManufacturerFloatingLabel.setVisibility(View.VISIBLE);
            car2ManufacturerHintText.setVisibility(View.INVISIBLE);
        }
        isSaveEnabled();
    }

    /**
     * A real model requests car 2's volumes when not restoring, then refreshes the save state.
     */
    void onCar2ModelSelected(int selectedItem) {
        car2Model = Objects.requireNonNull(adapterCar2Model.getItem(selectedItem));
        Logger.d("MODEL", "CAR2: " + car2Model);
        Logger.d("myCarDebug", "selectedItem: " + car2Model);
        if (car2Model.isEmpty()) {
            if (loadingInProgress) car2Model = car2.getModel();
            car2ModelFloatingLabel.setVisibility(View.INVISIBLE);
            car2ModelHintText.setVisibility(View.VISIBLE);
        } else {
            if (!loadingInProgress)
                populateCar2Volume();
            setDefaultText(car2ModelHintText, car2ModelFloatingLabel,
                    getResources().getString(R.string.my_car_list_model));
            car2ModelFloatingLabel.setVisibility(View.VISIBLE);
            car2ModelHintText.setVisibility(View.INVISIBLE);
        }
        isSaveEnabled();
    }

    void onCar2FuelTypeSelected(int selectedItem) {
        car2FuelType = Objects.requireNonNull(adapterCar2FuelType.getItem(selectedItem));
        Logger.d("myCarDebug", "selectedItem: " + car2FuelType);
        if (car2FuelType.isEmpty()) {
            if (loadingInProgress) car2FuelType = car2.getFuelType();
            car2FuelTypeFloatingLabel.setVisibility(View.INVISIBLE);
            car2FuelTypeHintText.setVisibility(View.VISIBLE);
        } else {
            setDefaultText(car2FuelTypeHintText, car2FuelTypeFloatingLabel,
                    getResources().getString(R.string.my_car_list_fuel));
            car2FuelTypeFloatingLabel.setVisibility(View.VISIBLE);
            car2FuelTypeHintText.setVisibility(View.INVISIBLE);
        }
    }

    void onCar2VolumeSelected(int selectedItem) {
        car2Volume = Objects.requireNonNull(adapterCar2Volume.getItem(selectedItem));
        Logger.d("myCarDebug", "selectedItem: " + car2Volume);
        if (car2Volume.isEmpty()) {
            if (loadingInProgress) car2Volume = car2.getEngineDisplacement();
            car2VolumeFloatingLabel.setVisibility(View.INVISIBLE);
            car2VolumeHintText.setVisibility(View.VISIBLE);
        } else {
            setDefaultText(car2VolumeHintText, car2VolumeFloatingLabel,
                    getResources().getString(R.string.my_car_list_volume));
            car2VolumeFloatingLabel.setVisibility(View.VISIBLE);
            car2VolumeHintText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Both buttons are enabled on every resume, the save button even if isSaveEnabled had turned
     * it off; saveCar then checks saveCar1 and saveCar2 itself before sending.
     */
    @Override
    protected void onResume() {
        super.onResume();
        backButton.setEnabled(true);
        saveButton.setEnabled(true);
    }

    /**
     * Disabled before finish so a second tap while the activity closes does nothing.
     */
    @OnClick(R.id.backButton)
    void back() {
        backButton.setEnabled(false);
       finish();
    }

    /**
     * Sends only the car whose tab is shown and only when its manufacturer and model are set.
     * Without network nothing happens; if the shown car is incomplete the loader is hidden and the
     * button re-enabled at once. For example, with car 2 shown, car2Id empty and saveCar2 true,
     * addCar gets car 2's body with 2 as the car number.
     */
    @Override
    @OnClick(R.id.addCarsSaveButton)
    public void saveCar() {
        if (NetworkUtils.networkCheck(this, root)) {
            myCarsProgress.setVisibility(View.VISIBLE);
            saveButton.setEnabled(false);

            Logger.d("carDebug", "car1Selected: " + car1Selected + " saveCar1: " + saveCar1 + " saveCar2: " + saveCar2);
            if (car1Selected && saveCar1) {
                if (car1Id.isEmpty())
                    presenter.addCar(getAddCarBody(1), 1);
                else
                    presenter.editCar(getEditCarBody(1), 1);
            } else if (!car1Selected && saveCar2) {
                if (car2Id.isEmpty())
                    presenter.addCar(getAddCarBody(2), 2);
                else
                    presenter.editCar(getEditCarBody(2), 2);
            } else {
                myCarsProgress.setVisibility(View.INVISIBLE);
                saveButton.setEnabled(true);
            }
        }
    }

    /**
     * Cancels pending requests, shows the success message and closes after 1500 ms so the snackbar
     * can be read first.
     */
    @Override
    public void showSuccessAndFinish() {
        presenter.clearDisposable();
        CommonUtils.showSuccessSnackBar(this, getResources().getString(R.string.my_car_success), root);
        new Handler().postDelayed(this::finish, 1500);
    }

    /**
     * Same timing as the success path, with the generic error message; the screen closes either
     * way.
     */
    @Override
    public void showFailAndFinish() {
        presenter.clearDisposable();
        CommonUtils.showSnackBar(this, getResources().getString(R.string.default_error), root);
        new Handler().postDelayed(this::finish, 1500);
    }

    /**
     * Italicises the last eight characters of the info text; the text must be at least eight
     * characters long, otherwise the span start is negative and setSpan throws.
     */
    private void setItalicText() {
        CustomTypefaceSpan italicSpan = new CustomTypefaceSpan("", ubuntuItalic);
        String noCarsText = noCarsInfoText.getText().toString();
        Spannable text = new SpannableString(noCarsText);
        text.setSpan(italicSpan, noCarsText.length() - 8, noCarsText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        noCarsInfoText.setText(text, TextView.BufferType.SPANNABLE);
    }

    /**
     * Car 1's tab can always be opened; the layouts and tab styles are swapped only when car 2 was
     * being shown.
     */
    @Override
    @OnClick(R.id.addCarsCar1Button)
    public void goToCar1() {
        car2Button.setEnabled(true);
        car1Button.setEnabled(false);
        if (!car1Selected) {
            car1Selected = true;
            car2Layout.setVisibility(View.INVISIBLE);
            car1Layout.setVisibility(View.VISIBLE);
            car1Button.setBackgroundResource(R.drawable.car_selected_button);
            car1Button.setTextColor(ContextCompat.getColor(this, android.R.color.background_light));
            car1Button.setTypeface(bold);
            car2Button.setBackgroundResource(R.drawable.car_empty_button);
            car2Button.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            car2Button.setTypeface(regular);
        }
    }

    /**
     * Car 2 can be opened only once car 1 has an id, so a second car is never added before the
     * first exists. On switching from car 1 the manufacturer list is requested when not cached, as
     * onCreate does for car 1, and the tabs swap styles.
     */
    @Override
    @OnClick(R.id.addCarsCar2Button)
    public void goToCar2() {
        Logger.d("FIRST CAR", "CARID: " + car1Id);
        if (!car1Id.isEmpty()) {
            car2Button.setEnabled(false);
            car1Button.setEnabled(true);
            if (car1Selected) {
                List<String> car2ManufacturerList = presenter.getDataManager().getManufacturersList();
                Logger.d("myCarDebug", "car2 manufacturer list: " + car2ManufacturerList.toString());
                if (car2ManufacturerList.isEmpty()) {
                    populateCar2Manufacturer();
                } else {
                    MyCarSpinnerListBody carList = new MyCarSpinnerListBody("manufacturer");
                    presenter.saveManufacturerList(carList);
                }
                car1Selected = false;
                car1Layout.setVisibility(View.INVISIBLE);
                car2Layout.setVisibility(View.VISIBLE);
                car1Button.setBackgroundResource(R.drawable.car_empty_button);
                car1Button.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                car1Button.setTypeface(regular);
                car2Button.setBackgroundResource(R.drawable.car_selected_button);
                car2Button.setTextColor(ContextCompat.getColor(this, android.R.color.background_light));
                car2Button.setTypeface(bold);
            }
        }
    }

    /**
     * Recomputes saveCar1 and saveCar2 from manufacturer and model. While loading, the button is
     * just shown enabled and tab names are left to loadSavedCars; afterwards the button is enabled
     * when either car is complete and each complete car's tab shows its name.
     */
    private void isSaveEnabled() {
        Logger.d("myCarDebug", "loading in progress: " + loadingInProgress);
        saveCar1 = !car1Manufacturer.isEmpty() && !car1Model.isEmpty();
        saveCar2 = !car2Manufacturer.isEmpty() && !car2Model.isEmpty();
        if (!loadingInProgress) {
            if (!saveCar1 && !saveCar2) {
                saveButton.setEnabled(false);
                saveButton.setBackgroundResource(R.drawable.button_red_disabled_back);
                saveButton.setTextColor(ContextCompat.getColor(this, R.color.disabledWhite));
            } else {
                saveButton.setEnabled(true);
                saveButton.setBackgroundResource(R.drawable.button_red_back);
                saveButton.setTextColor(ContextCompat.getColor(this, android.R.color.background_light));
            }

            if (saveCar1) {
                String carName1 = car1Manufacturer + " " + car1Model;
                car1Button.setText(carName1);
            }
            if (saveCar2) {
                String carName2 = car2Manufacturer + " " + car2Model;
                car2Button.setText(carName2);
            }
        } else {
            saveButton.setEnabled(true);
            saveButton.setBackgroundResource(R.drawable.button_red_back);
            saveButton.setTextColor(ContextCompat.getColor(this, android.R.color.background_light));
        }
    }

    /**
     * Hides the progress bar shown by saveCar.
     */
    @Override
    public void hideLoader() {
        myCarsProgress.setVisibility(View.INVISIBLE);
    }

    /**
     * Api calls
     */

    private AddCarBody getAddCarBody(int car) {
        // Builds the add request for car 1 or, for any other number, car 2. Production year and
        // expiry are read from the text fields at call time; the other fields are the current
        // selections, which may be stored values kept during restore.
        if (car == 1) {
            car1ProductionYear = car1ProductionYearEdit.getText().toString();
            car1Expiry = car1ExpiryDateEdit.getText().toString();
            return new AddCarBody(car1Type, car1Manufacturer, car1Model, car1ProductionYear, car1FuelType, car1Volume, car1Expiry);
        } else {
            car2ProductionYear = car2ProductionYearEdit.getText().toString();
            car2Expiry = car2ExpiryDateEdit.getText().toString();
            return new AddCarBody(car2Type, car2Manufacturer, car2Model, car2ProductionYear, car2FuelType, car2Volume, car2Expiry);
        }
    }


    /**
     * Same fields as the add body, with the stored id first so the request targets the existing
     * car.
     */
    private EditCarBody getEditCarBody(int car) {
        if (car == 1) {
            car1ProductionYear = car1ProductionYearEdit.getText().toString();
            car1Expiry = car1ExpiryDateEdit.getText().toString();
            return new EditCarBody(car1Id, car1Type, car1Manufacturer, car1Model, car1ProductionYear, car1FuelType, car1Volume, car1Expiry);
        } else {
            car2ProductionYear = car2ProductionYearEdit.getText().toString();
            car2Expiry = car2ExpiryDateEdit.getText().toString();
            return new EditCarBody(car2Id, car2Type, car2Manufacturer, car2Model, car2ProductionYear, car2FuelType, car2Volume, car2Expiry);
        }
    }

    /**
     * Returns this activity as its own context.
     */
    private Activity getContext() {
        return this;
    }
}
