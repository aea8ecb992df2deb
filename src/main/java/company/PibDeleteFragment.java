package company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tinder.scarlet.lifecycle.LifecycleRegistry;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.activities.MyCompanyActivity;
import eu.lorvetro.nisgodrive.data.dto.myCompanyPIB.DeletePIBResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.DeletePIBService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.DeletePIBEvent;
import eu.lorvetro.nisgodrive.databinding.FragmentDeletePibBinding;

import sockets.SocketHelper;

import utils.NetworkUtils;

/** Asks before the company's PIB is removed from the profile and the preferences. */
public class PibDeleteFragment extends PibStepFragment {
    private FragmentDeletePibBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delete_pib, container, false);
        binding.messageText.setText(getString(R.string.pib_delete_text, (String) prefs().get("", "pibCompanyName")));
        binding.deleteButton.setOnClickListener(view -> delete());
        binding.cancelButton.setOnClickListener(view -> getParentFragmentManager().popBackStack());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back returns to the company.
        MyCompanyActivity.backPressCount = 2;
    }

    private void delete() {
        if (!NetworkUtils.isConnected(screen(), binding.getRoot())) {
            return;
        }
        LifecycleRegistry connection = openConnection();
        RequestResponseSocket<DeletePIBService> socket = SocketHelper.createDeletePibSocket(screen().getApplication(), connection);
        request(socket.getRequestService().observeWebSocketEvent(),
                () -> socket.getRequestService().deletePIB(new DeletePIBEvent()),
                socket.getResponseService().observeDeletePIB(),
                this::onDeleted, binding.deleteButton, binding.progressBar);
    }

    private void onDeleted(SuccessResponse<DeletePIBResponse> reply) {
        if (reply.getError() != null) {
            screen().showError(getString(R.string.pib_request_failed));
            return;
        }
        prefs().put("", "pibCompany");
        prefs().put("", "pibCompanyName");
        prefs().put("", "pibCompanyAddress");
        prefs().put(false, "pibAskMeEveryTime");
        screen().showMessage(getString(R.string.pib_deleted));
        show(new PibCreateFragment(), "createPIBFragment", true);
    }
}
