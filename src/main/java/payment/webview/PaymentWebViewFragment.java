/*
 * Hosts a checkout web page for a ticket purchase or for enrolling a card, and turns the callbacks
 * it receives into a recorded purchase state. onViewCreated reads the arguments written by one of
 * the two newInstance factories. If they yield a checkout URL, that URL is loaded directly;
 * otherwise the purchase request is submitted and the checkout URL arriving in
 * onCheckoutUrlReceived is loaded. Each outcome sets a numeric state on the PurchaseService and
 * saves the same code in preferences. The screen then closes after a one-second delay, or on the
 * next onResume if the fragment state is already saved.
 */
package payment.webview;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.selridex.app.App;
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.BasketConfirmRequestModel;
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.ConfirmPaymentCardRequest;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentTypeKt;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel;
import com.southwesttrains.journeyplanner.R;

import javax.inject.Inject;

import app.ui.BaseFragment;
import app.title.Titled;
import app.tickets.progress.ProgressView;
import app.payment.PaymentView;
import app.helpers.NetworkChecker;
import app.config2.FlavourProvider;
import selvodor.SelvoDorView;
import purchase.PurchaseService;
import config.ConfigManager;
import paymentmodule.FragmentModule;
import paymentcards.PaymentCardsCheck;
import paymentprogress.PaymentProgressView;
import paymentanalytics.PaymentAnalytics;

public class PaymentWebViewFragment extends BaseFragment implements PaymentWebViewContract, Titled, PaymentCardsCheck {
    /**
     * Despite the field name this is a ProgressView; it shows and hides progress and loads URLs
     * into the page.
     */
    @Inject
    ProgressView presenter;

    @Inject
    PreferencesManager preferencesManager;

    /**
     * Sends the purchase, card-confirm and basket-confirm requests.
     */
    @Inject
    PaymentView paymentInteractor;

    @Inject
    NetworkChecker networkChecker;

    @Inject
    PaymentProgressView progressView;

    @Inject
    PaymentAnalytics paymentAnalytics;

    /**
     * Receives the numeric purchase state. This class writes 1 from onPaymentSucceeded, 5 from
     * onPaymentFailed and checkPaymentCardsEmpty, 2 from cancel, retry and error, and passes other
     * codes through from onPaymentResult.
     */
    @Inject
    PurchaseService paymentResultHandler;

    @Inject
    ConfigManager featureFlags;

    @Inject
    FlavourProvider sessionManager;

    /**
     * Checked for null in onResume before the title is set.
     */
    @Inject
    SelvoDorView toolbarController;

    /**
     * Only the enroll factory stores one, so it is null when the screen is opened with a purchase
     * result.
     */
    private PurchaseRequestModel purchaseRequest;
    private PaymentType paymentType;
    /**
     * Set from the purchase result or enroll agreement, and replaced in onCheckoutUrlReceived. It
     * is sent with card and basket confirmations.
     */
    private String paymentSessionId;
    /**
     * Only the enroll path sets it; otherwise confirmPaymentCard sends null.
     */
    private String shopId;
    /**
     * Null after readArguments means no page is ready yet, so onViewCreated submits the purchase
     * instead.
     */
    private String checkoutUrl;

    // Back press handling
    private boolean backPressPending = false;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment. Its pending posts are cleared in onDestroyView.
     */
    private final Handler handler = new Handler();

    @Override
    protected void setupFragmentViews() {
        // Fills the @Inject fields through a subcomponent built from FragmentModule; every
        // injected member stays null until this has run.
        App.getInstance().getAppComponent().plus(new FragmentModule(this)).onAttach(this);
    }

    @Override
    public String getTitle() {
        // Needs non-null arguments; both factories put "title".
        return getArguments().getString("title");
    }

    @Override
    public void close() {
        // Only logs; it does not leave the screen.
        timber.log.Timber.tag("PaymentWebViewFragment")
                .d("onCloseClick: ");
    }

    /**
     * Passes every current field back except the agreement id, and needs purchaseRequest to be
     * non-null.
     */
    private PurchaseRequestModel copyWithAgreementId(String agreementId) {
        return purchaseRequest.copy(purchaseRequest.getBasketWatchDog(), purchaseRequest.isTermsAndConditionsAgreed(),
                purchaseRequest.getAmount(), purchaseRequest.getCustomerData(), purchaseRequest.getPaymentMethod(),
                purchaseRequest.getSuccessUrl(), purchaseRequest.getFailUrl(), agreementId, purchaseRequest.getCustomerDeviceId());
    }

    @Override
    public void onPaymentCancelled() {
        // Records state 2 both on the service and in preferences.
        paymentResultHandler.setPurchaseState(2, null, paymentType);
        preferencesManager.savePaymentSuccess(2);
        closeScreenWhenVisible();
    }

    @Override
    public void onCheckoutUrlReceived(PurchaseResultModel newResultModel) {
        // The session id from this result replaces the earlier one before the page loads, so later
        // confirmations use it.
        presenter.hideProgress();
        paymentSessionId = newResultModel.paymentSessionId;
        presenter.loadUrl(newResultModel.checkoutUrl);
    }

    private void submitPurchase() {
        presenter.showProgress();
        paymentInteractor.showPurchaseResult(purchaseRequest);
    }

    private void onPaymentFailed() {
        presenter.hideProgress();
        paymentResultHandler.setPurchaseState(5, null, paymentType);
        preferencesManager.savePaymentSuccess(5);
        closeScreenWhenVisible();
    }

    private void onPaymentSucceeded(PurchaseResultModel purchaseResultModel) {
        presenter.hideProgress();
        paymentResultHandler.setPurchaseState(1, purchaseResultModel, paymentType);
        preferencesManager.savePaymentSuccess(1);
        // Booking data is saved only on this success path.
        preferencesManager.saveBookingConfirmationData(purchaseResultModel);
        closeScreenWhenVisible();
    }

    private void navigateBack() {
        Activity activity = getActivity();

        // Skip when detached or finishing, because the delayed call may arrive after the screen is
        // gone. Once the state is saved, going back is deferred to onResume.
        if (getFragmentManager() != null && getFragmentManager().isStateSaved()) {
            backPressPending = true;
        } else if (activity != null && !activity.isFinishing()) {
            activity.onBackPressed();
        }
    }

    /**
     * Its signature matches DialogInterface.OnClickListener, so it can serve as the positive
     * button handler; it dismisses the dialog and then closes the screen.
     */
    private void onDuplicateCardDismissed(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        closeScreenWhenVisible();
    }

    private void closeScreenWhenVisible() {
        // Once the state is saved, going back is deferred to onResume
        if (getFragmentManager() != null && getFragmentManager().isStateSaved()) {
            backPressPending = true;
        } else {
            // The 1000 ms delay leaves the outcome visible for about a second before navigateBack
            // runs.
            handler.postDelayed(this::navigateBack, 1000);
        }
    }

    /**
     * Stores the enroll agreement, the purchase request and the save-new-card flag, which
     * readArguments uses to pick the enroll URL.
     */
    public static PaymentWebViewFragment newInstanceForEnroll(EnrollPaymentCardResponse.EnrollAgreement enroll, PurchaseRequestModel purchaseRequest,
                                                             boolean isNewCardChecked, String title) {
        Bundle args = new Bundle();
        args.putParcelable("enroll_agreement", enroll);
        args.putParcelable("purchase_request_model", purchaseRequest);
        args.putBoolean("payment_new_card_save", isNewCardChecked);
        args.putString("title", title);

        PaymentWebViewFragment fragment = new PaymentWebViewFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static PaymentWebViewFragment newInstanceForResult(PurchaseResultModel purchaseResultModel, PaymentType paymentType,
                                                              String title) {
        Bundle args = new Bundle();
        args.putParcelable("purchase_result_model", purchaseResultModel);
        // The type travels as its ordinal cast to a byte and is read back by index. For example,
        // ordinal 2 is stored as 2 and comes back as PaymentType.values()[2]. It stays correct
        // only while the enum order is unchanged and has at most 128 constants.
        args.putByte("payment_type", (byte) paymentType.ordinal());
        args.putString("title", title);

        PaymentWebViewFragment fragment = new PaymentWebViewFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void readArguments() {
        Bundle args = getArguments();
        PurchaseResultModel purchaseResultModel = args.getParcelable("purchase_result_model");
        EnrollPaymentCardResponse.EnrollAgreement enrollAgreementModel = args.getParcelable("enroll_agreement");
        purchaseRequest = args.getParcelable("purchase_request_model");
        // Sets the device id on the unparcelled request itself, so the copy made in
        // copyWithAgreementId carries it too.
        if(purchaseRequest != null && featureFlags.isPicoEnabled()){
            purchaseRequest.setCustomerDeviceId(preferencesManager.getDeviceUUID());
        }
        boolean newCardChecked = args.getBoolean("payment_new_card_save");

        // A purchase result takes precedence; the enroll data is read only when no result was
        // passed.
        if (purchaseResultModel != null) {
            // Opened with a purchase result
            checkoutUrl = purchaseResultModel.checkoutUrl;
            paymentSessionId = purchaseResultModel.paymentSessionId;
            paymentType = PaymentType.values()[args.getByte("payment_type")];
        } else if (purchaseRequest != null) {
            paymentType = PaymentTypeKt.findPaymentTypeByValue(purchaseRequest.getPaymentMethod());
            // Opened to enroll a new card
            if (newCardChecked && enrollAgreementModel != null) {
                checkoutUrl = enrollAgreementModel.getAuthorizationUrl();
                paymentSessionId = enrollAgreementModel.getPaymentId();
                shopId = enrollAgreementModel.getShopId();
            }
        }
    }

    @Override
    public void confirmPaymentCard() {
        presenter.showProgress();
        // Relies on the session and shop ids set on the enroll path.
        paymentInteractor.showCardConfirm(new ConfirmPaymentCardRequest(paymentSessionId, shopId));
    }

    @Override
    public void onPaymentResult(int paymentResultStatus, PurchaseResultModel resultModel) {
        presenter.hideProgress();
        // The status is stored unchanged, in the same way on the service and in preferences.
        paymentResultHandler.setPurchaseState(paymentResultStatus, resultModel, paymentType);
        preferencesManager.savePaymentSuccess(paymentResultStatus);
        closeScreenWhenVisible();
    }

    @Override
    public void showDuplicateCardDialog() {
        // The card error is reported before the context check, so it is recorded even when the
        // fragment is detached.
        progressView.onCardError();

        if (getContext() == null) {
            return;
        }

        presenter.hideProgress();

        // The dialog is not cancelable, so the positive button is the only way out, and it closes
        // the screen.
        setDialog(new AlertDialog.Builder(getContext()).setTitle(R.string.payment_cards_duplicate_card_dialog_title)
                .setMessage(R.string.payment_cards_duplicate_card_dialog_message)
                .setPositiveButton(R.string.payment_cards_duplicate_card_positive_button, this::onDuplicateCardDismissed)
                .setCancelable(false)
                .show());
    }

    @Override
    public void onPaymentCardAdded(PaymentCardModel paymentCardModel) {
        progressView.onCardAdded();
        presenter.showProgress();
        // The stored purchaseRequest keeps its old agreement id; only the copy sent here carries
        // the new card's id.
        PurchaseRequestModel newPurchaseRequest = copyWithAgreementId(paymentCardModel.getAgreementId());
        paymentInteractor.showPurchaseResult(newPurchaseRequest);
    }

    @Override
    public void onPaymentRetry() {
        // Records state 2 and closes the screen, the same as a cancellation.
        progressView.onCardError();
        presenter.hideProgress();
        paymentResultHandler.setPurchaseState(2, null, paymentType);
        preferencesManager.savePaymentSuccess(2);
        closeScreenWhenVisible();
    }

    @Override
    public void checkPaymentCardsEmpty() {
        // No status recorded yet: report the payment as failed
        if (paymentResultHandler.getPurchaseState().getFirst() == 0) {
            paymentResultHandler.setPurchaseState(5, null, paymentType);
        }
    }

    @Override
    public void onPurchaseResult(PurchaseResultModel purchaseResultModel) {
        if (purchaseResultModel.success) {
            onPaymentSucceeded(purchaseResultModel);
        } else {
            onPaymentFailed();
        }
    }

    @Override
    public void onPayerConfirmed(String payerUrl) {
        if (networkChecker.isNetworkAvailable()) {
            // PayPal confirmation runs without the progress indicator.
            if (paymentType != PaymentType.PAY_PAL) {
                presenter.showProgress();
            }

            BasketConfirmRequestModel confirmRequest;

            switch (paymentType) {
                case CARD:
                case CARD_AWC:
                case CARD_AWC_SAVED:
                case NETS_PAYPAL:
                    confirmRequest = new BasketConfirmRequestModel(paymentType.getValue(), paymentSessionId);
                    break;

                // Every other type is sent as PayPal with ids parsed from the payer url, which
                // must contain PayerID= and paymentId=.
                default:
                    // For example, with payerUrl "x?paymentId=P1&t=2&PayerID=Q7", the payer id is
                    // "Q7" and the payment id is "P1".
                    confirmRequest = new BasketConfirmRequestModel(PaymentType.PAY_PAL.getValue(), paymentSessionId,
                            extractPayerId(payerUrl), extractPaymentId(payerUrl));
                    break;
            }
            // The device id is added only when the same flag as in readArguments is on.
            if (featureFlags.isPicoEnabled()) {
                confirmRequest.setCustomerDeviceId(preferencesManager.getDeviceUUID());
            }
            paymentInteractor.showBasketConfirm(confirmRequest);

            paymentAnalytics.trackPaymentConfirmation(paymentType);
        } else {
            // When there is no network nothing is sent and the state stays as it was.
            NetworkChecker.showNoConnectionSnackbar(getActivity()
                    .getWindow()
                    .getDecorView(), getActivity());
        }
    }

    @Override
    public void onPaymentError(Throwable throwable) {
        presenter.hideProgress();
        paymentResultHandler.setPurchaseState(2, null, paymentType);
        preferencesManager.savePaymentSuccess(2);
        closeScreenWhenVisible();
    }

    @Override
    public void onTimeout() {
        timber.log.Timber.d("onTimeout()");

        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.session_expiration_message, Toast.LENGTH_LONG)
                    .show();

            if (getActivity() instanceof BottomBarBaseActivity) {
                BottomBarBaseActivity baseActivity = (BottomBarBaseActivity) getActivity();
                // Ticket-only flavours return to the tickets home; others return to the main home.
                if (sessionManager.isTicketsOnly()) {
                    baseActivity.showTicketsHome(true);
                } else {
                    baseActivity.showHome(true);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Clear pending runnables
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Writes web cookies to storage so the checkout session survives the pause.
        CookieManager.getInstance()
                .flush();
    }

    @Override
    public void onResume() {
        super.onResume();
        progressView.onResumed();
        progressView.attach(getContext());
        paymentAnalytics.trackScreenView();

        if (toolbarController != null) {
            toolbarController.setToolbarTitle(getTitle());
        }

        if (backPressPending) {
            // Performs a back navigation that was deferred while the fragment state was saved.
            getActivity().onBackPressed();
        }
    }

    @Override
    protected boolean isScreenshotBlocked() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run before the checkoutUrl test below, which depends on the values it sets.
        readArguments();
        presenter.onViewCreated(getActivity()
                .getWindow()
                .getDecorView(), savedInstanceState);

        if (checkoutUrl != null) {
            presenter.loadUrl(checkoutUrl);
        } else {
            submitPurchase();
        }

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes every menu item while this screen is shown.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payment_webview_activity, container, false);
    }

    private String extractPayerId(String payerUrl) {
        // The 8 is the length of "PayerID=", and everything after it is returned. For example,
        // "a?PayerID=X1" finds index 2, so the substring starts at 10 and gives "X1".
        return payerUrl.substring(payerUrl.indexOf("PayerID=") + 8);
    }

    private String extractPaymentId(String payerUrl) {
        // Text between "paymentId=" (10 chars) and the next "&", or the end of the url if there is
        // none.
        int start = payerUrl.indexOf("paymentId=") + 10;
        // For example, in "x?paymentId=P1&t=2" the start is 2 + 10 = 12 and the "&" is at 14,
        // which gives "P1".
        int end = payerUrl.indexOf("&", start);
        return payerUrl.substring(start, end < 0 ? payerUrl.length() : end);
    }
}
