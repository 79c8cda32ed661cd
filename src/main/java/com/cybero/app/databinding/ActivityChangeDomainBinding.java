package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A view binding class for the layout file activity_change_domain, providing access to its view elements.
 */
public final class ActivityChangeDomainBinding implements ViewBinding {

  /** The root view of the layout file. */
  private final LinearLayout rootView;

  /** The site {@link MaterialButton}. */
  public final MaterialButton btnSite;

  /** The submit {@link MaterialButton}. */
  public final MaterialButton btnSubmit;

  /** The binding of the included toolbar layout. */
  public final LayoutToolbarBinding layoutToolbar;

  /** The {@link NestedScrollView} wrapping the content. */
  public final NestedScrollView nested;

  /** The {@link TextInputEditText} for the domain entry. */
  public final TextInputEditText tieDomain;

  /**
   * Private; only bind constructs this, passing views already checked for null and the toolbar as
   * its own binding.
   */
  private ActivityChangeDomainBinding(
      @NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSite,
      @NonNull MaterialButton btnSubmit,
      @NonNull LayoutToolbarBinding layoutToolbar,
      @NonNull NestedScrollView nested,
      @NonNull TextInputEditText tieDomain) {
    this.rootView = rootView;
    this.btnSite = btnSite;
    this.btnSubmit = btnSubmit;
    this.layoutToolbar = layoutToolbar;
    this.nested = nested;
    this.tieDomain = tieDomain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeDomainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied, and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to produce matching layout params; attachment is done by addView
    // below. This requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeDomainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.btnSite;
      MaterialButton btnSite = ViewBindings.findChildViewById(rootView, id);
      if (btnSite == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar binding is created only once its include root is known to exist, so that case
      // is reported under R.id.layoutToolbar.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.tieDomain;
      TextInputEditText tieDomain = ViewBindings.findChildViewById(rootView, id);
      if (tieDomain == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new ActivityChangeDomainBinding((LinearLayout) rootView, btnSite, btnSubmit,
          binding_layoutToolbar, nested, tieDomain);
    }
    // Gives a full name such as "com.cybero.app:id/tieDomain" for the first missing view only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
