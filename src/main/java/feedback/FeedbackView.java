/*
 * Text and binding contract for the collect screen; bind must come before the text methods.
 */
package feedback;

import android.content.Context;
import android.os.Bundle;

import app.ui.binding3.CollectActivityBinding;

public interface FeedbackView {
    void bind(CollectActivityBinding binding, Bundle bundle, Context context);

    String getInputText();

    void setPrefilledText(String text);

    void setInputText(String newText);
}
