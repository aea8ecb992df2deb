/*
 * The two-argument constructor assigns each activity field from the view tree under source. For
 * the back and navigate buttons it also installs a listener that calls back() or navigate(), and
 * it keeps those two views so unbind can remove the listeners. unbind undoes all of this and can
 * run only once per binding.
 */
package eu.lorvetro.nisgodrive.ui.stations;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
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
 * Looks up each bound view in the activity layout and attaches the click handlers. unbind releases
 * all of them.
 */
public class StationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; unbind sets it to null, which marks the binding as cleared.
   */
  private StationDetailsActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View backButtonView;

  private View navigateButtonView;

  public StationDetailsActivity_ViewBinding(StationDetailsActivity target) {
    // Uses the window's decor view as the root, so every id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public StationDetailsActivity_ViewBinding(final StationDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type, so a layout change that drops or
    // retypes a view fails at bind time.
    target.root = Utils.findRequiredViewAsType(source, R.id.stationDetailsContainer, "field 'root'", ConstraintLayout.class);
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'back'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageButton.class);
    backButtonView = view;
    // The anonymous listener captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.backgroundCardView = Utils.findRequiredViewAsType(source, R.id.stationDetailsBackground, "field 'backgroundCardView'", MaterialCardView.class);
    target.brandText = Utils.findRequiredViewAsType(source, R.id.stationDetailsBrand, "field 'brandText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.stationDetailsName, "field 'nameText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.stationDetailsAddress, "field 'addressText'", TextView.class);
    target.petrolGrid = Utils.findRequiredViewAsType(source, R.id.stationDetailsPetrolGrid, "field 'petrolGrid'", GridView.class);
    target.servicesGrid = Utils.findRequiredViewAsType(source, R.id.stationDetailsServicesGrid, "field 'servicesGrid'", GridView.class);
    view = Utils.findRequiredView(source, R.id.stationDetailsNavigateButton, "field 'navigateButton' and method 'navigate'");
    target.navigateButton = Utils.castView(view, R.id.stationDetailsNavigateButton, "field 'navigateButton'", MaterialButton.class);
    navigateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigate();
      }
    });
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    StationDetailsActivity target = this.target;
    // A second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.backButton = null;
    target.backgroundCardView = null;
    target.brandText = null;
    target.nameText = null;
    target.addressText = null;
    target.petrolGrid = null;
    target.servicesGrid = null;
    target.navigateButton = null;
    target.spinKitView = null;

    // Removing the listeners drops the references from these views back to the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    navigateButtonView.setOnClickListener(null);
    navigateButtonView = null;
  }
}
