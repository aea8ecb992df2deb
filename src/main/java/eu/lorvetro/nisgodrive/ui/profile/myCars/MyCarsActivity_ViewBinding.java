/*
 * Connects MyCarsActivity's view fields to views found under a root view and routes user input to
 * the activity. Each of five spinners reports the selected position to its own handler, every edit
 * of the production-year field calls onCarProductionYearSelect, and a click on the save button
 * calls saveCar. The constructor does all lookups and wiring at once, so it has to run after the
 * activity's layout is in place. unbind reverses this by nulling the activity's fields and
 * detaching every listener, and it may be called only once.
 */
package eu.lorvetro.nisgodrive.ui.profile.myCars;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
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

public class MyCarsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written here; unbind sets this to null, and that null is how a
   * second unbind is detected.
   */
  private MyCarsActivity target;

  /**
   * Spinner bound to carTypeSpinner, held only so unbind can remove its listener; the other view
   * fields below play the same role for their own views.
   */
  private View view7f090155;

  private View view7f090147;

  private View view7f09014d;

  private View view7f090141;

  private View view7f09015b;

  private View view7f09014f;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher view7f09014fTextWatcher;

  private View view7f090091;

  public MyCarsActivity_ViewBinding(MyCarsActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MyCarsActivity_ViewBinding(final MyCarsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup finds the id under source and casts it, throwing IllegalStateException
    // with the quoted field name if the view is missing or of another type; the text is used only
    // for that message.
    target.root = Utils.findRequiredViewAsType(source, R.id.myCarsContainer, "field 'root'", androidx.constraintlayout.widget.ConstraintLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageButton.class);
    target.noCarsLayout = Utils.findRequiredViewAsType(source, R.id.noCarsInsideContainer, "field 'noCarsLayout'", androidx.constraintlayout.widget.ConstraintLayout.class);
    target.noCarsAddCard = Utils.findRequiredViewAsType(source, R.id.noCarsAddCard, "field 'noCarsAddCard'", TextView.class);
    target.addCarsScroll = Utils.findRequiredViewAsType(source, R.id.addCarsScroll, "field 'addCarsScroll'", ScrollView.class);
    target.myCarsProgress = Utils.findRequiredViewAsType(source, R.id.myCarsProgress, "field 'myCarsProgress'", ProgressBar.class);
    target.noCarsInfoText = Utils.findRequiredViewAsType(source, R.id.noCarsInfoText, "field 'noCarsInfoText'", TextView.class);
    target.carTypeFloatingLabel = Utils.findRequiredViewAsType(source, R.id.carTypeFloatingLabel, "field 'carTypeFloatingLabel'", TextView.class);
    target.carTypeHintText = Utils.findRequiredViewAsType(source, R.id.carTypeHintText, "field 'carTypeHintText'", TextView.class);
    // Looked up first as a plain View so the same object can be both cast into the field and given
    // the selection listener.
    view = Utils.findRequiredView(source, R.id.carTypeSpinner, "field 'carTypeSpinner' and method 'onCarTypeSelected'");
    target.carTypeSpinner = Utils.castView(view, R.id.carTypeSpinner, "field 'carTypeSpinner'", Spinner.class);
    // Saved for unbind. The listener set next captures target, forwards only the position
    // argument, and ignores onNothingSelected, so a cleared selection is never reported.
    view7f090155 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Positions are zero-based, so picking the third entry calls onCarTypeSelected(2).
        target.onCarTypeSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.carManufacturerFloatingLabel = Utils.findRequiredViewAsType(source, R.id.carManufacturerFloatingLabel, "field 'carManufacturerFloatingLabel'", TextView.class);
    target.carManufacturerHintText = Utils.findRequiredViewAsType(source, R.id.carManufacturerHintText, "field 'carManufacturerHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.carManufacturerSpinner, "field 'carManufacturerSpinner' and method 'onCarManufacturerSpinner'");
    target.carManufacturerSpinner = Utils.castView(view, R.id.carManufacturerSpinner, "field 'carManufacturerSpinner'", Spinner.class);
    view7f090147 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onCarManufacturerSpinner(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.carModelFloatingLabel = Utils.findRequiredViewAsType(source, R.id.carModelFloatingLabel, "field 'carModelFloatingLabel'", TextView.class);
    target.carModelHintText = Utils.findRequiredViewAsType(source, R.id.carModelHintText, "field 'carModelHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.carModelSpinner, "field 'carModelSpinner' and method 'onCarModelSpinner'");
    target.carModelSpinner = Utils.castView(view, R.id.carModelSpinner, "field 'carModelSpinner'", Spinner.class);
    view7f09014d = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onCarModelSpinner(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.carFuelTypeFloatingLabel = Utils.findRequiredViewAsType(source, R.id.carFuelTypeFloatingLabel, "field 'carFuelTypeFloatingLabel'", TextView.class);
    target.carFuelTypeHintText = Utils.findRequiredViewAsType(source, R.id.carFuelTypeHintText, "field 'carFuelTypeHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.carFuelTypeSpinner, "field 'carFuelTypeSpinner' and method 'onCarFuelTypeSpinner'");
    target.carFuelTypeSpinner = Utils.castView(view, R.id.carFuelTypeSpinner, "field 'carFuelTypeSpinner'", Spinner.class);
    view7f090141 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onCarFuelTypeSpinner(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.carVolumeFloatingLabel = Utils.findRequiredViewAsType(source, R.id.carVolumeFloatingLabel, "field 'carVolumeFloatingLabel'", TextView.class);
    target.carVolumeHintText = Utils.findRequiredViewAsType(source, R.id.carVolumeHintText, "field 'carVolumeHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.carVolumeSpinner, "field 'carVolumeSpinner' and method 'onCarVolumeSpinner'");
    target.carVolumeSpinner = Utils.castView(view, R.id.carVolumeSpinner, "field 'carVolumeSpinner'", Spinner.class);
    view7f09015b = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onCarVolumeSpinner(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // Year field: the watcher below fires on every change, whether typed or set from code, and
    // passes no text, so the handler must read the field itself.
    view = Utils.findRequiredView(source, R.id.carProductionYear, "field 'carProductionYearEdit' and method 'onCarProductionYearSelect'");
    target.carProductionYearEdit = Utils.castView(view, R.id.carProductionYear, "field 'carProductionYearEdit'", EditText.class);
    view7f09014f = view;
    view7f09014fTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs once per change while the edit is in progress; typing a four-digit year one key at
        // a time calls the handler four times.
        target.onCarProductionYearSelect();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f09014fTextWatcher);
    // Expiry date gets no listener, so unbind only nulls this field.
    target.carExpiryDateEdit = Utils.findRequiredViewAsType(source, R.id.carExpiryDate, "field 'carExpiryDateEdit'", EditText.class);
    // The save button is located only to attach the click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.addCarsSaveButton, "method 'saveCar'");
    view7f090091 = view;
    // The debouncing listener ignores further clicks until its re-enable is posted on the main
    // thread, so a quick double tap calls saveCar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveCar();
      }
    });
  }

  @Override
  public void unbind() {
    MyCarsActivity target = this.target;
    // Guard against a second unbind; clearing this.target on the next line is what arms it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Leaves the activity holding no view references after unbind.
    target.root = null;
    target.backButton = null;
    target.noCarsLayout = null;
    target.noCarsAddCard = null;
    target.addCarsScroll = null;
    target.myCarsProgress = null;
    target.noCarsInfoText = null;
    target.carTypeFloatingLabel = null;
    target.carTypeHintText = null;
    target.carTypeSpinner = null;
    target.carManufacturerFloatingLabel = null;
    target.carManufacturerHintText = null;
    target.carManufacturerSpinner = null;
    target.carModelFloatingLabel = null;
    target.carModelHintText = null;
    target.carModelSpinner = null;
    target.carFuelTypeFloatingLabel = null;
    target.carFuelTypeHintText = null;
    target.carFuelTypeSpinner = null;
    target.carVolumeFloatingLabel = null;
    target.carVolumeHintText = null;
    target.carVolumeSpinner = null;
    target.carProductionYearEdit = null;
    target.carExpiryDateEdit = null;

    ((AdapterView<?>) view7f090155).setOnItemSelectedListener(null);
    // Each listener removed here captured the activity, so detaching it stops the view from
    // keeping the activity reachable; the held view is then released.
    view7f090155 = null;
    ((AdapterView<?>) view7f090147).setOnItemSelectedListener(null);
    view7f090147 = null;
    ((AdapterView<?>) view7f09014d).setOnItemSelectedListener(null);
    view7f09014d = null;
    ((AdapterView<?>) view7f090141).setOnItemSelectedListener(null);
    view7f090141 = null;
    ((AdapterView<?>) view7f09015b).setOnItemSelectedListener(null);
    view7f09015b = null;
    ((TextView) view7f09014f).removeTextChangedListener(view7f09014fTextWatcher);
    // Removal used the stored watcher instance, since a new one would not match; both references
    // are then dropped.
    view7f09014fTextWatcher = null;
    view7f09014f = null;
    // Click listener cleared the same way, which also drops the debouncing listener's hold on the
    // activity.
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
  }
}
