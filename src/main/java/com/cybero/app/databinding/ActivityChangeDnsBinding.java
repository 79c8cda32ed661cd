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
 * A view binding class for the layout file activity_change_dns, providing access to its view elements.
 */
public final class ActivityChangeDnsBinding implements ViewBinding {

  /** The root view of the layout file. */
  private final LinearLayout rootView;

  /** The submit {@link MaterialButton}. */
  public final MaterialButton btnSubmit;

  /** The binding of the included toolbar layout. */
  public final LayoutToolbarBinding layoutToolbar;

  /** The {@link NestedScrollView} wrapping the content. */
  public final NestedScrollView nested;

  /** The {@link TextInputEditText} for the DNS entry. */
  public final TextInputEditText tieDns;

  /**
   * Private; bind supplies the toolbar as a nested binding, and every argument has already been
   * checked for null.
   */
  private ActivityChangeDnsBinding(
      @NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmit,
      @NonNull LayoutToolbarBinding layoutToolbar,
      @NonNull NestedScrollView nested,
      @NonNull TextInputEditText tieDns) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutToolbar = layoutToolbar;
    this.nested = nested;
    this.tieDns = tieDns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeDnsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeDnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. If attachToParent is true, the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_change_dns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeDnsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its ID, which is then reported.
    int id;
    missingId: {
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
      // Built only after the include's root was found, so a missing toolbar fails with its own ID
      // rather than inside the nested bind.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.tieDns;
      TextInputEditText tieDns = ViewBindings.findChildViewById(rootView, id);
      if (tieDns == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a view that is not a LinearLayout.
      return new ActivityChangeDnsBinding((LinearLayout) rootView, btnSubmit, binding_layoutToolbar,
          nested, tieDns);
    }
    // Names only the first ID in lookup order that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
