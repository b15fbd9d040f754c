/*
 * After the base view setup, it puts a close icon on the inherited toolbar and registers itself as
 * the navigation click listener.
 */
package app.toolbar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.southwesttrains.journeyplanner.R;

import app.navigation2.WebPresenter;
import app.calrenia.nav.CalreNiaComponent;

/**
 * Toolbar with a close button and a settable title.
 */
public class ToolbarViewImpl extends WebPresenter implements ToolbarView, View.OnClickListener {
    public ToolbarViewImpl(Context context, CalreNiaComponent presenter) {
        super(context, presenter);
    }

    @Override
    public void setTitle(String title) {
        webToolbar.setTitle(title);
    }

    @Override
    public void onClick(View v) {
        // Any click routed here calls close on the inherited closeable, and the only source
        // registered here is the toolbar's navigation icon.
        closeable.close();
    }

    @Override
    public void onViewCreated(View root, Bundle savedState) {
        super.onViewCreated(root, savedState);
        // The toolbar is touched only after the base onViewCreated has run.
        webToolbar.setNavigationIcon(R.drawable.ic_close);
        webToolbar.setNavigationOnClickListener(this);
    }
}
