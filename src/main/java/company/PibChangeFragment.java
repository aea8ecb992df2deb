package company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.activities.MyCompanyActivity;
import eu.lorvetro.nisgodrive.databinding.FragmentChangePibBinding;

/**
 * Another company in place of the saved one: its PIB is looked up, and once confirmed it replaces
 * the saved company.
 */
public class PibChangeFragment extends PibStepFragment {
    private FragmentChangePibBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_pib, container, false);
        binding.messageText.setText(getString(R.string.pib_change_text, (String) prefs().get("", "pibCompanyName")));
        binding.submitButton.setOnClickListener(view -> lookUp(binding.pibInput.getText().toString().trim(),
                binding.getRoot(), binding.submitButton, binding.progressBar));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back returns to the company.
        MyCompanyActivity.backPressCount = 2;
    }
}
