/*
 * Turns an NFC tag-discovered intent into a registered ITSO card. handleTagIntent first closes any
 * connected sessions for the reader named in the intent, then picks the first tag technology it
 * recognises and connects to it. It then tries card types in order: IsoDep as CMD2 and then CMD7,
 * MIFARE Classic 1K as CMD1, 4K as CMD3, and Ultralight as CMD4. A recognised card goes to
 * CardRegistry.addCard, and failures go to CardRegistry.reportError. initialise creates the
 * manager, installs it as the CardRegistry instance and can start lifecycle-driven detection,
 * which clearAll stops again.
 */
package com.ixmeto.rtd.enabler;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.TagTechnology;

import com.ixmeto.rtd.enabler.types.Outcome;
import com.ixmeto.rtd.enabler.types.RTDEException;
import com.ixmeto.rtd.enabler.types.card.APDUHelper;
import com.ixmeto.rtd.enabler.types.card.itso.ITSOCardCMD1;
import com.ixmeto.rtd.enabler.types.card.itso.ITSOCardCMD2;
import com.ixmeto.rtd.enabler.types.card.itso.ITSOCardCMD3;
import com.ixmeto.rtd.enabler.types.card.itso.ITSOCardCMD4;
import com.ixmeto.rtd.enabler.types.card.itso.ITSOCardCMD7;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

/**
 * Maps a discovered NFC tag to an ITSO card type and hands the resulting card to the shared
 * CardRegistry.
 */
final class NfcCardManager extends CardRegistry {

    // Counters that only steer the parity checks in the methods below
    private static int flowState = 1;
    private static final Logger logger;
    /**
     * Intent extra key for the reader name, namespaced by this class name, e.g.
     * "com.ixmeto.rtd.enabler.NfcCardManager.readername".
     */
    public static final String READER_NAME_KEY = new StringBuilder().append(NfcCardManager.class.getName()).append(".readername").toString();
    private static int flowStateB;
    private final Application application;
    /**
     * Start and stop of auto-detection must both go through this field. getInstance returns a new
     * detector on each call, so it could not be asked again for this one.
     */
    private final AutoDetectionManager detectionManager = AutoDetectionManager.getInstance();
    /**
     * Static, so one hook applies to tags handled by any manager. Null means no extra step runs
     * before IsoDep card detection.
     */
    private static IsoDepDetectionHook preDetectionHook = null;
    /**
     * Records whether initialise started auto-detection, so that clearAll knows it must stop it.
     */
    private boolean autoDetect;

    /**
     * Handles one tag-discovered intent. Every RTDEException, including an unsupported tag, ends
     * in CardRegistry.reportError and is not rethrown to the caller.
     */
    protected synchronized static void handleTagIntent(Intent intent) {
        String readerName;
        Iterator<?> sessions;
        try {
            // Bundle.getString yields null when the extra is absent. The same reader name is
            // passed both to findConnected and to each card constructor below.
            readerName = intent.getExtras().getString(READER_NAME_KEY);
            // The result is copied into a new ArrayList, so the loop below closes sessions without
            // iterating the collection findConnected returned.
            sessions = new ArrayList<>(CardRegistry.getInstance().findConnected(true, readerName)).iterator();
        } catch (RTDEException e) {
            CardRegistry.getInstance().reportError(e);
            return;
        }
        try {
            // Close every session handed back by the reader manager
            while (sessions.hasNext()) {
                int next = flowState + 45;
                flowStateB = next % 128;
                ((CardDetector) sessions.next()).close();
            }

            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            TagTechnology technology = null;
            // Technologies are checked in the order the tag lists them, and the first
            // MifareClassic, IsoDep or MifareUltralight entry wins. For example, a tech list of
            // NfcA then MifareUltralight skips NfcA and gives an Ultralight connection.
            for (String tech : tag.getTechList()) {
                int next = flowStateB + 111;
                flowState = next % 128;
                if (tech.equals(MifareClassic.class.getName())) {
                    technology = MifareClassic.get(tag);
                } else if (tech.equals(IsoDep.class.getName())) {
                    technology = IsoDep.get(tag);
                } else if (tech.equals(MifareUltralight.class.getName())) {
                    next = flowState + 67;
                    flowStateB = next % 128;
                    technology = MifareUltralight.get(tag);
                    next = flowStateB + 71;
                    flowState = next % 128;
                }
                if (technology != null) {
                    break;
                }
            }

            // A tag offering none of the three technologies is reported as ERROR_CM_UNSUPPORTED
            // without ever being connected.
            if (technology == null) {
                throw new RTDEException( new Outcome(null, Outcome.Code.ERROR_CM_UNSUPPORTED), "Unsupported tag type");
            }
            try {
                technology.connect();
                if (technology instanceof IsoDep) {
                    ((IsoDep)technology).transceive(APDUHelper.TEST_COMMAND);
                    // The optional hook runs on the connected IsoDep after the test command and
                    // before any card type is tried.
                    runPreDetectionHook((IsoDep)technology);
                    try {
                        // On success the method returns without closing the technology, because
                        // the added card keeps using this open connection.
                        CardRegistry.getInstance().addCard(new ITSOCardCMD2(new AndroidAPDUHelper((IsoDep)technology), readerName));
                        return;
                    } catch (final RTDEException e) {
                        Outcome outcome = e.getOutcome();
                        Outcome.Code code = outcome.getCode();
                        Outcome.Code code2 = Outcome.Code.ERROR_CM_NOT_PRESENT;
                        // Only a missing card or an I/O failure aborts. Any other outcome is taken
                        // to mean the card is not CMD2, so CMD7 is tried next on the same
                        // connection.
                        if (code == code2 || e.getOutcome().getCode() == Outcome.Code.ERROR_CM_IO) {
                            throw e;
                        }
                        logger.info("Card not CMD2: " + e);
                        try {
                            CardRegistry.getInstance().addCard(new ITSOCardCMD7(new AndroidAPDUHelper((IsoDep) technology), readerName));
                            return;
                        }catch (final RTDEException ex2) {
                            if (ex2.getOutcome().getCode() == Outcome.Code.ERROR_CM_NOT_PRESENT || ex2.getOutcome().getCode() == Outcome.Code.ERROR_CM_IO) {
                                throw ex2;
                            }
                            // If CMD7 also fails with another outcome, control leaves this branch
                            // and reaches the "Failed to determine card type" exception.
                            logger.info("Card not CMD7: " + ex2);
                        }
                    }
                } else if (technology instanceof MifareClassic) {
                    int next = flowState + 55;
                    flowStateB = next % 128;
                    final MifareClassic mifare = (MifareClassic)technology;
                    // getSize gives total memory in bytes. 1024 (1K) maps to CMD1 and 4096 (4K)
                    // maps to CMD3; any other size, for example 2048, is rejected as unsupported.
                    final int size = mifare.getSize();
                    if (size != 1024) {
                        if (size == 4096) {
                            CardRegistry.getInstance().addCard(new ITSOCardCMD3(new MifareClassicWrapper(mifare), readerName));
                            return;
                        }
                        throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_UNSUPPORTED), "Unsupported Mifare Classic of size " + mifare.getSize());
                    }
                    else {
                        CardRegistry.getInstance().addCard(new ITSOCardCMD1(new MifareClassicWrapper(mifare), readerName));
                    }
                    return;
                }
                else if (technology instanceof MifareUltralight) {
                    CardRegistry.getInstance().addCard(new ITSOCardCMD4(new AndroidUltralightHelper((MifareUltralight)technology), readerName));
                    int next = flowStateB + 121;
                    flowState = next % 128;
                    if (next % 2 != 0) {
                        return;
                    }
                    throw null;
                }
                throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_UNSUPPORTED), "Failed to determine card type");
            } catch (final RTDEException x0) {
                closeQuietly(technology);
                throw x0;
            } catch (final TagLostException x) {
                closeQuietly(technology);
                throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_NOT_PRESENT), "Card removed while trying to carry out low level connect", x);
            } catch (final IOException x2) {
                closeQuietly(technology);
                throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_IO), "Exception while carrying out low level connect", x2);
            }
        }
        catch (final RTDEException ex3) {
            CardRegistry.getInstance().reportError(ex3);
        }
    }

    /**
     * Errors from close are ignored because this runs only while another exception is already on
     * its way out.
     */
    private static void closeQuietly(final TagTechnology technology) {
        try {
            technology.close();
        } catch (final IOException ignored) {
        }
    }

    /**
     * Returns without action when no hook is set. Otherwise it passes the already connected IsoDep
     * to the hook.
     */
    private static void runPreDetectionHook(final IsoDep isoDep) {
        int counter = flowStateB;
        int next = counter + 83;
        flowState = next % 128;
        if (next % 2 == 0) {
            IsoDepDetectionHook hook = preDetectionHook;
            int n = 39 / 0;
            if (hook == null) {
                return;
            }
        }
        else if (preDetectionHook == null) {
            return;
        }
        counter += 85;
        flowState = counter % 128;
        if (counter % 2 != 0) {
            preDetectionHook.performPreDetection(isoDep);
        }
        else {
            preDetectionHook.performPreDetection(isoDep);
            int n = 35 / 0;
        }
    }

    /**
     * Replaces the static hook for every tag handled after this call. Passing null removes the
     * hook.
     */
    static void setPreDetectionHook(final IsoDepDetectionHook preDetectionHook) {
        int next = flowState + 55;
        flowStateB = next % 128;
        NfcCardManager.preDetectionHook = preDetectionHook;
        next = flowStateB + 91;
        flowState = next % 128;
    }

    /**
     * Stops lifecycle auto-detection first when initialise turned it on, then lets CardRegistry
     * clear its own state.
     */
    @Override
    final void clearAll() {
        int next = flowStateB + 95;
        int state = next % 128;
        flowState = state;
        if (this.autoDetect) {
            state += 97;
            flowStateB = state % 128;
            if (state % 2 != 0) {
                this.detectionManager.stopAutoDetection(this.application);
                throw null;
            }
            this.detectionManager.stopAutoDetection(this.application);
        }
        super.clearAll();
    }

    /**
     * Delegates to the detector. With auto-detection on, the lifecycle callbacks make this same
     * call when an activity pauses.
     */
    public final void disableDetection(final Activity activity) {
        int next = flowState + 111;
        flowStateB = next % 128;
        this.detectionManager.disableDetection(activity);
        next = flowStateB + 125;
        flowState = next % 128;
    }

    /**
     * Delegates to the detector. With auto-detection on, the lifecycle callbacks make this same
     * call when an activity resumes.
     */
    public final void enableDetection(final Activity activity) {
        int next = flowStateB + 57;
        flowState = next % 128;
        this.detectionManager.enableDetection(activity);
        next = flowState + 39;
        flowStateB = next % 128;
    }

    /**
     * Hands the new manager to CardRegistry before optionally starting lifecycle-driven
     * detection.
     */
    public static void initialise(Application app, boolean autoDetectNFC) {
        final NfcCardManager manager = new NfcCardManager(app, autoDetectNFC);
        // The manager is installed in CardRegistry before auto-detection starts. handleTagIntent
        // reaches everything through CardRegistry.getInstance, so an intent arriving right after
        // detection is enabled already finds this manager.
        CardRegistry.setInstance(manager);
        if(autoDetectNFC) {
            int next = flowStateB + 61;
            flowState = next % 128;
            manager.detectionManager.startAutoDetection(app);
            next = flowStateB + 85;
            flowState = next % 128;
        }
    }
    
    /**
     * Private, so managers are created only through initialise, which also registers them with
     * CardRegistry.
     */
    private NfcCardManager(final Application application, final boolean autoDetect) {
        this.application = application;
        this.autoDetect = autoDetect;
    }
    
    static {
        flowState = 1;
        logger = Logger.getLogger(NfcCardManager.class.getName());
        flowStateB = (flowState + 109) % 128;
    }
}
