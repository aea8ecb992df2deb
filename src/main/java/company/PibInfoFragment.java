/*
 * Shows the company saved for the user, reading its name, address, PIB and the ask-every-time flag
 * from the activity's preference store once, when the view is created. Like the lookup step,
 * onResume sets the activity's back-press count.
 */
package company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.activities.MyCompanyActivity;
import eu.lorvetro.nisgodrive.databinding.FragmentPibInfoBinding;

import prefs.PreferencesHelper;

/** The user's company, as saved in the preferences when its PIB was confirmed. */
public class PibInfoFragment extends PibStepFragment {
    private FragmentPibInfoBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pib_info, container, false);
        PreferencesHelper prefs = prefs();
        binding.companyName.setText((String) prefs.get("", "pibCompanyName"));
        binding.companyAddress.setText((String) prefs.get("", "pibCompanyAddress"));
        // The PIB goes through the pib_label format string rather than being shown as the bare
        // value.
        binding.companyPib.setText(getString(R.string.pib_label, prefs.get("", "pibCompany")));
        // GONE hides the note without leaving space when the flag is false.
        binding.askEveryTimeText.setVisibility((Boolean) prefs.get(false, "pibAskMeEveryTime") ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first step: back leaves the screen.
        MyCompanyActivity.backPressCount = 1;
    }
}
