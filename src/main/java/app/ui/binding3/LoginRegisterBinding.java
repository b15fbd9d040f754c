/*
 * Binds a LinearLayout root holding two required controls, the login button surface and the
 * register text view. bind resolves both by ID, login first, and throws naming whichever one is
 * missing first; no inflate method is offered.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selridex.gallania.buttons.PrimaryButtonSurface;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a layout holding the login and register buttons.
 */
public final class LoginRegisterBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final PrimaryButtonSurface loginButton;
  
  /**
   * Declared as a TextView, not a button class, so only TextView members are available without a
   * cast.
   */
  @NonNull
  public final TextView registerButton;
  
  private LoginRegisterBinding(
          @NonNull LinearLayout rootView,
          @NonNull PrimaryButtonSurface loginButton,
          @NonNull TextView registerButton
  ) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static LoginRegisterBinding bind(@NonNull View rootView) {
    
    
    int id;
    missingId:
    {
      id = R.id.loginButton;
      // Same lookup pattern, wrapped across two lines. A null here breaks out with id still equal
      // to R.id.loginButton, so registerButton is never looked up.
      PrimaryButtonSurface loginButton = (PrimaryButtonSurface) ViewBindings.findChildViewById(
          rootView, id);
      if (loginButton == null) {
        break missingId;
      }
      
      id = R.id.registerButton;
      TextView registerButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }
      
      return new LoginRegisterBinding((LinearLayout) rootView, loginButton, registerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
