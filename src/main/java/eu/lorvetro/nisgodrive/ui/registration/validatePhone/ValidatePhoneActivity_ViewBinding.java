/*
 * Ties the activity's view fields to views found by id under a root view. It wires the back and
 * next clicks to back() and createUser(), and changes to the phone field's text to
 * phoneTextChanged. Each required lookup throws, naming the field, when the view is missing or has
 * the wrong type, so the layout must contain every id used here. unbind clears the fields and
 * detaches the three listeners; a second unbind throws.
 */
package eu.lorvetro.nisgodrive.ui.registration.validatePhone;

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
import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

public class ValidatePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private ValidatePhoneActivity target;

  /**
   * Views that got listeners are kept so unbind can detach exactly those listeners.
   */
  private View view7f0900ba;

  private View view7f09045d;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher view7f09045dTextWatcher;

  private View view7f09045b;

  public ValidatePhoneActivity_ViewBinding(ValidatePhoneActivity target) {
    // The window's decor view is used as the search root, so any view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ValidatePhoneActivity_ViewBinding(final ValidatePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.validatePhoneContainer = Utils.findRequiredViewAsType(source, R.id.validatePhoneContainer, "field 'validatePhoneContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'back'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageButton.class);
    view7f0900ba = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, which adds to the button
    // disabling done in back() and createUser().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.stepImage = Utils.findRequiredViewAsType(source, R.id.stepImage, "field 'stepImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.validatePhonePhone, "field 'validatePhonePhone' and method 'phoneTextChanged'");
    target.validatePhonePhone = Utils.castView(view, R.id.validatePhonePhone, "field 'validatePhonePhone'", EditText.class);
    view7f09045d = view;
    // Only onTextChanged passes anything on; beforeTextChanged and afterTextChanged are left
    // empty.
    view7f09045dTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // start, before and count are dropped, which is why phoneTextChanged keeps its own
        // previous length to spot deletions.
        target.phoneTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f09045dTextWatcher);
    view = Utils.findRequiredView(source, R.id.validatePhoneNextButton, "field 'validatePhoneNextButton' and method 'createUser'");
    target.validatePhoneNextButton = Utils.castView(view, R.id.validatePhoneNextButton, "field 'validatePhoneNextButton'", ConstraintLayout.class);
    view7f09045b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createUser();
      }
    });
    target.backgroundCardView = Utils.findRequiredViewAsType(source, R.id.cardContent, "field 'backgroundCardView'", MaterialCardView.class);
    target.validatePhoneButtonLateArrow = Utils.findRequiredViewAsType(source, R.id.validatePhoneButtonLateArrow, "field 'validatePhoneButtonLateArrow'", ImageView.class);
    target.validatePhoneButtonLaterText = Utils.findRequiredViewAsType(source, R.id.validatePhoneButtonLaterText, "field 'validatePhoneButtonLaterText'", TextView.class);
    target.footerMessage = Utils.findRequiredViewAsType(source, R.id.validatePhoneInfoText, "field 'footerMessage'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.validatePhoneTitle, "field 'title'", TextView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    ValidatePhoneActivity target = this.target;
    // A second call fails here instead of detaching listeners from views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that still reaches these fields gets null.
    target.validatePhoneContainer = null;
    target.backButton = null;
    target.stepImage = null;
    target.validatePhonePhone = null;
    target.validatePhoneNextButton = null;
    target.backgroundCardView = null;
    target.validatePhoneButtonLateArrow = null;
    target.validatePhoneButtonLaterText = null;
    target.footerMessage = null;
    target.title = null;
    target.spinKitView = null;

    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    ((TextView) view7f09045d).removeTextChangedListener(view7f09045dTextWatcher);
    view7f09045dTextWatcher = null;
    view7f09045d = null;
    view7f09045b.setOnClickListener(null);
    view7f09045b = null;
  }
}
