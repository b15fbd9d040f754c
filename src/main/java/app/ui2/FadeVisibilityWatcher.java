/*
 * Shows or hides a target view with fade animations depending on whether an EditText holds
 * non-blank text. The constructor loads both animations from the edit text's context and registers
 * the watcher on it, so creating the object is enough to start it. Each text change calls
 * animateVisibility, which returns early when the view is already in the requested state.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.southwesttrains.journeyplanner.R;

public class FadeVisibilityWatcher implements TextWatcher {

    private View targetView;
    private Animation animFadeIn;
    private Animation animFadeOut;

    public FadeVisibilityWatcher(EditText editText, View targetView) {
        this.targetView = targetView;

        animFadeIn = AnimationUtils.loadAnimation(editText.getContext(), R.anim.fade_in_300);
        animFadeOut = AnimationUtils.loadAnimation(editText.getContext(), R.anim.fade_out_300);

        // The watcher registers itself here. Creating a second watcher for the same field adds
        // another listener; it does not replace the first.
        editText.addTextChangedListener(this);
    }

    private void animateVisibility(boolean isVisible) {
        if (isVisible) {
            // This early return stops the fade-in from restarting on every keystroke while text is
            // present. For example, typing "ab" fades in only on "a".
            if(targetView.getVisibility() == View.VISIBLE)
                return;

            targetView.setVisibility(View.VISIBLE);
            targetView.startAnimation(animFadeIn);
        } else {
            // Only INVISIBLE counts as already hidden. A target that starts GONE still plays the
            // fade-out the first time the text is empty, and is then left INVISIBLE.
            if(targetView.getVisibility() == View.INVISIBLE)
                return;

            targetView.startAnimation(animFadeOut);
            targetView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming treats whitespace-only text as empty. For example, "   " hides the target and "
        // a " shows it.
        if (TextUtils.isEmpty(s.toString().trim())) {
            animateVisibility(false);
        } else {
            animateVisibility(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
