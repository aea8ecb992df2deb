/*
 * ButterKnife binding for ScanCodeActivity. It looks up the barcode view, the next button and the
 * root layout, and routes clicks on the next button and the help text to seeHelp and seeHelpOther.
 * findRequiredView throws when an id is missing from the layout, so binding must happen after
 * setContentView. unbind clears the fields and the listeners.
 */
package eu.lorvetro.nisgodrive.ui.transaction.scanCode;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import eu.lorvetro.nisgodrive.R;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  private ScanCodeActivity target;

  private View scanContentNextView;

  private View scanContentHelpTextView;

  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
    this.target = target;

    View view;
    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.scanLayoutSurface, "field 'barcodeView'", DecoratedBarcodeView.class);
    view = Utils.findRequiredView(source, R.id.scanContentNext, "field 'scanContentNext' and method 'seeHelp'");
    target.scanContentNext = Utils.castView(view, R.id.scanContentNext, "field 'scanContentNext'", ImageButton.class);
    scanContentNextView = view;
    // DebouncingOnClickListener ignores further clicks until the current click has been handled,
    // so a quick double tap opens the tutorial once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.seeHelp();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.scanCodeContainer, "field 'root'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.scanContentHelpText, "method 'seeHelpOther'");
    scanContentHelpTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.seeHelpOther();
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeView = null;
    target.scanContentNext = null;
    target.root = null;

    // Clearing the listeners stops the views from keeping the activity alive through the anonymous
    // listener classes.
    scanContentNextView.setOnClickListener(null);
    scanContentNextView = null;
    scanContentHelpTextView.setOnClickListener(null);
    scanContentHelpTextView = null;
  }
}
