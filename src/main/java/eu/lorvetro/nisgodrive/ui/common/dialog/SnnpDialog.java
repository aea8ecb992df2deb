/*
 * Shows a full-width, non-cancellable dialog pinned to the top of the host activity using the
 * dialog_snnp layout. Its only way out is the close image, which dismisses it.
 */
package eu.lorvetro.nisgodrive.ui.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import eu.lorvetro.nisgodrive.R;

import java.util.Objects;

public class SnnpDialog extends Dialog implements View.OnClickListener {

    private Activity activity;

    public SnnpDialog(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_snnp);
        // Back and outside taps are ignored, leaving the close image as the only exit.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Spans the display width and sits at the top edge; the transparent background lets the
        // layout draw its own shape.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        getWindow().setLayout(width , ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.TOP;
        getWindow().setAttributes(params);

        ImageView closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.close_button) {
           dismiss();
        }
    }

}
