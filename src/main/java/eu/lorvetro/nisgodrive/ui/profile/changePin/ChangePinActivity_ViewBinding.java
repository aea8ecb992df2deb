/*
 * Connects ChangePinActivity to its layout. The constructor finds each required view and stores it
 * in the activity's fields, routes clicks on the back and submit buttons to back and sendNewPin,
 * and forwards text edits in both PIN fields to firstPinChanged and secondPinChanged. The
 * listeners and the views that carry them are kept here so unbind can detach them and clear every
 * field exactly once.
 */
package eu.lorvetro.nisgodrive.ui.profile.changePin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import eu.lorvetro.nisgodrive.R;

public class ChangePinActivity_ViewBinding implements Unbinder {
  private ChangePinActivity target;

  private View backButtonView;

  private View changePinButtonView;

  private View changePinInsertPinView;

  /**
   * Each watcher is kept because removeTextChangedListener matches the same instance; a newly
   * created watcher could not be removed.
   */
  private TextWatcher changePinInsertPinTextWatcher;

  private View changePinRepeatPinView;

  private TextWatcher changePinRepeatPinTextWatcher;

  public ChangePinActivity_ViewBinding(ChangePinActivity target) {
    // Without an explicit root, every lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePinActivity_ViewBinding(final ChangePinActivity target, View source) {
    this.target = target;

    View view;
    // The back button is looked up once and used twice, cast into the field and given the click
    // listener. A missing or wrongly typed view throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'back'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageButton.class);
    backButtonView = view;
    // Debouncing drops a repeat click that arrives before the first is handled, so one quick
    // double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    // Lookup order does not matter here, because every view is searched from the same root.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.changePinContainer, "field 'rootView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.changePinButton, "field 'changePinButton' and method 'sendNewPin'");
    target.changePinButton = Utils.castView(view, R.id.changePinButton, "field 'changePinButton'", Button.class);
    changePinButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendNewPin();
      }
    });
    target.changePinInsertLayout = Utils.findRequiredViewAsType(source, R.id.changePinInsertLayout, "field 'changePinInsertLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.changePinInsertPin, "field 'changePinInsertPin' and method 'firstPinChanged'");
    target.changePinInsertPin = Utils.castView(view, R.id.changePinInsertPin, "field 'changePinInsertPin'", EditText.class);
    changePinInsertPinView = view;
    // Only onTextChanged forwards, passing the field's whole current text; the other two callbacks
    // are left empty.
    changePinInsertPinTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.firstPinChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(changePinInsertPinTextWatcher);
    view = Utils.findRequiredView(source, R.id.changePinRepeatPin, "field 'changePinRepeatPin' and method 'secondPinChanged'");
    target.changePinRepeatPin = Utils.castView(view, R.id.changePinRepeatPin, "field 'changePinRepeatPin'", EditText.class);
    changePinRepeatPinView = view;
    changePinRepeatPinTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.secondPinChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(changePinRepeatPinTextWatcher);
    target.changePinTitle = Utils.findRequiredViewAsType(source, R.id.changePinTitle, "field 'changePinTitle'", TextView.class);
    target.changePinInfoImage = Utils.findRequiredViewAsType(source, R.id.changePinInfoImage, "field 'changePinInfoImage'", ImageView.class);
    target.changePinInfoText = Utils.findRequiredViewAsType(source, R.id.changePinInfoText, "field 'changePinInfoText'", TextView.class);
    // The progress bar and text views need no listeners, so only their fields are set.
    target.changePinProgressBar = Utils.findRequiredViewAsType(source, R.id.changePinProgressBar, "field 'changePinProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChangePinActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so no handler that touches them may
    // run past unbind.
    target.backButton = null;
    target.rootView = null;
    target.changePinButton = null;
    target.changePinInsertLayout = null;
    target.changePinInsertPin = null;
    target.changePinRepeatPin = null;
    target.changePinTitle = null;
    target.changePinInfoImage = null;
    target.changePinInfoText = null;
    target.changePinProgressBar = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    changePinButtonView.setOnClickListener(null);
    changePinButtonView = null;
    ((TextView) changePinInsertPinView).removeTextChangedListener(changePinInsertPinTextWatcher);
    // Each watcher is removed from its view before the references are dropped, so the fields stop
    // calling into the activity.
    changePinInsertPinTextWatcher = null;
    changePinInsertPinView = null;
    ((TextView) changePinRepeatPinView).removeTextChangedListener(changePinRepeatPinTextWatcher);
    changePinRepeatPinTextWatcher = null;
    changePinRepeatPinView = null;
  }
}
