/*
 * Declares the view contract for the refund parent screen: the title, up navigation, progress and
 * a close that cancels. The nested helper supplies a default for closeAndCancel's flag.
 */
package com.selridex.feature.refunds.parent;

import androidx.annotation.StringRes;

public interface RefundParentView {

  void setTitle(@StringRes int caption);

  void navigateUp();

  void closeAndCancel(boolean onMainPage);

  void setProgressVisible(boolean visible);

  final class RefundParentViewDefaultImpls {
    @SuppressWarnings("SameParameterValue") // Suppressed for generated code.
    public static void closeAndCancel(RefundParentView view, boolean onMainPage, int defaultMask, Object thiz) {
      if (thiz != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: closeAndCancel");
      } else {
        // Bit 0 of the mask marks onMainPage as omitted, so it becomes false; a non-null thiz
        // throws instead.
        if ((defaultMask & 1) != 0) {
          onMainPage = false;
        }
        view.closeAndCancel(onMainPage);
      }
    }
  }
}
