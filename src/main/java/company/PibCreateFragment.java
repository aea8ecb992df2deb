package company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tinder.scarlet.lifecycle.LifecycleRegistry;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.activities.MyCompanyActivity;
import eu.lorvetro.nisgodrive.data.dto.myCompanyPIB.BuyerModel;
import eu.lorvetro.nisgodrive.data.dto.myCompanyPIB.CompanyInfoResponse;
import eu.lorvetro.nisgodrive.data.models.CompanyInfoPIBModel;
import eu.lorvetro.nisgodrive.data.refactored_services.RegisterPIBService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.RegisterPIBEvent;
import eu.lorvetro.nisgodrive.databinding.FragmentCreatePibBinding;

import sockets.SocketHelper;

import utils.KeyboardUtils;
import utils.NetworkUtils;

/**
 * The user has no company yet: the PIB entered here is looked up, and the company found is shown
 * for confirmation.
 */
public class PibCreateFragment extends PibStepFragment {
    /** A PIB is nine digits. */
    private static final String PIB_FORM = "\\d{9}";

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
        String pib = binding.pibInput.getText().toString().trim();
        if (!pib.matches(PIB_FORM)) {
            screen().showError(getString(R.string.pib_length_error));
            return;
        }
        if (!NetworkUtils.isConnected(screen(), binding.getRoot())) {
            return;
        }
        KeyboardUtils.hideKeyboard(screen());
        LifecycleRegistry connection = openConnection();
        RequestResponseSocket<RegisterPIBService> socket = SocketHelper.createRegisterPibSocket(screen().getApplication(), connection);
        request(socket.getRequestService().observeWebSocketEvent(),
                () -> socket.getRequestService().registerPIB(new RegisterPIBEvent(pib)),
                socket.getResponseService().observeRegisterPIB(),
                this::onCompanyFound, binding.submitButton, binding.progressBar);
    }

    private void onCompanyFound(SuccessResponse<CompanyInfoResponse> reply) {
        CompanyInfoResponse found = reply.getResults();
        if (reply.getError() != null || found == null || !found.isSuccess() || found.getKupac() == null) {
            screen().showError(getString(R.string.pib_not_found));
            return;
        }
        BuyerModel buyer = found.getKupac();
        CompanyInfoPIBModel company = new CompanyInfoPIBModel(buyer.getImeFirme(),
                buyer.getAdresa() + ", " + buyer.getGrad(), buyer.getPib());
        show(PibConfirmationFragment.newInstance(company), "pibConfirmationFragment", false);
    }
}
