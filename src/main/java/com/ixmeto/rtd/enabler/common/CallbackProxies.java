/*
 * Wraps a callback object in a dynamic proxy whose calls to the callback interface's methods are
 * queued on a Handler instead of running on the caller's thread, and locks or unlocks an
 * activity's screen orientation. getProxy builds one CallbackHandler per proxy, and that handler's
 * Handler binds to the Looper of the thread that calls getProxy, so that thread must have a
 * Looper. Queued calls return null to the caller at once. Orientation locking reads the current
 * configuration and display rotation; unlockOrientation hands control back to the system.
 */
package com.ixmeto.rtd.enabler.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.ixmeto.rtd.enabler.common.OtherUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.logging.Logger;

public final class CallbackProxies {

    /** The shared instance the SDK's callback wrappers call {@link #getProxy} through. */
    public static final CallbackProxies instance = new CallbackProxies();

    // Nested Classes
    // ------------------------------------------------------------

    static final class CallbackHandler<T> implements InvocationHandler {
        private static final Logger LOG = Logger.getLogger(CallbackHandler.class.getName());
        /**
         * Created with the proxy, so posted callbacks run on the Looper of whichever thread called
         * getProxy.
         */
        private final Handler handler = new Handler();
        private final Class<T> targetClass;
        private final T target;

        // Ctors
        private CallbackHandler(final Class<T> targetClass, final T target) {
            super();
            this.targetClass = targetClass;
            this.target = target;
        }

        // Contract Methods
        @Override
        public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
            // Methods of the callback type are posted to the handler's thread; others run directly
            if (Arrays.asList(this.targetClass.getMethods()).contains(method)) {
                // Failures inside the posted call are only logged and never reach the caller,
                // which has already returned.
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // An exception thrown by the target arrives wrapped in
                            // InvocationTargetException and is caught below.
                            method.invoke(CallbackHandler.this.target, args);
                        } catch (final Exception iae) {
                            LOG.severe("Error invoking callback method");
                            LOG.severe(OtherUtils.getStackTrace(iae));
                        }
                    }
                });
                // Queued calls cannot pass back a result, so any return value of a callback method
                // is lost.
                return null;
            } else {
                // Only methods the interface does not declare reach here, such as equals, hashCode
                // and toString, which are not among an interface's getMethods; they run at once
                // and return the target's result.
                return method.invoke(CallbackHandler.this.target, args);
            }
        }
    }

    // Public Methods
    // ------------------------------------------------------------

    public static <T> T getProxy(final Class<T> targetType, final T target) {
        if (targetType == null) {
            throw new NullPointerException("Class parameter cannot be null");
        }
        if (target == null) {
            throw new NullPointerException("Instance cannot be null");
        }
        // The interface's own loader is used so the proxy class can see the type it implements.
        final ClassLoader classLoader = targetType.getClassLoader();
        // Create the proxy
        return targetType.cast(
                Proxy.newProxyInstance(
                        classLoader,
                        new Class<?>[]{targetType},
                        new CallbackHandler<T>(targetType, target)
                )
        );
    }

    @SuppressLint("WrongConstant")
    public static void lockOrientation(final Activity activity) {
        final WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = wm.getDefaultDisplay();
        final int rotation = defaultDisplay.getRotation();
        final int orientation = activity.getResources().getConfiguration().orientation;
        int requestedOrientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            requestedOrientation =
                    rotation != Surface.ROTATION_0 && rotation != Surface.ROTATION_270
                            ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT :
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation =
                    rotation != Surface.ROTATION_0 && rotation != Surface.ROTATION_90
                            ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE :
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        activity.setRequestedOrientation(requestedOrientation);
    }

    public static void unlockOrientation(final Activity activity) {
        // Undoes lockOrientation by letting the system choose the orientation again.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

}
