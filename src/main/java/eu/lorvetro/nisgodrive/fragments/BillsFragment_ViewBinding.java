/*
 * Binds the four BillsFragment view fields to views in the inflated layout, and clears them again
 * on unbind. The constructor looks each view up by id and casts it, and fails with an exception
 * naming the field if the view is missing or of the wrong type. unbind nulls the fields and may be
 * called only once.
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

public class BillsFragment_ViewBinding implements Unbinder {
  private BillsFragment target;

  public BillsFragment_ViewBinding(BillsFragment target, View source) {
    this.target = target;

    target.backgroundCardView = Utils.findRequiredViewAsType(source, R.id.background_card_view, "field 'backgroundCardView'", MaterialCardView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bills_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.billsOverlay = Utils.findRequiredViewAsType(source, R.id.bills_overlay, "field 'billsOverlay'", LinearLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    BillsFragment target = this.target;
    // The first unbind sets target to null, so a second call lands here and throws instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundCardView = null;
    target.recyclerView = null;
    target.billsOverlay = null;
    target.spinKitView = null;
  }
}
