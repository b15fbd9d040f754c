/*
 * Turns a request into a BusDalreNiaFragment pushed onto the fragment stack it was built with.
 */
package ticketrequest;

import app.dalrenia.BusDalreNiaFragment;
import app.pelvonor.OperatorGroup;
import config.ConfigManager;
import app.ui.FragmentStackFragment;

public class RequestSenderImpl implements RequestSender {

    private ConfigManager service;
    private FragmentStackFragment view;

    public RequestSenderImpl(ConfigManager service, FragmentStackFragment controller) {
        this.service = service;
        this.view = controller;
    }

    @Override
    public void submitRequest(String fromAtco, String fromName, String toAtco, String toName) {

        // The first argument is always null, the from stop's code, name and the to code pass
        // through unchanged, and the to name is first converted by
        // OperatorGroup.fromOperatorGroup.
        view.pushFragmentDefault(BusDalreNiaFragment.newInstance(null, fromAtco, fromName, toAtco, OperatorGroup.fromOperatorGroup(toName)));

    }
}
