/*
 * Connects the user data form to UserDataActivity. The constructor finds eleven required views and
 * stores them in the activity's non-private fields. It forwards name and city edits to
 * nameTextChanged and cityTextChanged, and taps to back, sendData and editData. Views that got
 * listeners are kept here so unbind can detach the listeners from the same instances. unbind
 * clears everything once and throws if called again.
 */
package eu.lorvetro.nisgodrive.ui.registration.userData;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import eu.lorvetro.nisgodrive.R;

/**
 * Looks up each bound view in the activity layout and attaches the click and text handlers.
 * unbind releases all of them.
 */
public class UserDataActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks for this null to refuse a second call.
   */
  private UserDataActivity target;

  private View backButtonView;

  private View userDataSaveButtonView;

  private View userDataNextButtonView;

  /**
   * Each text field keeps its view and its watcher as a pair, because removeTextChangedListener
   * needs the exact watcher instance that was added.
   */
  private View userDataNameView;

  private TextWatcher userDataNameViewTextWatcher;

  private View userDataCityView;

  private TextWatcher userDataCityViewTextWatcher;

  public UserDataActivity_ViewBinding(UserDataActivity target) {
    // Searches the window's decor view, so this only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public UserDataActivity_ViewBinding(final UserDataActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException with the quoted field in the message, and castView
    // fails when the view has another type.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'back'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.userDataName, "field 'userDataName' and method 'nameTextChanged'");
    target.userDataName = Utils.castView(view, R.id.userDataName, "field 'userDataName'", EditText.class);
    userDataNameView = view;
    // Only onTextChanged forwards, with the field's whole current text: typing n after Ana passes
    // Anan. Setting the text from code fires it as well.
    userDataNameViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.nameTextChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(userDataNameViewTextWatcher);
    // The date field has no watcher, so the activity sees its value only when it reads the field.
    target.userDataDate = Utils.findRequiredViewAsType(source, R.id.userDataDate, "field 'userDataDate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.userDataCity, "field 'userDataCity' and method 'cityTextChanged'");
    target.userDataCity = Utils.castView(view, R.id.userDataCity, "field 'userDataCity'", EditText.class);
    userDataCityView = view;
    // Same pattern as the name watcher, forwarding the whole city text to cityTextChanged.
    userDataCityViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.cityTextChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(userDataCityViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.userDataNextButton, "field 'userDataNextButton' and method 'sendData'");
    target.userDataNextButton = Utils.castView(view, R.id.userDataNextButton, "field 'userDataNextButton'", ConstraintLayout.class);
    userDataNextButtonView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so sendData runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendData();
      }
    });
    target.userDataContainer = Utils.findRequiredViewAsType(source, R.id.userDataContainer, "field 'userDataContainer'", RelativeLayout.class);
    // buttonNextText and buttonArrow are filled from the views with ids buttonLaterText and
    // buttonLater.
    target.buttonNextText = Utils.findRequiredViewAsType(source, R.id.buttonLaterText, "field 'buttonNextText'", TextView.class);
    target.buttonArrow = Utils.findRequiredViewAsType(source, R.id.buttonLater, "field 'buttonArrow'", ImageView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.stepImage = Utils.findRequiredViewAsType(source, R.id.stepImage, "field 'stepImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.userDataSaveButton, "field 'userDataSaveButton' and method 'editData'");
    // The save control is a TextView that takes clicks; the listener forwards them to editData.
    target.userDataSaveButton = Utils.castView(view, R.id.userDataSaveButton, "field 'userDataSaveButton'", TextView.class);
    userDataSaveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editData();
      }
    });
  }

  @Override
  public void unbind() {
    UserDataActivity target = this.target;
    // The first unbind nulls target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs later must not
    // use them.
    target.backButton = null;
    target.userDataName = null;
    target.userDataDate = null;
    target.userDataCity = null;
    target.userDataNextButton = null;
    target.userDataContainer = null;
    target.buttonNextText = null;
    target.buttonArrow = null;
    target.spinKitView = null;
    target.stepImage = null;
    target.userDataSaveButton = null;

    // The anonymous listeners hold the activity; removing them drops the views' references to it.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    userDataSaveButtonView.setOnClickListener(null);
    userDataSaveButtonView = null;
    userDataNextButtonView.setOnClickListener(null);
    userDataNextButtonView = null;
    ((TextView) userDataNameView).removeTextChangedListener(userDataNameViewTextWatcher);
    // Each watcher is removed before its reference is dropped, since removal needs the same
    // instance.
    userDataNameViewTextWatcher = null;
    userDataNameView = null;
    ((TextView) userDataCityView).removeTextChangedListener(userDataCityViewTextWatcher);
    userDataCityViewTextWatcher = null;
    userDataCityView = null;
  }
}
