/*
 * Information screen for mobile banking. It inflates its layout, shows the description string
 * resource as HTML-formatted text, and shows the next button only when the should_show_next extra
 * is true.
 */
package eu.lorvetro.nisgodrive.ui.mbanking.info;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.databinding.ActivityInfoMbankingBinding;

import base.BaseActivity;

import infombanking.InfoClickListener;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import utils.ViewModelUtils;

public class InfoMBankingActivity extends BaseActivity {
    public static final int DEFAULT_TYPE = 0;
    public ActivityInfoMbankingBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_info_mbanking, null, false);
        setContentView(this.binding.getRoot());
        ViewModelUtils.setupView(this, this.binding.container);
        // The intent must carry extras, or getExtras returns null and this throws. A missing
        // should_show_next key reads as false and hides the button.
        if (getIntent().getExtras().getBoolean("should_show_next", false)) {
            // GONE rather than INVISIBLE, so a hidden button takes no layout space.
            this.binding.nextButton.setVisibility(View.VISIBLE);
        } else {
            this.binding.nextButton.setVisibility(View.GONE);
        }
        // Html.fromHtml turns the markup inside the string resource into styled text, so tags in
        // the resource are rendered rather than shown literally.
        this.binding.descriptionText.setText(Html.fromHtml(getString(R.string.mbanking_info_description)));
        // The next button and the top-bar image button share InfoClickListener, told apart by
        // index 0 and 1.
        this.binding.nextButton.setOnClickListener(new InfoClickListener(this, 0));
        this.binding.topBar.imageButton.setOnClickListener(new InfoClickListener(this, 1));
    }
}
