/*
 * Predicate that accepts an addon while the current time is strictly before its ready-to-use-from
 * time; at the exact start time it returns false.
 */
package app.addon.filter;

import com.selridex.app.model.Addon;

import java.util.Date;

import app.util2.DateUtils;

public class AddonNotYetReadyFilter implements AddonFilters.Predicate<Addon>{

    @Override
    public boolean apply(Addon input) {
        long today = new Date().getTime();
        long readyToUseFromOfEfdAddon = DateUtils.parseMillis(input.getReadyToUseFrom());
        if (today < readyToUseFromOfEfdAddon) return true;
        else return false;
    }
}
