/*
 * Binds the toolbar layout: a FrameLayout root holding a ClickableImageView, a TextView and a
 * plain View, all required. `inflate` builds the tree, and `bind` resolves the three ids in order.
 * It then either throws with the first missing id's resource name or returns a binding whose
 * fields all point into that tree.
 */
package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.app.R;
import com.cybero.app.custom_views.ClickableImageView;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClickableImageView imgToolbarBack;

  @NonNull
  public final TextView txtToolbarTitle;

  /**
   * Typed as plain View, so any view type carrying this id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View viewLineToolbar;

  private LayoutToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull ClickableImageView imgToolbarBack, @NonNull TextView txtToolbarTitle,
      @NonNull View viewLineToolbar) {
    this.rootView = rootView;
    this.imgToolbarBack = imgToolbarBack;
    this.txtToolbarTitle = txtToolbarTitle;
    this.viewLineToolbar = viewLineToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters. Attaching happens in
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.imgToolbarBack;
      // The result is assigned to the ClickableImageView type. A layout that gives this id to a
      // plain ImageView passes the null check but throws ClassCastException on assignment.
      ClickableImageView imgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarBack == null) {
        break missingId;
      }

      id = R.id.txtToolbarTitle;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewLineToolbar;
      View viewLineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewLineToolbar == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other container type throws ClassCastException here
      // even when all three children exist.
      return new LayoutToolbarBinding((FrameLayout) rootView, imgToolbarBack, txtToolbarTitle,
          viewLineToolbar);
    }
    // The message carries the full resource name of the first id not found, such as one ending in
    // "id/txtToolbarTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
