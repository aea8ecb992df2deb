package company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.activities.MyCompanyActivity;
import eu.lorvetro.nisgodrive.databinding.FragmentCreatePibBinding;

/**
 * The user has no company yet: the PIB entered here is looked up, and the company found is shown
 * for confirmation.
 */
public class PibCreateFragment extends PibStepFragment {
    private FragmentCreatePibBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_pib, container, false);
        binding.submitButton.setOnClickListener(view -> submit());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first step: back leaves the screen.
        MyCompanyActivity.backPressCount = 1;
    }

    private void submit() {
        lookUp(binding.pibInput.getText().toString().trim(), binding.getRoot(), binding.submitButton, binding.progressBar);
    }
}
