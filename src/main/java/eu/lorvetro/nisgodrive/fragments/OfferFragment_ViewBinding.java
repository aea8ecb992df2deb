/*
 * Binds OfferFragment's four view fields to views in the inflated layout, and clears them on
 * unbind. Each lookup by id throws, naming the field, if the view is missing or has the wrong
 * type. The billsOverlay field is filled from offers_overlay, and unbind may be called only once.
 */
package eu.lorvetro.nisgodrive.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

public class OfferFragment_ViewBinding implements Unbinder {
  private OfferFragment target;

  public OfferFragment_ViewBinding(OfferFragment target, View source) {
    this.target = target;

    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.backgroundCardView = Utils.findRequiredViewAsType(source, R.id.background_card_view, "field 'backgroundCardView'", MaterialCardView.class);
    target.billsOverlay = Utils.findRequiredViewAsType(source, R.id.offers_overlay, "field 'billsOverlay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OfferFragment target = this.target;
    // A second unbind finds target already set to null by the first one and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinKitView = null;
    target.recyclerView = null;
    target.backgroundCardView = null;
    target.billsOverlay = null;
  }
}
