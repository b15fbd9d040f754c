/*
 * Turns a DexGuard runtime detection report into an outcome and forwards it to the client's
 * IProtectionCallback. Reports can arrive before the client registers, so callback blocks its
 * thread on a one-shot latch until setProtectionCallback is called. After that first count-down
 * the latch stays open, and later reports proceed at once.
 */
package com.ixmeto.rtd.enabler;

import com.ixmeto.rtd.enabler.callback.IProtectionCallback;
import com.guardsquare.dexguard.rasp.callback.DetectionReport;

import java.util.concurrent.CountDownLatch;
import java.util.logging.Logger;

public class RuntimeProtection {

    private static final Logger logger = Logger.getLogger(RuntimeProtection.class.getName());

    private static IProtectionCallback protectionCallback = null;

    private static final CountDownLatch callbackLatch = new CountDownLatch(1);

    public static void callback(DetectionReport report) {
        logger.info("inside callback: " + report.getDebugInfo());
        if (protectionCallback == null) {
            logger.warning("setProtectionCallback(..) has not yet been called, blocking until it is");
            try {
                // An interrupt ends the wait early, and if no callback was set by then the report
                // is dropped.
                callbackLatch.await();
            } catch (InterruptedException ignored) {
            }
        }
        if (protectionCallback != null) {
            // Precedence: rooted overrides everything, then tampering or any debugging indicator
            // gives TAMPER, else ENVIRONMENT. A rooted device with a debugger attached is
            // therefore reported as ROOTED.
            IProtectionCallback.DetectionOutcome outcome = report.isTampered() ? IProtectionCallback.DetectionOutcome.TAMPER : IProtectionCallback.DetectionOutcome.ENVIRONMENT;
            // Debugging indicators are reported as tampering
            if (outcome == IProtectionCallback.DetectionOutcome.ENVIRONMENT
                    && (report.isAppDebuggable()
                    || report.isSignedWithDebugKeys()
                    || report.isDebuggerAttached()
                    || report.debugBlockerFailed()
                    || report.debugBlockerAttacked())) {
                outcome = IProtectionCallback.DetectionOutcome.TAMPER;
            }
            if (report.isDeviceRooted()) {
                outcome = IProtectionCallback.DetectionOutcome.ROOTED;
            }
            protectionCallback.onTerminalDetection(outcome);
        }
    }

    /**
     * A later call replaces the callback for subsequent reports, and counting down the
     * already-open latch again has no effect.
     */
    public static void setProtectionCallback(IProtectionCallback protectionCallback) {
        RuntimeProtection.protectionCallback = protectionCallback;
        callbackLatch.countDown();
    }
}
