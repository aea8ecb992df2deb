/*
 * Binds AddCardActivity's view fields by looking up each id in a source view, and unbind clears
 * them again. Utils.findRequiredViewAsType fails if a view is missing or has the wrong type. The
 * fields must stay non-private because they are assigned directly.
 */
package eu.lorvetro.nisgodrive.ui.registration.addCard;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import eu.lorvetro.nisgodrive.R;

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  public AddCardActivity_ViewBinding(AddCardActivity target) {
    // Without an explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddCardActivity_ViewBinding(AddCardActivity target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageButton.class);
    target.addCardWebView = Utils.findRequiredViewAsType(source, R.id.addCardWebView, "field 'addCardWebView'", WebView.class);
    target.stepImage = Utils.findRequiredViewAsType(source, R.id.stepImage, "field 'stepImage'", ImageView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.addCardTopContainer, "field 'root'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'toolbar'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AddCardActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.addCardWebView = null;
    target.stepImage = null;
    target.spinKitView = null;
    target.root = null;
    target.toolbar = null;
  }
}
