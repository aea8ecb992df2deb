/*
 * Shows a form for adding a car, where five spinners and a production-year field fill one Car
 * instance that the create button passes to the presenter. Spinner contents start from lists
 * cached in the presenter's data manager. When a list is requested from the server, fillList
 * refreshes the matching adapter and writes the new list back to that cache. Choosing a
 * manufacturer requests models, and choosing a model requests engine volumes, unless
 * loadingInProgress is set. showSuccessAndFinish and showFailAndFinish each show a snackbar and
 * close the screen 1.5 s later.
 */
package eu.lorvetro.nisgodrive.ui.profile.myCars;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ArrayAdapter;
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
import butterknife.OnTextChanged;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.dto.myCarSpinnerListRequest.MyCarSpinnerListBody;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.custom.CustomTypefaceSpan;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class MyCarsActivity    extends BaseActivity implements MyCarsMvpView {

    /**
     * Loaded from the application context when the activity object is built, before onCreate runs,
     * so they don't depend on this screen's views.
     */
    private final Typeface ubuntuItalic = ResourcesCompat.getFont(App.getApp(), R.font.ubuntu_italic);
    private final Typeface bold = ResourcesCompat.getFont(App.getApp(), R.font.ubuntu_bold);
    private final Typeface regular = ResourcesCompat.getFont(App.getApp(), R.font.ubuntu_regular);

    // Cars saved from this screen; kept for the lifetime of the process
    private static ArrayList<Car> listOfCars = new ArrayList<>();

    /**
     * The intent carries no extras; the screen needs no input to start.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, MyCarsActivity.class);
    }

    @BindView(R.id.myCarsContainer) ConstraintLayout root;
    @BindView(R.id.addCarsScroll) ScrollView addCarsScroll;
    @BindView(R.id.noCarsInsideContainer) ConstraintLayout noCarsLayout;
    @BindView(R.id.noCarsInfoText) TextView noCarsInfoText;
    @BindView(R.id.noCarsAddCard) TextView noCarsAddCard;
    @BindView(R.id.backButton) ImageButton backButton;
    @BindView(R.id.myCarsProgress) ProgressBar myCarsProgress;

    // Input fields and labels of the car form
    @BindView(R.id.carTypeSpinner) Spinner carTypeSpinner;
    @BindView(R.id.carManufacturerSpinner) Spinner carManufacturerSpinner;
    @BindView(R.id.carModelSpinner) Spinner carModelSpinner;
    @BindView(R.id.carFuelTypeSpinner) Spinner carFuelTypeSpinner;
    @BindView(R.id.carVolumeSpinner) Spinner carVolumeSpinner;
    @BindView(R.id.carProductionYear) EditText carProductionYearEdit;
    @BindView(R.id.carExpiryDate) EditText carExpiryDateEdit;
    @BindView(R.id.carTypeFloatingLabel) TextView carTypeFloatingLabel;
    @BindView(R.id.carTypeHintText) TextView carTypeHintText;
    @BindView(R.id.carManufacturerFloatingLabel) TextView carManufacturerFloatingLabel;
    @BindView(R.id.carManufacturerHintText) TextView carManufacturerHintText;
    @BindView(R.id.carModelFloatingLabel) TextView carModelFloatingLabel;
    @BindView(R.id.carModelHintText) TextView carModelHintText;
    @BindView(R.id.carFuelTypeFloatingLabel) TextView carFuelTypeFloatingLabel;
    @BindView(R.id.carFuelTypeHintText) TextView carFuelTypeHintText;
    @BindView(R.id.carVolumeFloatingLabel) TextView carVolumeFloatingLabel;
    @BindView(R.id.carVolumeHintText) TextView carVolumeHintText;

    /**
     * Set by Dagger inside getActivityComponent().inject(this) in onCreate; it is null before that
     * call.
     */
    @Inject MyCarsPresenter<MyCarsMvpView> presenter;

    private DatePickerDialog.OnDateSetListener mDateSetListener;
    /**
     * The car being built: each spinner handler and the production-year watcher write one field,
     * and saveCar stores this same instance.
     */
    private Car car = new Car();
    private List<String> carManufacturerList;
    private List<String> carModelList;
    private List<String> carFuelTypeList;
    private List<String> carVolumeList;
    private List<String> carTypeList;
    private String carManufacturer;
    private int selectedCar = 1;
    /**
     * Static, so every instance of this screen shares it; while true, manufacturer and model picks
     * send no list requests.
     */
    private static boolean loadingInProgress = false;

    private ArrayAdapter<String> adapterCarType;

    private ArrayAdapter<String> adapterCarManufacturer;

    private ArrayAdapter<String> adapterCarModel;

    private ArrayAdapter<String> adapterCarFuelType;

    private ArrayAdapter<String> adapterCarVolume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cars);
        // Injection must come before presenter.onAttach, and ButterKnife.bind after setContentView
        // so the views exist; initDropDowns then needs both the presenter and the bound spinners.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.onAttach(this);
        // Gives the back button the initial focus instead of a field of the form.
        backButton.requestFocus();

        // Start car attributes spinners population
        initDropDowns();
    }

    /**
     * Sets up one adapter per spinner with a blank entry at position 0, which the selection
     * handlers treat as no choice. The fixed type and fuel lists contain the blank themselves;
     * lists from the data manager get it inserted.
     */
    private void initDropDowns(){
        // First car fields
        // Provide Car Type List
        carTypeList = Arrays.asList("","Limuzina","Hečbek","Karavan", "Kupe", "Kabriolet","MiniVan","Džip/SUV","Pickup");
        adapterCarType = new ArrayAdapter<>(this, R.layout.spinner_drop_down, carTypeList);
        carTypeSpinner.setAdapter(adapterCarType);

        carManufacturerList = presenter.getDataManager().getManufacturersList();
        Logger.d("Proizvodjac", "lista: " + carManufacturerList);
        // Copied into a new ArrayList because ArrayAdapter edits the list it is given, so
        // inserting the blank changes only the copy, not the cached list.
        adapterCarManufacturer = new ArrayAdapter<>(this, R.layout.spinner_drop_down, new ArrayList<>(carManufacturerList));
        adapterCarManufacturer.insert("",0);
        adapterCarManufacturer.notifyDataSetChanged();
        carManufacturerSpinner.setAdapter(adapterCarManufacturer);

        // An empty cache means no manufacturers are known yet, so they are requested. Otherwise
        // the cached list stays shown and the body is passed to saveManufacturerList.
        if(carManufacturerList.isEmpty()){
            populateCar1Manufacturer();
        }else {
            MyCarSpinnerListBody carSpinnerListBody = new MyCarSpinnerListBody("manufacturer");
            presenter.saveManufacturerList(carSpinnerListBody);
        }

        // Italic text for the bottom card
        setItalicText();

        // Resets the static flag two seconds after setup; after that, manufacturer and model picks
        // may request new lists.
        new Handler().postDelayed(() -> {
                    loadingInProgress = false;
                }
                , 2000);

        // Setting data to the Model spinner
        carModelList = presenter.getDataManager().getCar1ModelsList();
        Logger.d("CAR MODEL LIST","Lista: "+ carModelList);
        adapterCarModel = new ArrayAdapter<>(this, R.layout.spinner_drop_down, carModelList);
        // Puts the blank choice at position 0, the same place fillList gives it after a reload.
        adapterCarModel.insert("",0);
        adapterCarModel.notifyDataSetChanged();
        carModelSpinner.setAdapter(adapterCarModel);

        // Provide Car Fuel Type List
        carFuelTypeList = Arrays.asList("","Benzin","Dizel","Benzin + TNG");
        adapterCarFuelType = new ArrayAdapter<>(this, R.layout.spinner_drop_down, carFuelTypeList);
        carFuelTypeSpinner.setAdapter(adapterCarFuelType);

        carVolumeList = presenter.getDataManager().getCar1VolumesList();
        adapterCarVolume = new ArrayAdapter<>(this, R.layout.spinner_drop_down, carVolumeList);
        adapterCarVolume.insert("",0);
        adapterCarVolume.notifyDataSetChanged();
        carVolumeSpinner.setAdapter(adapterCarVolume);
    }

    /**
     * Returns a label pair to its hint state. It hides the floating label only when one is given,
     * since null is accepted. Callers show the floating label right after, so this call must come
     * first or it would hide the label again.
     */
    private void setDefaultText(TextView hintTextTextView, TextView floatingLabelTextView, String string) {
        if(floatingLabelTextView != null) {
            floatingLabelTextView.setVisibility(View.INVISIBLE);
        }
        hintTextTextView.setTextColor(ContextCompat.getColor(this, R.color.spinnerHighlight));
        hintTextTextView.setText(string);
    }

    /**
     * Takes adapter position i. A blank choice only swaps the floating label back to the hint and
     * leaves carType unchanged; e.g. picking "Kupe" and then the blank still leaves carType
     * "Kupe".
     */
    void onCarTypeSelected(int i){
        Logger.d("SELECTED", "car type: " + Objects.requireNonNull(adapterCarType.getItem(i)));

        String selected = Objects.requireNonNull(adapterCarType.getItem(i));
        if(selected.isEmpty()){
            carTypeFloatingLabel.setVisibility(View.INVISIBLE);
            carTypeHintText.setVisibility(View.VISIBLE);
        } else {
            setDefaultText(carTypeHintText, carTypeFloatingLabel, getResources().getString(R.string.my_car_list_type));
            carTypeFloatingLabel.setVisibility(View.VISIBLE);
            carTypeHintText.setVisibility(View.INVISIBLE);
            car.setCarType(selected);
        }

    }

    /**
     * A non-blank manufacturer asks for a new model list unless loadingInProgress is set. The
     * result arrives later through fillList, which replaces the model adapter's items.
     */
    void onCarManufacturerSpinner(int i) {
        String selected = Objects.requireNonNull(adapterCarManufacturer.getItem(i));
        if (selected.isEmpty()) {
            carManufacturerFloatingLabel.setVisibility(View.INVISIBLE);
            carManufacturerHintText.setVisibility(View.VISIBLE);
        } else {
            // Call API for receiving models.
            if(!loadingInProgress){
                populateCar1Model();
            }
            setDefaultText(carManufacturerHintText, carManufacturerFloatingLabel, getResources().getString(R.string.my_car_list_manufacturer));
            carManufacturerFloatingLabel.setVisibility(View.VISIBLE);
            carManufacturerHintText.setVisibility(View.INVISIBLE);
            car.setManufacturer(selected);

        }

    }

    /**
     * Same pattern one level down: a non-blank model asks for engine volumes, which fillList later
     * puts into the volume spinner.
     */
    void onCarModelSpinner(int i){
        String selected = Objects.requireNonNull(adapterCarModel.getItem(i));
        if (selected.isEmpty()){
            carModelFloatingLabel.setVisibility(View.INVISIBLE);
            carModelHintText.setVisibility(View.VISIBLE);
        } else {
            if(!loadingInProgress){
                populateCar1Volume();
            }
            setDefaultText(carModelHintText, carModelFloatingLabel, getResources().getString(R.string.my_car_list_model));
            carModelFloatingLabel.setVisibility(View.VISIBLE);
            carModelHintText.setVisibility(View.INVISIBLE);
            car.setModel(selected);
        }
    }

    /**
     * Fuel type comes from the fixed list and sends no request.
     */
    void onCarFuelTypeSpinner(int i){
        String selected = Objects.requireNonNull(adapterCarFuelType.getItem(i));
        if (selected.isEmpty()){
            carFuelTypeFloatingLabel.setVisibility(View.INVISIBLE);
            carFuelTypeHintText.setVisibility(View.VISIBLE);
        } else {
            setDefaultText(carFuelTypeHintText, carFuelTypeFloatingLabel, getResources().getString(R.string.my_car_list_fuel));
            carFuelTypeFloatingLabel.setVisibility(View.VISIBLE);
            carFuelTypeHintText.setVisibility(View.INVISIBLE);
            car.setFuelingType(selected);
        }
    }

    /**
     * Volume is the end of the chain, so choosing it sends no further request.
     */
    void onCarVolumeSpinner(int i){
        String selected = Objects.requireNonNull(adapterCarVolume.getItem(i));
        if (selected.isEmpty()){
            carVolumeFloatingLabel.setVisibility(View.INVISIBLE);
            carVolumeHintText.setVisibility(View.VISIBLE);
        } else {
            setDefaultText(carVolumeHintText, carVolumeFloatingLabel, getResources().getString(R.string.my_car_list_volume));
            carVolumeFloatingLabel.setVisibility(View.VISIBLE);
            carVolumeHintText.setVisibility(View.INVISIBLE);
            car.setEngineVolume(selected);
        }
    }

    /**
     * Runs on every text change, so car holds the text exactly as typed, without checks; clearing
     * the field stores an empty string.
     */
    @OnTextChanged(R.id.carProductionYear)
    void onCarProductionYearSelect(){
        String productionYear = carProductionYearEdit.getText().toString();
        Logger.d("CAR", "production year input: ", productionYear);
        car.setYearOfProduction(productionYear);
    }

    /**
     * The car goes into the static listOfCars before the presenter call, whatever the save's
     * outcome. The stored entry is this same instance, not a copy.
     */
    @Override
    @OnClick(R.id.createCar)
    public void saveCar(){
        Logger.d("CAR", "car: "+ car.toString());
        listOfCars.add(car);
        presenter.addCar(car);
    }

    @Override
    public void showSuccessAndFinish() {
        // Disposes pending presenter work first; the snackbar then stays visible for 1.5 s before
        // finish closes the screen.
        presenter.clearDisposable();
        CommonUtils.showSuccessSnackBar(MyCarsActivity.this, getResources().getString(R.string.my_car_success), root);
        new Handler().postDelayed(this::finish, 1500);
    }

    @Override
    public void showFailAndFinish() {
        // Same flow as the success case, with the default error text.
        presenter.clearDisposable();
        CommonUtils.showSnackBar(this, this.getResources().getString(R.string.default_error), root);
        new Handler().postDelayed(this::finish, 1500);
    }

    @Override
    public void hideLoader() {
        myCarsProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void enableButtons() {

    }

    /**
     * Sets the last eight characters of the info text in italic.
     */
    private void setItalicText() {
        // The info text needs at least eight characters, otherwise the start index is negative;
        // e.g. for a 40-character text the span covers indexes 32 to 40.
        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", ubuntuItalic);
        String modifyText = noCarsInfoText.getText().toString();
        Spannable str = new SpannableString(modifyText);
        str.setSpan(typefaceSpan, modifyText.length() - 8, modifyText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        noCarsInfoText.setText(str, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void populateCar1Manufacturer(){
        // Each populate method first clears the presenter's disposables, then asks for one list by
        // name through spinnerList.
        presenter.clearDisposable();
        MyCarSpinnerListBody carListWrapper = new MyCarSpinnerListBody("manufacturer");
        Logger.d("KOLA","BODY: "+carListWrapper);
        presenter.spinnerList(carListWrapper,1);

    }

    @Override
    public void populateCar1Model(){

        presenter.clearDisposable();
        // "model" matches the fillList case that refills the model spinner; likewise
        // "engineDisplacement" below matches the volume case.
        MyCarSpinnerListBody carListWrapper = new MyCarSpinnerListBody("model");
        presenter.spinnerList(carListWrapper,1);

    }

    @Override
    public void populateCar1Volume(){

        presenter.clearDisposable();
        MyCarSpinnerListBody carListWrapper = new MyCarSpinnerListBody("engineDisplacement");
        presenter.spinnerList(carListWrapper,1);

    }

    @Override
    public void fillList(List<String> fillListWith, int carOrder, String listType) {


        List<String> spinnerList = new ArrayList<>();
        spinnerList.add("");
        spinnerList.addAll(fillListWith);

        switch (listType) {
            case "manufacturer":
                carManufacturerList = fillListWith;
                // Clearing before addAll replaces the items rather than appending them, so
                // repeated loads don't duplicate entries.
                adapterCarManufacturer.clear();
                adapterCarManufacturer.addAll(spinnerList);
                adapterCarManufacturer.notifyDataSetChanged(); //populate a spinner
                presenter.getDataManager().setManufacturersList(fillListWith);
                break;
            case "model":
                carModelList = fillListWith;
                adapterCarModel.clear();
                adapterCarModel.addAll(spinnerList);
                adapterCarModel.notifyDataSetChanged(); //populate a spinner
                presenter.getDataManager().setCar1ModelsList(fillListWith);
                break;
            case "engineDisplacement":
                carVolumeList = fillListWith;
                adapterCarVolume.clear();
                adapterCarVolume.addAll(spinnerList);
                adapterCarVolume.notifyDataSetChanged(); //populate a spinner
                presenter.getDataManager().setCar1VolumesList(fillListWith);
                break;

        }
    }
}
