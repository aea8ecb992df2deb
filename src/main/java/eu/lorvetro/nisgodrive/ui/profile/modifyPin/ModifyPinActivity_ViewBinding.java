/*
 * ButterKnife binding for ModifyPinActivity. The constructor finds each required view in the
 * source view, casts it into the matching activity field, and wires clicks and text changes to the
 * activity's handlers; unbind undoes all of it. Views that get listeners are also kept in fields
 * here, so unbind can detach those listeners after the activity's references are nulled. Clicks go
 * through DebouncingOnClickListener, and of the three TextWatcher callbacks only onTextChanged
 * reaches the activity.
 */
package eu.lorvetro.nisgodrive.ui.profile.modifyPin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

public class ModifyPinActivity_ViewBinding implements Unbinder {
  private ModifyPinActivity target;

  private View view7f0a0067;

  private View view7f0a0087;

  private View view7f0a00b3;

  private TextWatcher view7f0a00b2TextWatcher;

  private View view7f0a00b2;

  public ModifyPinActivity_ViewBinding(ModifyPinActivity target) {
    // Uses the window's decor view as the root, so it only works after setContentView has put the
    // layout in place.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPinActivity_ViewBinding(final ModifyPinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The message names the field and the handler
    // method, which helps trace layout mismatches.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'back'");
    // castView throws if the found view is not an ImageButton.
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageButton.class);
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // No listener is attached here, so no view reference needs to be kept for unbind.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.modifyPinContainer, "field 'rootView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.modifyPinNextButton, "field 'modifyPinNextButton' and method 'next'");
    target.modifyPinNextButton = Utils.castView(view, R.id.modifyPinNextButton, "field 'modifyPinNextButton'", ConstraintLayout.class);
    view7f0a00b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.modifyPinNextButtonArrow = Utils.findRequiredViewAsType(source, R.id.modifyPinNextButtonArrow, "field 'modifyPinNextButtonArrow'", ImageView.class);
    target.modifyPinNextButtonText = Utils.findRequiredViewAsType(source, R.id.modifyPinNextButtonText, "field 'modifyPinNextButtonText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modifyPinForgotPinButton, "field 'modifyPinForgotPinButton' and method 'geToResetPin'");
    target.modifyPinForgotPinButton = Utils.castView(view, R.id.modifyPinForgotPinButton, "field 'modifyPinForgotPinButton'", Button.class);
    view7f0a0087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.geToResetPin();
      }
    });
    view = Utils.findRequiredView(source, R.id.modifyPinInsertPin, "field 'modifyPinInsertPin' and method 'textChanged'");
    target.modifyPinInsertPin = Utils.castView(view, R.id.modifyPinInsertPin, "field 'modifyPinInsertPin'", EditText.class);
    view7f0a00b2 = view;
    // onTextChanged gets the full current text, so textChanged can check its length directly. The
    // before and after callbacks do nothing.
    view7f0a00b2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a00b2TextWatcher);
    target.cardBackground = Utils.findRequiredViewAsType(source, R.id.cardBackground, "field 'cardBackground'", MaterialCardView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    ModifyPinActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated call be detected.
    this.target = null;

    target.backButton = null;
    target.rootView = null;
    target.modifyPinNextButton = null;
    target.modifyPinNextButtonArrow = null;
    target.modifyPinNextButtonText = null;
    target.modifyPinForgotPinButton = null;
    target.modifyPinInsertPin = null;
    target.cardBackground = null;
    target.spinKitView = null;

    // Removing the listeners stops the views from holding the activity through their handlers once
    // the bindings are gone.
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
    view7f0a00b3.setOnClickListener(null);
    view7f0a00b3 = null;
    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
    ((TextView) view7f0a00b2).removeTextChangedListener(view7f0a00b2TextWatcher);
    view7f0a00b2TextWatcher = null;
    view7f0a00b2 = null;
  }
}
