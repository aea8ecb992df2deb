/*
 * ButterKnife binding for OffersActivity: the constructor finds each view by id in the given root,
 * casts it into the activity's fields and wires the back button to back() through a click listener
 * that filters rapid repeats. unbind clears those fields and the listener, and works only once.
 */
package eu.lorvetro.nisgodrive.ui.offers;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

public class OffersActivity_ViewBinding implements Unbinder {
  private OffersActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field has been cleared.
   */
  private View backButtonView;

  @UiThread
  public OffersActivity_ViewBinding(OffersActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffersActivity_ViewBinding(final OffersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing, naming both the
    // field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'back'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.backgroundCardView = Utils.findRequiredViewAsType(source, R.id.cardBackground, "field 'backgroundCardView'", MaterialCardView.class);
    target.offerImage = Utils.findRequiredViewAsType(source, R.id.offer_image, "field 'offerImage'", ImageView.class);
    target.offerLabel = Utils.findRequiredViewAsType(source, R.id.offerLabel, "field 'offerLabel'", TextView.class);
    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.offersTimeLabel, "field 'timeLabel'", TextView.class);
    target.descriptionLabel = Utils.findRequiredViewAsType(source, R.id.offersDescriptionLabel, "field 'descriptionLabel'", TextView.class);
    target.barcode = Utils.findRequiredViewAsType(source, R.id.imageBarcode, "field 'barcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffersActivity target = this.target;
    // A second call fails instead of silently clearing bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.backgroundCardView = null;
    target.offerImage = null;
    target.offerLabel = null;
    target.timeLabel = null;
    target.descriptionLabel = null;
    target.barcode = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
