/*
 * Wires a CreatePinActivity to its inflated layout. The constructor looks up each required view by
 * resource id and casts it into the activity's fields. It also attaches debounced click listeners
 * and text watchers that forward to the activity's back, createPin, addLater, firstPinChanged and
 * secondPinChanged methods. The views that carry listeners are kept in this object's own fields,
 * so unbind can detach those listeners after the activity's fields are nulled. unbind is meant to
 * run once; a second call throws IllegalStateException.
 */
package eu.lorvetro.nisgodrive.ui.registration.createPin;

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
import com.google.android.material.textfield.TextInputLayout;

import eu.lorvetro.nisgodrive.R;

public class CreatePinActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind call
   * is detected.
   */
  private CreatePinActivity target;

  /**
   * Views with listeners are held here separately from the activity's fields, because unbind nulls
   * those fields before it removes the listeners.
   */
  private View backButtonView;

  private View createPinNextButtonView;

  private View createPinLaterContainerView;

  private View createPinInsertPinView;

  /**
   * The exact watcher instance is kept because removeTextChangedListener in unbind needs the same
   * object that was added.
   */
  private TextWatcher createPinInsertPinWatcher;

  private View createPinRepeatPinView;

  private TextWatcher createPinRepeatPinWatcher;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs, or the required lookups will not find their ids.
   */
  public CreatePinActivity_ViewBinding(CreatePinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreatePinActivity_ViewBinding(final CreatePinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not present under source; the description string names
    // the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'back'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageButton.class);
    backButtonView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap does not call back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.stepImage = Utils.findRequiredViewAsType(source, R.id.stepImage, "field 'stepImage'", ImageView.class);
    // The field named rootView is filled from the createPinContainer id, not from a view with a
    // matching name.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.createPinContainer, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.createPinNextButton, "field 'createPinNextButton' and method 'createPin'");
    target.createPinNextButton = Utils.castView(view, R.id.createPinNextButton, "field 'createPinNextButton'", ConstraintLayout.class);
    createPinNextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createPin();
      }
    });
    view = Utils.findRequiredView(source, R.id.createPinLaterContainer, "field 'createPinLaterContainer' and method 'addLater'");
    target.createPinLaterContainer = Utils.castView(view, R.id.createPinLaterContainer, "field 'createPinLaterContainer'", ConstraintLayout.class);
    createPinLaterContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addLater();
      }
    });
    target.createPinNextButtonArrow = Utils.findRequiredViewAsType(source, R.id.createPinNextButtonArrow, "field 'createPinNextButtonArrow'", ImageView.class);
    target.createPinInfoImage = Utils.findRequiredViewAsType(source, R.id.createPinInfoImage, "field 'createPinInfoImage'", ImageView.class);
    target.createPinNextButtonText = Utils.findRequiredViewAsType(source, R.id.createPinNextButtonText, "field 'createPinNextButtonText'", TextView.class);
    target.resetPinButton = Utils.findRequiredViewAsType(source, R.id.resetPinButton, "field 'resetPinButton'", TextView.class);
    target.createPinInfoText = Utils.findRequiredViewAsType(source, R.id.createPinInfoText, "field 'createPinInfoText'", TextView.class);
    target.createPinInsertLayout = Utils.findRequiredViewAsType(source, R.id.createPinInsertLayout, "field 'createPinInsertLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.createPinInsertPin, "field 'createPinInsertPin' and method 'firstPinChanged'");
    target.createPinInsertPin = Utils.castView(view, R.id.createPinInsertPin, "field 'createPinInsertPin'", EditText.class);
    createPinInsertPinView = view;
    // Only onTextChanged forwards. It passes the whole current text p0, so firstPinChanged sees
    // the full field content after each edit rather than just the changed range.
    createPinInsertPinWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.firstPinChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(createPinInsertPinWatcher);
    view = Utils.findRequiredView(source, R.id.createPinRepeatPin, "field 'createPinRepeatPin' and method 'secondPinChanged'");
    target.createPinRepeatPin = Utils.castView(view, R.id.createPinRepeatPin, "field 'createPinRepeatPin'", EditText.class);
    createPinRepeatPinView = view;
    // Same pattern as the first PIN field: the full text of the repeat field goes to
    // secondPinChanged on every change.
    createPinRepeatPinWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.secondPinChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(createPinRepeatPinWatcher);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.backgroundCardView = Utils.findRequiredViewAsType(source, R.id.cardContent, "field 'backgroundCardView'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    CreatePinActivity target = this.target;
    // A second unbind finds target already null and throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of nulling fields twice.
    this.target = null;

    target.backButton = null;
    target.stepImage = null;
    target.rootView = null;
    target.createPinNextButton = null;
    target.createPinLaterContainer = null;
    target.createPinNextButtonArrow = null;
    target.createPinInfoImage = null;
    target.createPinNextButtonText = null;
    target.resetPinButton = null;
    target.createPinInfoText = null;
    target.createPinInsertLayout = null;
    target.createPinInsertPin = null;
    target.createPinRepeatPin = null;
    target.spinKitView = null;
    target.backgroundCardView = null;

    // The anonymous listeners capture the activity, so removing them means the views no longer
    // keep the activity reachable after unbinding.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    createPinNextButtonView.setOnClickListener(null);
    createPinNextButtonView = null;
    createPinLaterContainerView.setOnClickListener(null);
    createPinLaterContainerView = null;
    ((TextView) createPinInsertPinView).removeTextChangedListener(createPinInsertPinWatcher);
    createPinInsertPinWatcher = null;
    createPinInsertPinView = null;
    ((TextView) createPinRepeatPinView).removeTextChangedListener(createPinRepeatPinWatcher);
    createPinRepeatPinWatcher = null;
    createPinRepeatPinView = null;
  }
}
