/*
 * Connects the activation screen's layout to ActivationActivity. The constructor finds every
 * required view and stores it in the activity's non-private fields. It then attaches handlers that
 * forward PIN edits to textChanged and taps to back, login, nextStepRegister and resendCode. The
 * views that carry listeners are also kept here, so unbind can detach exactly those listeners
 * later. unbind works once: the first call clears the activity fields and listeners, and a second
 * call throws.
 */
package eu.lorvetro.nisgodrive.ui.common.activation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

/**
 * Looks up each bound view in the activity layout and attaches the click and text handlers.
 * unbind releases all of them.
 */
public class ActivationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it first and then uses that null as its
   * already-cleared marker.
   */
  private ActivationActivity target;

  /**
   * Each of these View fields keeps a view that was given a listener, so unbind can remove it even
   * after the activity's own fields are nulled.
   */
  private View backButtonView;

  private View activationNoActivationButtonView;

  private View activationLoginButtonView;

  private View activationNextButtonView;

  private View activationInsertPinView;

  /**
   * The watcher instance is kept because removeTextChangedListener only removes the same instance
   * that was added.
   */
  private TextWatcher activationInsertPinViewTextWatcher;

  public ActivationActivity_ViewBinding(ActivationActivity target) {
    // Searches the window's decor view, so this only works after setContentView; before that the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ActivationActivity_ViewBinding(final ActivationActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException, naming the quoted field, when the id is
    // missing from source, and castView fails when the view has another type. The title field is
    // filled from the view with id loginTitle.
    target.activationTitle = Utils.findRequiredViewAsType(source, R.id.loginTitle, "field 'activationTitle'", TextView.class);
    target.activationInfoText = Utils.findRequiredViewAsType(source, R.id.activationInfoText, "field 'activationInfoText'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.activationContainer, "field 'rootView'", ViewGroup.class);
    // The PIN view is looked up once and used twice: it is cast for the field and also kept as the
    // target for the text watcher.
    view = Utils.findRequiredView(source, R.id.activationInsertPin, "field 'insertActivation' and method 'textChanged'");
    target.insertActivation = Utils.castView(view, R.id.activationInsertPin, "field 'insertActivation'", EditText.class);
    activationInsertPinView = view;
    // Only onTextChanged forwards anything, and it passes the field's whole current text, so
    // typing 4 after 123 calls textChanged with 1234. Setting the text from code fires it too.
    activationInsertPinViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.textChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(activationInsertPinViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'back'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageButton.class);
    backButtonView = view;
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled, so back runs once per burst of taps; the same holds for the other click handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.activationLoginButton, "field 'activationLoginButton' and method 'login'");
    target.activationLoginButton = Utils.castView(view, R.id.activationLoginButton, "field 'activationLoginButton'", MaterialButton.class);
    activationLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.activationNextButton, "field 'activationNextButton' and method 'nextStepRegister'");
    // The next button is a ConstraintLayout rather than a Button, yet it takes clicks through the
    // listener set below.
    target.activationNextButton = Utils.castView(view, R.id.activationNextButton, "field 'activationNextButton'", ConstraintLayout.class);
    activationNextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStepRegister();
      }
    });
    target.activationNextButtonArrow = Utils.findRequiredViewAsType(source, R.id.activationNextButtonArrow, "field 'activationNextButtonArrow'", ImageView.class);
    target.activationNextButtonText = Utils.findRequiredViewAsType(source, R.id.activationNextButtonText, "field 'activationNextButtonText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activationNoActivationButton, "field 'activationNoActivationButton' and method 'resendCode'");
    target.activationNoActivationButton = Utils.castView(view, R.id.activationNoActivationButton, "field 'activationNoActivationButton'", MaterialButton.class);
    activationNoActivationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendCode();
      }
    });
    // The loader and the background card have no listener, so unbind only nulls their fields.
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.cardBackground = Utils.findRequiredViewAsType(source, R.id.cardBackground, "field 'cardBackground'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    ActivationActivity target = this.target;
    // A second unbind call lands here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so any activity code that runs after
    // unbind must not use them.
    target.activationTitle = null;
    target.activationInfoText = null;
    target.rootView = null;
    target.insertActivation = null;
    target.backButton = null;
    target.activationLoginButton = null;
    target.activationNextButton = null;
    target.activationNextButtonArrow = null;
    target.activationNextButtonText = null;
    target.activationNoActivationButton = null;
    target.spinKitView = null;
    target.cardBackground = null;

    // The anonymous listeners hold the activity; removing them drops the views' references to it.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    activationNoActivationButtonView.setOnClickListener(null);
    activationNoActivationButtonView = null;
    activationLoginButtonView.setOnClickListener(null);
    activationLoginButtonView = null;
    activationNextButtonView.setOnClickListener(null);
    activationNextButtonView = null;
    ((TextView) activationInsertPinView).removeTextChangedListener(activationInsertPinViewTextWatcher);
    // The watcher is removed before its reference is dropped, since removal needs the same
    // instance.
    activationInsertPinViewTextWatcher = null;
    activationInsertPinView = null;
  }
}
