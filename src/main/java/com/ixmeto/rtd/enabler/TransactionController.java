/*
 * Runs card transaction operations on background threads and reports their results to the caller's
 * ITransactionControllerCallback. Each operation method builds one of the RequestThread subclasses
 * and starts it, then returns at once, so results arrive only through the callback on the worker
 * thread. The RequestThread constructor claims a static running flag; if another operation's
 * thread still holds it, the constructor throws IllegalStateException in the caller's thread and
 * no thread is started. Each run method calls the controller's KeyManager and passes the resulting
 * Outcome or ResponseMessage to the callback; the modify, pending and query threads reset the flag
 * before that callback.
 */
package com.ixmeto.rtd.enabler;

import com.ixmeto.rtd.enabler.callback.ITransactionControllerCallback;
import com.ixmeto.rtd.enabler.types.Outcome;
import com.ixmeto.rtd.enabler.types.RTDEException;
import com.ixmeto.rtd.enabler.types.request.ActivateStoredUseRequest;
import com.ixmeto.rtd.enabler.types.request.AddSTRRequest;
import com.ixmeto.rtd.enabler.types.request.AddStoredUseRequest;
import com.ixmeto.rtd.enabler.types.request.DeductSTRRequest;
import com.ixmeto.rtd.enabler.types.request.DeductStoredUseRequest;
import com.ixmeto.rtd.enabler.types.request.DeleteProductRequest;
import com.ixmeto.rtd.enabler.types.request.LoadProductRequest;
import com.ixmeto.rtd.enabler.types.request.ModifyRequest;
import com.ixmeto.rtd.enabler.types.request.UpdatePassExpiryDateRequest;
import com.ixmeto.rtd.enabler.types.response.ResponseMessage;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implementation of the transaction controller.
 */
public class TransactionController implements ITransactionController {

    private static int sequence = 0;

    private static int runSequence = 1;

    /**
     * Constructor.
     */
    protected TransactionController() {
        // The constructor is protected; callers obtain an instance through getInstance, which asks
        // ConfigManager for it.
        super();
    }

    /**
     * One KeyManager per controller, shared by every thread it starts; the running flag is static,
     * though, so even two controllers cannot run operations at the same time.
     */
    private final KeyManager keyManager = new KeyManager();

    @Override
    public void performPendingRequests(ITransactionControllerCallback callback) {
        // The pending-request overloads differ only in what they supply: readerName becomes the
        // thread's firstArg and clientReference its secondArg, and whatever an overload lacks is
        // passed as null.
        new PendingRequestsThread(keyManager, callback, null, null, null).start();
        int i = sequence + 5;
        runSequence = i % 128;
        if (i % 2 == 0) {
            int y = 15 / 0;
        }
    }

    @Override
    public void performPendingRequests(String clientReference, ITransactionControllerCallback callback) {
        new PendingRequestsThread(keyManager, callback, null, null, clientReference).start();
        int i = sequence + 85;
        runSequence = i % 128;
        i %= 2;
    }

    @Override
    public void performPendingRequests(final String readerName, final CardType cardType,
            final ITransactionControllerCallback callback) {
        new PendingRequestsThread(keyManager, callback, readerName, cardType, null).start();
        int i = runSequence + 111;
        sequence = i % 128;
        i %= 2;
    }

    @Override
    public void performPendingRequests(final String clientReference, final String readerName, final CardType cardType,
            final ITransactionControllerCallback callback) {
        new PendingRequestsThread(keyManager, callback, readerName, cardType, clientReference).start();
        int i = runSequence + 57;
        sequence = i % 128;
        if (i % 2 != 0)
            throw null;
    }

    @Override
    public void activateStoredUse(final ActivateStoredUseRequest request, final DownloadMode downloadMode,
            final ITransactionControllerCallback callback) {
        // Every modify operation uses the same ModifyRequestThread, since each request type is
        // handed over as a ModifyRequest together with the downloadMode for
        // KeyManager.performRequest.
        new ModifyRequestThread(keyManager, downloadMode, callback, request).start();
        int i = runSequence + 93;
        sequence = i % 128;
        i %= 2;
    }

    @Override
    public void addStoredUse(final AddStoredUseRequest request, final DownloadMode downloadMode,
            final ITransactionControllerCallback callback) {
        new ModifyRequestThread(keyManager, downloadMode, callback, request).start();
        int i = sequence + 25;
        runSequence = i % 128;
        i %= 2;
    }

    @Override
    public void addStrValue(final AddSTRRequest request, final DownloadMode downloadMode,
            final ITransactionControllerCallback callback) {
        new ModifyRequestThread(keyManager, downloadMode, callback, request).start();
        int i = runSequence + 39;
        sequence = i % 128;
        int a = i % 2;

        if (a != 0) {
            throw null;
        }

    }

    @Override
    public void cancelRequest(final String requestID, final ITransactionControllerCallback callback) {
        // Because the running flag is shared, a cancel issued while another operation's thread
        // still holds it fails in this constructor with IllegalStateException instead of reaching
        // the KeyManager.
        new CancelRequestThread(callback, requestID).start();
        int i = sequence + 35;
        runSequence = i % 128;
        i %= 2;
    }

    @Override
    public void deductStoredUse(final DeductStoredUseRequest request, final DownloadMode downloadMode,
            final ITransactionControllerCallback callback) {
        new ModifyRequestThread(keyManager, downloadMode, callback, request).start();
        int i = runSequence + 119;
        sequence = i % 128;
        i %= 2;
    }

    @Override
    public void deductStrValue(final DeductSTRRequest request, final DownloadMode downloadMode,
            final ITransactionControllerCallback callback) {
        new ModifyRequestThread(keyManager, downloadMode, callback, request).start();
        int i = sequence + 95;
        runSequence = i % 128;
        i %= 2;
    }

    @Override
    public void deleteProduct(final DeleteProductRequest request, final DownloadMode downloadMode,
            final ITransactionControllerCallback callback) {
        new ModifyRequestThread(keyManager, downloadMode, callback, request).start();
        int i = runSequence + 89;
        sequence = i % 128;
        i %= 2;
    }

    @Override
    public void loadProduct(final LoadProductRequest request, final DownloadMode downloadMode,
            final ITransactionControllerCallback callback) {
        new ModifyRequestThread(keyManager, downloadMode, callback, request).start();
        int i = runSequence + 109;
        sequence = i % 128;
        i %= 2;
    }

    @Override
    public void queryStatus(final String requestID, final QueryMode mode,
            final ITransactionControllerCallback callback) {
        // Like cancelRequest, this looks up an earlier request by its ID and is subject to the
        // same single-operation rule.
        new QueryStatusThread(callback, mode, requestID).start();
        int i = sequence + 77;
        runSequence = i % 128;
        i %= 2;
    }

    @Override
    public void updatePassExpiryDate(final UpdatePassExpiryDateRequest request, final DownloadMode downloadMode,
            final ITransactionControllerCallback callback) {
        new ModifyRequestThread(keyManager, downloadMode, callback, request).start();
        int i = runSequence + 107;
        sequence = i % 128;
        i %= 2;
    }

    /**
     * An inner class, so it reaches the controller's keyManager through the captured outer
     * instance rather than a constructor argument.
     */
    final class CancelRequestThread extends RequestThread {

        private TransactionController controller;

        private final ITransactionControllerCallback callback;

        private final String requestId;
        private static int cancelCounter = 1;
        private static int cancelRunCounter;

        public CancelRequestThread(ITransactionControllerCallback callback, String requestId) {
            controller = TransactionController.this;
            this.callback = callback;
            this.requestId = requestId;
        }

        @Override
        public final void run() {
            int i = cancelRunCounter + 57;
            cancelCounter = i % 128;
            int a = i % 2;

            Outcome m;

            AtomicBoolean h;
            boolean v;
            if (a == 0) {
                // The cancel result is returned as an Outcome and delivered later through
                // onComplete.
                m = controller.keyManager.cancelRequest(callback, requestId);
                h = running;
                v = true;
            } else {
                m = controller.keyManager.cancelRequest(callback, requestId);
                h = running;
                v = false;
            }

            h.set(v);

            callback.onComplete(m);
        }
    }

    /**
     * On success the caller receives the ResponseMessage through onQueryComplete; when queryStatus
     * throws RTDEException it receives that exception's Outcome through onComplete instead.
     */
    final class QueryStatusThread extends RequestThread {

        private TransactionController controller;

        private final ITransactionControllerCallback callback;
        private final String identifier;

        private final QueryMode mode;
        private static int queryRunCounter;

        private static int queryCounter = 1;

        public QueryStatusThread(ITransactionControllerCallback callback, QueryMode mode, String identifier) {
            controller = TransactionController.this;
            this.callback = callback;
            this.mode = mode;
            this.identifier = identifier;
        }

        @Override
        public final void run() {
            int i = queryCounter + 93;
            queryRunCounter = i % 128;
            int a = i % 2;
            boolean b = a == 0;
            try {

                if (b) {
                    ResponseMessage m = controller.keyManager.queryStatus(identifier, mode, callback);

                    // The flag is reset before the callback so that the callback can start a
                    // further operation without hitting IllegalStateException.
                    running.set(false);

                    callback.onQueryComplete(m);
                } else {
                    ResponseMessage m = controller.keyManager.queryStatus(identifier, mode, callback);
                    running.set(false);

                    callback.onQueryComplete(m);
                }

            } catch (RTDEException e) {
                // The flag must also be reset on this error path, or every later operation would
                // be refused.
                running.set(false);
                callback.onComplete(e.getOutcome());
                return;
            }
            i = queryRunCounter + 25;
            queryCounter = i % 128;
            a = i % 2;
        }

    }

    /**
     * Holds the KeyManager passed in by the controller, which is the controller's own instance.
     */
    final class ModifyRequestThread extends RequestThread {
        private static int modifyCounter;
        private static int modifyRunCounter = 1;
        private final ITransactionControllerCallback callback;

        private final DownloadMode mode;

        private final ModifyRequest request;

        private final KeyManager keyManager;

        public ModifyRequestThread(KeyManager keyManager, DownloadMode mode, ITransactionControllerCallback callback,
                ModifyRequest request) {
            this.callback = callback;
            this.mode = mode;
            this.keyManager = keyManager;
            this.request = request;
        }

        @Override
        public final void run() {
            int i = modifyCounter + 33;
            modifyRunCounter = i % 128;
            int b = i % 2;
            // performRequest reports success or failure as an Outcome, so this path has no checked
            // exception to catch.
            Outcome outcome = keyManager.performRequest(mode, callback, request);

            // Reset before onComplete for the same reason as in QueryStatusThread: the callback
            // may start the next operation.
            running.set(false);

            callback.onComplete(outcome);
            int v = modifyCounter + 69;
            modifyRunCounter = v % 128;
            int u = v % 2;

        }
    }

    final class PendingRequestsThread extends RequestThread {

        private final ITransactionControllerCallback callback;

        private final String firstArg;

        private final CardType cardType;

        private final String secondArg;

        private final KeyManager keyManager;
        private static int pendingCounter = 1;
        private static int pendingRunCounter;

        public PendingRequestsThread(final KeyManager keyManager, final ITransactionControllerCallback callback,
                String firstArg, CardType cardType, String secondArg) {
            super();
            this.callback = callback;
            this.firstArg = firstArg;
            this.cardType = cardType;
            this.secondArg = secondArg;
            this.keyManager = keyManager;
        }

        @Override
        public final void run() {
            int i = pendingRunCounter + 79;
            pendingCounter = i % 128;
            i %= 2;
            // performPending receives firstArg, which carries the reader name, and secondArg,
            // which carries the client reference; either may be null depending on the overload
            // used.
            Outcome outcome = keyManager.performPending(callback, firstArg, secondArg);
            running.set(false);

            callback.onComplete(outcome);
        }

    }

    /**
     * Base for every worker thread; its static running flag is shared by all subclasses and by all
     * controller instances.
     */
    static abstract class RequestThread extends Thread {

        private static int runCounter;

        private static int counter = 1;

        /**
         * True from a successful construction until the worker resets it, so every constructed
         * thread must be started, or no later operation can be created.
         */
        protected static final AtomicBoolean running = new AtomicBoolean();

        static {
            int i = counter + 99;
            runCounter = i % 128;
            int p = i % 2;

        }

        public RequestThread() {
            super();
            // compareAndSet is atomic: when two callers race, only one sees false and claims the
            // flag, and the other gets IllegalStateException.
            if (!running.compareAndSet(false, true)) {
                throw new IllegalStateException("An operation is already running");
            }
        }
    }

    /**
     * Returns the controller held by ConfigManager rather than constructing one here.
     */
    public static ITransactionController getInstance() {
        int i = sequence + 43;
        runSequence = i % 128;
        boolean b = i % 2 != 0;
        if (b) {
            return ConfigManager.getInstance().getTransactionControllerInstance();
        } else {
            ConfigManager.getInstance().getTransactionControllerInstance();
            throw null;
        }

    }

}
