/*
 * Shows the company looked up for a PIB and, on confirm, sends the PIB with the ask-every-time
 * choice over a request/response socket pair through the base class's request helper. A usable
 * reply stores the returned VAT identifier and the company's details in the preferences and moves
 * on to PibInfoFragment; a failed one shows an error and stays.
 */
package company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tinder.scarlet.lifecycle.LifecycleRegistry;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.activities.MyCompanyActivity;
import eu.lorvetro.nisgodrive.data.dto.myCompanyPIB.ConfirmPIBResponse;
import eu.lorvetro.nisgodrive.data.models.CompanyInfoPIBModel;
import eu.lorvetro.nisgodrive.data.refactored_services.ConfirmPIBService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ConfirmPIBEvent;
import eu.lorvetro.nisgodrive.databinding.FragmentPibConfirmationBinding;

import sockets.SocketHelper;

import utils.NetworkUtils;

/**
 * Shows the company found for the PIB. Confirming saves the PIB on the profile and in the
 * preferences (pibCompany, which the screen and the fueling bill read, and pibAskMeEveryTime).
 */
public class PibConfirmationFragment extends PibStepFragment {
    private static final String ARG_COMPANY = "companyInfo";

    private FragmentPibConfirmationBinding binding;
    private CompanyInfoPIBModel company;

    /**
     * The company goes in as a Serializable argument, so a recreated fragment gets it back in
     * onCreateView.
     */
    static PibConfirmationFragment newInstance(CompanyInfoPIBModel company) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_COMPANY, company);
        PibConfirmationFragment fragment = new PibConfirmationFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if the fragment was built without newInstance.
        company = (CompanyInfoPIBModel) requireArguments().getSerializable(ARG_COMPANY);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pib_confirmation, container, false);
        binding.companyName.setText(company.getCompanyName());
        binding.companyAddress.setText(company.getAddress());
        binding.companyPib.setText(getString(R.string.pib_label, company.getPibNumber()));
        binding.confirmButton.setOnClickListener(view -> confirm());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // backPressCount is a static field of MyCompanyActivity, so setting it on each resume
        // restores this step's value whenever the fragment comes back into view.
        super.onResume();
        // Back returns to the PIB entry.
        MyCompanyActivity.backPressCount = 2;
    }

    private void confirm() {
        // Without a network connection the tap does nothing further.
        if (!NetworkUtils.isConnected(screen(), binding.getRoot())) {
            return;
        }
        // The checkbox is read at tap time and captured by the send lambda below.
        boolean askEveryTime = binding.askEveryTimeCheckBox.isChecked();
        // Each confirm opens its own socket lifecycle from the base class and builds a new pair on
        // it.
        LifecycleRegistry connection = openConnection();
        RequestResponseSocket<ConfirmPIBService> socket = SocketHelper.createConfirmPibSocket(screen().getApplication(), connection);
        // Hands the base helper the request side's connection events, the send as a deferred
        // lambda, the reply stream with onConfirmed as its handler, and the button and progress
        // bar.
        request(socket.getRequestService().observeWebSocketEvent(),
                () -> socket.getRequestService().confirmPIB(new ConfirmPIBEvent(company.getPibNumber(), askEveryTime)),
                socket.getResponseService().observeConfirmPIB(),
                this::onConfirmed, binding.confirmButton, binding.progressBar);
    }

    private void onConfirmed(SuccessResponse<ConfirmPIBResponse> reply) {
        ConfirmPIBResponse profile = reply.getResults();
        // A reply fails if it carries an error, has no results, or lacks the VAT identifier that
        // gets stored.
        if (reply.getError() != null || profile == null || profile.vatIdentifier == null) {
            screen().showError(getString(R.string.pib_request_failed));
            return;
        }
        // pibCompany keeps the identifier the backend returned, not the PIB as entered.
        prefs().put(profile.vatIdentifier, "pibCompany");
        prefs().put(company.getCompanyName(), "pibCompanyName");
        prefs().put(company.getAddress(), "pibCompanyAddress");
        // chooseBillType may be null; Boolean.TRUE.equals turns null into false instead of
        // throwing on unboxing.
        prefs().put(Boolean.TRUE.equals(profile.chooseBillType), "pibAskMeEveryTime");
        screen().showMessage(getString(R.string.pib_saved));
        show(new PibInfoFragment(), "pibInfoFragment", true);
    }
}
