/*
 * Implements AddonFilters.Predicate and accepts an addon once the current time reaches its
 * ready-to-use-to time.
 */
package app.addon.filter;

import com.selridex.app.model.Addon;

import java.util.Date;

import app.util2.DateUtils;

public class AddonExpiredFilter implements AddonFilters.Predicate<Addon> {

    @Override
    public boolean apply(Addon input) {
        long today = new Date().getTime();
        long readyToUseToOfEfdAddon = DateUtils.parseMillis(input.getReadyToUseTo());
        // Equal times count as expired: when now equals the end time, the result is true.
        if (today >= readyToUseToOfEfdAddon) return true;
        else return false;
    }
}
