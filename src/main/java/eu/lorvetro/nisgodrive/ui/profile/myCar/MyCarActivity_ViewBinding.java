/*
 * Binds the car profile screen's views to MyCarActivity's fields with ButterKnife and routes their
 * events to the activity. The constructor looks up each view by id in a source view and casts it
 * to the field's widget type. Five views (back, add card, car 1, car 2, save) get debounced click
 * listeners, and ten spinners, five per car, forward the selected position to their own callbacks.
 * The binding keeps its own reference to every view it gave a listener, so unbind can null the
 * activity's fields and still detach those listeners. Each binding can be unbound once.
 */
package eu.lorvetro.nisgodrive.ui.profile.myCar;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.lorvetro.nisgodrive.R;

public class MyCarActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MyCarActivity target;

  /**
   * This field and the other ...View fields keep the views that received a listener, separately
   * from the activity's fields, so unbind can still reach them after the target has been cleared.
   */
  private View backButtonView;

  private View noCarsAddCardView;

  private View car1ButtonView;

  private View car2ButtonView;

  private View saveButtonView;

  /**
   * Spinner views are stored as plain View and cast back to AdapterView in unbind to remove their
   * item-selected listener.
   */
  private View car1TypeSpinnerView;

  private View car1ManufacturerSpinnerView;

  private View car1ModelSpinnerView;

  private View car1FuelTypeSpinnerView;

  private View car1VolumeSpinnerView;

  private View car2TypeSpinnerView;

  private View car2ManufacturerSpinnerView;

  private View car2ModelSpinnerView;

  private View car2FuelTypeSpinnerView;

  private View car2VolumeSpinnerView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have its content
   * view set. Otherwise the required lookups below fail on missing ids.
   */
  public MyCarActivity_ViewBinding(MyCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any other view can be passed as source, for example an inflated layout, as long as it contains
   * every id bound here.
   */
  public MyCarActivity_ViewBinding(final MyCarActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the view is found once, cast
    // into the field, remembered in its ...View field, and then given its listener.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.root = Utils.findRequiredViewAsType(source, R.id.myCarContainer, "field 'root'", ConstraintLayout.class);
    // The description names both a field and a method because this one view serves both. A missing
    // id fails here with that text.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'back'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageButton.class);
    backButtonView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after one it has just
    // delivered, so a fast double tap on back calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.noCarsLayout = Utils.findRequiredViewAsType(source, R.id.noCarsInsideContainer, "field 'noCarsLayout'", ConstraintLayout.class);
    // The add-card target is a TextView, yet it gets a debounced click listener like the buttons;
    // a tap calls showCars.
    view = Utils.findRequiredView(source, R.id.noCarsAddCard, "field 'noCarsAddCard' and method 'showCars'");
    target.noCarsAddCard = Utils.castView(view, R.id.noCarsAddCard, "field 'noCarsAddCard'", TextView.class);
    noCarsAddCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCars();
      }
    });
    // The scroll view, progress bar and info text are bound as fields only, with no listener, so
    // unbind only nulls them.
    target.addCarsScroll = Utils.findRequiredViewAsType(source, R.id.addCarsScroll, "field 'addCarsScroll'", ScrollView.class);
    target.myCarsProgress = Utils.findRequiredViewAsType(source, R.id.myCarsProgress, "field 'myCarsProgress'", ProgressBar.class);
    target.noCarsInfoText = Utils.findRequiredViewAsType(source, R.id.noCarsInfoText, "field 'noCarsInfoText'", TextView.class);
    // goToCar1 and goToCar2 are also declared in MyCarMvpView, so the same methods handle these
    // taps and calls made through that interface.
    view = Utils.findRequiredView(source, R.id.addCarsCar1Button, "field 'car1Button' and method 'goToCar1'");
    target.car1Button = Utils.castView(view, R.id.addCarsCar1Button, "field 'car1Button'", Button.class);
    car1ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCar1();
      }
    });
    view = Utils.findRequiredView(source, R.id.addCarsCar2Button, "field 'car2Button' and method 'goToCar2'");
    target.car2Button = Utils.castView(view, R.id.addCarsCar2Button, "field 'car2Button'", Button.class);
    car2ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCar2();
      }
    });
    // Save taps go to saveCar, which is also part of the view interface.
    view = Utils.findRequiredView(source, R.id.addCarsSaveButton, "field 'saveButton' and method 'saveCar'");
    target.saveButton = Utils.castView(view, R.id.addCarsSaveButton, "field 'saveButton'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveCar();
      }
    });
    // There is one layout per car. The car1 and car2 groups below follow the same pattern with
    // their own ids.
    target.car1Layout = Utils.findRequiredViewAsType(source, R.id.addCarsCar1Layout, "field 'car1Layout'", ConstraintLayout.class);
    target.car2Layout = Utils.findRequiredViewAsType(source, R.id.addCarsCar2Layout, "field 'car2Layout'", ConstraintLayout.class);
    target.car1TypeFloatingLabel = Utils.findRequiredViewAsType(source, R.id.car1TypeFloatingLabel, "field 'car1TypeFloatingLabel'", TextView.class);
    target.car1TypeHintText = Utils.findRequiredViewAsType(source, R.id.car1TypeHintText, "field 'car1TypeHintText'", TextView.class);
    // Each spinner group binds a floating label, a hint text and the spinner. The spinner's
    // listener passes only the selected position p2 to its callback and drops the item view and
    // row id.
    view = Utils.findRequiredView(source, R.id.car1TypeSpinner, "field 'car1TypeSpinner' and method 'onCar1TypeSelected'");
    target.car1TypeSpinner = Utils.castView(view, R.id.car1TypeSpinner, "field 'car1TypeSpinner'", Spinner.class);
    car1TypeSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      // Positions count from zero: choosing the third entry calls onCar1TypeSelected(2).
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onCar1TypeSelected(p2);
      }

      // Clearing the selection triggers nothing, so the activity hears only about actual
      // selections.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.car1ManufacturerFloatingLabel = Utils.findRequiredViewAsType(source, R.id.car1ManufacturerFloatingLabel, "field 'car1ManufacturerFloatingLabel'", TextView.class);
    target.car1ManufacturerHintText = Utils.findRequiredViewAsType(source, R.id.car1ManufacturerHintText, "field 'car1ManufacturerHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car1ManufacturerSpinner, "field 'car1ManufacturerSpinner' and method 'onCar1ManufacturerSelected'");
    target.car1ManufacturerSpinner = Utils.castView(view, R.id.car1ManufacturerSpinner, "field 'car1ManufacturerSpinner'", Spinner.class);
    car1ManufacturerSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onCar1ManufacturerSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.car1ModelFloatingLabel = Utils.findRequiredViewAsType(source, R.id.car1ModelFloatingLabel, "field 'car1ModelFloatingLabel'", TextView.class);
    target.car1ModelHintText = Utils.findRequiredViewAsType(source, R.id.car1ModelHintText, "field 'car1ModelHintText'", TextView.class);
    // The model, fuel type and volume spinners repeat this pattern, each forwarding the position
    // to its own callback.
    view = Utils.findRequiredView(source, R.id.car1ModelSpinner, "field 'car1ModelSpinner' and method 'onCar1ModelSelected'");
    target.car1ModelSpinner = Utils.castView(view, R.id.car1ModelSpinner, "field 'car1ModelSpinner'", Spinner.class);
    car1ModelSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onCar1ModelSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.car1FuelTypeFloatingLabel = Utils.findRequiredViewAsType(source, R.id.car1FuelTypeFloatingLabel, "field 'car1FuelTypeFloatingLabel'", TextView.class);
    target.car1FuelTypeHintText = Utils.findRequiredViewAsType(source, R.id.car1FuelTypeHintText, "field 'car1FuelTypeHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car1FuelTypeSpinner, "field 'car1FuelTypeSpinner' and method 'onCar1FuelTypeSelected'");
    target.car1FuelTypeSpinner = Utils.castView(view, R.id.car1FuelTypeSpinner, "field 'car1FuelTypeSpinner'", Spinner.class);
    car1FuelTypeSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onCar1FuelTypeSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.car1VolumeFloatingLabel = Utils.findRequiredViewAsType(source, R.id.car1VolumeFloatingLabel, "field 'car1VolumeFloatingLabel'", TextView.class);
    target.car1VolumeHintText = Utils.findRequiredViewAsType(source, R.id.car1VolumeHintText, "field 'car1VolumeHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car1VolumeSpinner, "field 'car1VolumeSpinner' and method 'onCar1VolumeSelected'");
    target.car1VolumeSpinner = Utils.castView(view, R.id.car1VolumeSpinner, "field 'car1VolumeSpinner'", Spinner.class);
    car1VolumeSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onCar1VolumeSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // Production year and expiry date are EditTexts with no listeners, so unbind only nulls these
    // fields.
    target.car1ProductionYearEdit = Utils.findRequiredViewAsType(source, R.id.car1ProductionYear, "field 'car1ProductionYearEdit'", EditText.class);
    target.car1ExpiryDateEdit = Utils.findRequiredViewAsType(source, R.id.car1ExpiryDate, "field 'car1ExpiryDateEdit'", EditText.class);
    // The car2 section repeats the car1 bindings one for one with car2 ids and callbacks. unbind
    // clears each pair the same way.
    target.car2TypeFloatingLabel = Utils.findRequiredViewAsType(source, R.id.car2TypeFloatingLabel, "field 'car2TypeFloatingLabel'", TextView.class);
    target.car2TypeHintText = Utils.findRequiredViewAsType(source, R.id.car2TypeHintText, "field 'car2TypeHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car2TypeSpinner, "field 'car2TypeSpinner' and method 'onCar2TypeSelected'");
    target.car2TypeSpinner = Utils.castView(view, R.id.car2TypeSpinner, "field 'car2TypeSpinner'", Spinner.class);
    car2TypeSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onCar2TypeSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.car2ManufacturerFloatingLabel = Utils.findRequiredViewAsType(source, R.id.car2ManufacturerFloatingLabel, "field 'car2ManufacturerFloatingLabel'", TextView.class);
    target.car2ManufacturerHintText = Utils.findRequiredViewAsType(source, R.id.car2ManufacturerHintText, "field 'car2ManufacturerHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car2ManufacturerSpinner, "field 'car2ManufacturerSpinner' and method 'onCar2ManufacturerSelected'");
    target.car2ManufacturerSpinner = Utils.castView(view, R.id.car2ManufacturerSpinner, "field 'car2ManufacturerSpinner'", Spinner.class);
    car2ManufacturerSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onCar2ManufacturerSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.car2ModelFloatingLabel = Utils.findRequiredViewAsType(source, R.id.car2ModelFloatingLabel, "field 'car2ModelFloatingLabel'", TextView.class);
    target.car2ModelHintText = Utils.findRequiredViewAsType(source, R.id.car2ModelHintText, "field 'car2ModelHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car2ModelSpinner, "field 'car2ModelSpinner' and method 'onCar2ModelSelected'");
    target.car2ModelSpinner = Utils.castView(view, R.id.car2ModelSpinner, "field 'car2ModelSpinner'", Spinner.class);
    car2ModelSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onCar2ModelSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.car2FuelTypeFloatingLabel = Utils.findRequiredViewAsType(source, R.id.car2FuelTypeFloatingLabel, "field 'car2FuelTypeFloatingLabel'", TextView.class);
    target.car2FuelTypeHintText = Utils.findRequiredViewAsType(source, R.id.car2FuelTypeHintText, "field 'car2FuelTypeHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car2FuelTypeSpinner, "field 'car2FuelTypeSpinner' and method 'onCar2FuelTypeSelected'");
    target.car2FuelTypeSpinner = Utils.castView(view, R.id.car2FuelTypeSpinner, "field 'car2FuelTypeSpinner'", Spinner.class);
    car2FuelTypeSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onCar2FuelTypeSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.car2VolumeFloatingLabel = Utils.findRequiredViewAsType(source, R.id.car2VolumeFloatingLabel, "field 'car2VolumeFloatingLabel'", TextView.class);
    target.car2VolumeHintText = Utils.findRequiredViewAsType(source, R.id.car2VolumeHintText, "field 'car2VolumeHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car2VolumeSpinner, "field 'car2VolumeSpinner' and method 'onCar2VolumeSelected'");
    target.car2VolumeSpinner = Utils.castView(view, R.id.car2VolumeSpinner, "field 'car2VolumeSpinner'", Spinner.class);
    car2VolumeSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onCar2VolumeSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.car2ProductionYearEdit = Utils.findRequiredViewAsType(source, R.id.car2ProductionYear, "field 'car2ProductionYearEdit'", EditText.class);
    target.car2ExpiryDateEdit = Utils.findRequiredViewAsType(source, R.id.car2ExpiryDate, "field 'car2ExpiryDateEdit'", EditText.class);
  }

  /**
   * Releases the activity in three steps. It clears the target so that a repeated call throws. It
   * nulls every bound field so the activity no longer holds its views. Then it detaches each
   * listener so the views no longer hold the activity through the anonymous listener classes.
   */
  @Override
  public void unbind() {
    MyCarActivity target = this.target;
    // A second unbind fails here with IllegalStateException before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so each newly bound
    // field needs a matching line.
    target.root = null;
    target.backButton = null;
    target.noCarsLayout = null;
    target.noCarsAddCard = null;
    target.addCarsScroll = null;
    target.myCarsProgress = null;
    target.noCarsInfoText = null;
    target.car1Button = null;
    target.car2Button = null;
    target.saveButton = null;
    target.car1Layout = null;
    target.car2Layout = null;
    target.car1TypeFloatingLabel = null;
    target.car1TypeHintText = null;
    target.car1TypeSpinner = null;
    target.car1ManufacturerFloatingLabel = null;
    target.car1ManufacturerHintText = null;
    target.car1ManufacturerSpinner = null;
    target.car1ModelFloatingLabel = null;
    target.car1ModelHintText = null;
    target.car1ModelSpinner = null;
    target.car1FuelTypeFloatingLabel = null;
    target.car1FuelTypeHintText = null;
    target.car1FuelTypeSpinner = null;
    target.car1VolumeFloatingLabel = null;
    target.car1VolumeHintText = null;
    target.car1VolumeSpinner = null;
    target.car1ProductionYearEdit = null;
    target.car1ExpiryDateEdit = null;
    target.car2TypeFloatingLabel = null;
    target.car2TypeHintText = null;
    target.car2TypeSpinner = null;
    target.car2ManufacturerFloatingLabel = null;
    target.car2ManufacturerHintText = null;
    target.car2ManufacturerSpinner = null;
    target.car2ModelFloatingLabel = null;
    target.car2ModelHintText = null;
    target.car2ModelSpinner = null;
    target.car2FuelTypeFloatingLabel = null;
    target.car2FuelTypeHintText = null;
    target.car2FuelTypeSpinner = null;
    target.car2VolumeFloatingLabel = null;
    target.car2VolumeHintText = null;
    target.car2VolumeSpinner = null;
    target.car2ProductionYearEdit = null;
    target.car2ExpiryDateEdit = null;

    // Listeners are removed through the saved views because the activity fields above are already
    // null. Removing them breaks each view's link back to the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    noCarsAddCardView.setOnClickListener(null);
    noCarsAddCardView = null;
    car1ButtonView.setOnClickListener(null);
    car1ButtonView = null;
    car2ButtonView.setOnClickListener(null);
    car2ButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    ((AdapterView<?>) car1TypeSpinnerView).setOnItemSelectedListener(null);
    car1TypeSpinnerView = null;
    ((AdapterView<?>) car1ManufacturerSpinnerView).setOnItemSelectedListener(null);
    car1ManufacturerSpinnerView = null;
    ((AdapterView<?>) car1ModelSpinnerView).setOnItemSelectedListener(null);
    car1ModelSpinnerView = null;
    ((AdapterView<?>) car1FuelTypeSpinnerView).setOnItemSelectedListener(null);
    car1FuelTypeSpinnerView = null;
    ((AdapterView<?>) car1VolumeSpinnerView).setOnItemSelectedListener(null);
    car1VolumeSpinnerView = null;
    ((AdapterView<?>) car2TypeSpinnerView).setOnItemSelectedListener(null);
    car2TypeSpinnerView = null;
    ((AdapterView<?>) car2ManufacturerSpinnerView).setOnItemSelectedListener(null);
    car2ManufacturerSpinnerView = null;
    ((AdapterView<?>) car2ModelSpinnerView).setOnItemSelectedListener(null);
    car2ModelSpinnerView = null;
    ((AdapterView<?>) car2FuelTypeSpinnerView).setOnItemSelectedListener(null);
    car2FuelTypeSpinnerView = null;
    ((AdapterView<?>) car2VolumeSpinnerView).setOnItemSelectedListener(null);
    car2VolumeSpinnerView = null;
  }
}
