/*
 * Screen operations for the reason detail flow: a loading state, a dialog whose positive button
 * runs a callback, and moving to the next step.
 */
package ralrilin.reason;

import app.styleable.BaseView;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public interface ReasonDetailUi extends BaseView {

    void setLoading(boolean isLoading);

    void showDialog(String title, String body, String btnText, String btnSecondText, Function0<Unit> onPositiveButtonClick,
                    String id, boolean isCancelable);

    void navigateToNext();
}
