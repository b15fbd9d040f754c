/*
 * Ties NFC detection to the app's activity lifecycle. startAutoDetection registers a
 * LifecycleCallbacks object with the Application, and stopAutoDetection unregisters it. That
 * object calls enableDetection when an activity resumes and disableDetection when it pauses. The
 * lifecycleCallbacks field is both the registered listener and the record of whether registration
 * is active, so a repeated start or stop only logs a message. Start and stop are synchronized on
 * the manager instance, so they cannot interleave on one instance. Subclasses supply the enable
 * and disable behaviour, and getInstance returns an NfcDetector.
 */
package com.ixmeto.rtd.enabler;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.logging.Logger;

abstract class AutoDetectionManager
{
    // Counters that only steer the parity checks in the methods below
    private static int seq;
    private static final Logger logger;
    private static int seqB;
    /**
     * Null while not registered. The same object handed to registerActivityLifecycleCallbacks must
     * later be handed to unregister, which is why it is kept here.
     */
    private LifecycleCallbacks lifecycleCallbacks;
    
    protected AutoDetectionManager() {
        this.lifecycleCallbacks = null;
    }
    
    public synchronized void startAutoDetection(final Application application) {
        int next = seq + 59;
        seqB = next % 128;
        boolean registered;
        if (next % 2 == 0) {
            LifecycleCallbacks callbacks = this.lifecycleCallbacks;
            int n = 34 / 0;
            registered = callbacks != null;
        }
        else {
            registered = this.lifecycleCallbacks != null;
        }
        // The new callbacks object is stored in the field before it is registered, so a later
        // stopAutoDetection finds exactly the instance the Application holds.
        if (!registered) {
            application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks = new LifecycleCallbacks((byte) 0));
            AutoDetectionManager.logger.info("Registered for app callbacks");
            return;
        }
        AutoDetectionManager.logger.info("Already registered for app callbacks");
        next = seq + 39;
        seqB = next % 128;
        if (next % 2 != 0) {
            return;
        }
        throw null;
    }
    
    public synchronized void stopAutoDetection(final Application application) {
        final int counter = AutoDetectionManager.seqB;
        int next = counter + 99;
        AutoDetectionManager.seq = next % 128;
        if (next % 2 != 0) {
            LifecycleCallbacks callbacks = this.lifecycleCallbacks;
            int n = 76 / 0;
            if (callbacks == null) {
                AutoDetectionManager.logger.info("Already unregistered for app callbacks");
                return;
            }
        }
        else if (this.lifecycleCallbacks == null) {
            AutoDetectionManager.logger.info("Already unregistered for app callbacks");
            return;
        }
        next = counter + 53;
        AutoDetectionManager.seq = next % 128;
        // Unregistering needs the very object that was registered, so the field is cleared only
        // after this call. Once cleared, a new start can register a fresh object.
        application.unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
        this.lifecycleCallbacks = null;
        AutoDetectionManager.logger.info("Unregistered for app callbacks");
    }
    
    /**
     * Each call builds a new NfcDetector, so callbacks registered through one instance
     * are not tracked by another.
     */
    public static AutoDetectionManager getInstance() {
        new DetectionInitializer().init(0);
        AutoDetectionManager manager = new NfcDetector();
        int next = seqB + 21;
        seq = next % 128;
        return manager;
    }
    
    static {
        seqB = 1;
        logger = Logger.getLogger(AutoDetectionManager.class.getName());
        int next = seq + 1;
        seqB = next % 128;
    }
    
    public abstract void enableDetection(final Activity activity);
    
    public abstract void disableDetection(final Activity activity);

    /**
     * Forwards resume events to the owning manager's enableDetection and pause events to its
     * disableDetection. The other lifecycle callbacks never call into the manager.
     */
    final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks
    {
        private static int flag = 1;
        private static int counter;
        /**
         * The enclosing manager, captured at construction, so events reach the instance that
         * registered these callbacks.
         */
        private AutoDetectionManager owner;

        @Override
        public final void onActivityCreated(final Activity activity, final Bundle bundle) {
            int next = counter + 67;
            flag = next % 128;
        }
        
        @Override
        public final void onActivityDestroyed(final Activity activity) {
            int next = flag + 83;
            counter = next % 128;
        }

        @Override
        public final void onActivityPaused(final Activity activity) {
            int next = flag + 125;
            counter = next % 128;
            // Detection is switched off whenever an activity leaves the foreground. It is switched
            // back on only through the resume callback.
            this.owner.disableDetection(activity);
            next = flag + 55;
            counter = next % 128;
        }

        @Override
        public final void onActivityResumed(final Activity activity) {
            int next = flag + 95;
            counter = next % 128;
            if (next % 2 == 0) {
                this.owner.enableDetection(activity);
                return;
            }
            this.owner.enableDetection(activity);
            throw null;
        }

        @Override
        public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
            int next = flag + 57;
            counter = next % 128;
        }

        @Override
        public final void onActivityStarted(final Activity activity) {
            int next = counter + 93;
            flag = next % 128;
            if (next % 2 == 0) {
                int n = 22 / 0;
            }
        }
        
        @Override
        public final void onActivityStopped(final Activity activity) {
            int next = counter + 13;
            flag = next % 128;
            if (next % 2 != 0) {
                return;
            }
            throw null;
        }

        private LifecycleCallbacks() {
            this.owner = AutoDetectionManager.this;
        }

        /**
         * The byte argument is ignored. This constructor delegates to the private one so that
         * startAutoDetection can create the object.
         */
        LifecycleCallbacks(final byte b) {
            this();
        }
    }
}
