/*
 * Binds the status layout to typed fields: a nested scroll view root holding a refresh frame, an
 * empty-state container, an icon, a circular progress indicator and two text views. Both inflate
 * overloads inflate the layout and pass the root to bind. Bind checks each required child in a
 * fixed order and either builds the binding or throws, naming the first id it could not find.
 */
package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.app.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ViewUiStatusBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout vusFrameRefresh;

  @NonNull
  public final AppCompatImageView vusIcon;

  @NonNull
  public final LinearLayout vusLinearEmpty;

  /**
   * Refers to the root view itself; bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final NestedScrollView vusNested;

  @NonNull
  public final CircularProgressIndicator vusProgressBar;

  @NonNull
  public final TextView vusTxtText;

  /**
   * View id: vusTxtTitle
   */
  @NonNull
  public final TextView vusTxtTitle;

  private ViewUiStatusBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout vusFrameRefresh, @NonNull AppCompatImageView vusIcon,
      @NonNull LinearLayout vusLinearEmpty, @NonNull NestedScrollView vusNested,
      @NonNull CircularProgressIndicator vusProgressBar, @NonNull TextView vusTxtText,
      @NonNull TextView vusTxtTitle) {
    this.rootView = rootView;
    this.vusFrameRefresh = vusFrameRefresh;
    this.vusIcon = vusIcon;
    this.vusLinearEmpty = vusLinearEmpty;
    this.vusNested = vusNested;
    this.vusProgressBar = vusProgressBar;
    this.vusTxtText = vusTxtText;
    this.vusTxtTitle = vusTxtTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUiStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent, so no layout parameters from a container are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUiStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout parameters here. Attaching is done by addView
    // below, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_ui_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUiStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break leaves this block with id still holding the failed lookup. For example, if both
    // vusIcon and vusTxtTitle are absent, the message names vusIcon because it is checked first.
    missingId: {
      id = R.id.vusFrameRefresh;
      FrameLayout vusFrameRefresh = ViewBindings.findChildViewById(rootView, id);
      if (vusFrameRefresh == null) {
        break missingId;
      }

      id = R.id.vusIcon;
      AppCompatImageView vusIcon = ViewBindings.findChildViewById(rootView, id);
      if (vusIcon == null) {
        break missingId;
      }

      id = R.id.vusLinearEmpty;
      LinearLayout vusLinearEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vusLinearEmpty == null) {
        break missingId;
      }

      // This cast runs after the first three lookups. So a root of the wrong type with a missing
      // frame, icon or empty container reports the missing id rather than a ClassCastException.
      NestedScrollView vusNested = (NestedScrollView) rootView;

      id = R.id.vusProgressBar;
      CircularProgressIndicator vusProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vusProgressBar == null) {
        break missingId;
      }

      id = R.id.vusTxtText;
      TextView vusTxtText = ViewBindings.findChildViewById(rootView, id);
      if (vusTxtText == null) {
        break missingId;
      }

      id = R.id.vusTxtTitle;
      TextView vusTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (vusTxtTitle == null) {
        break missingId;
      }

      return new ViewUiStatusBinding((NestedScrollView) rootView, vusFrameRefresh, vusIcon,
          vusLinearEmpty, vusNested, vusProgressBar, vusTxtText, vusTxtTitle);
    }
    // getResourceName converts the int id to its package-qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
