package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.app.R;
import com.cybero.app.custom_views.ClickableTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A view binding class for the layout file activity_login, providing access to its view elements.
 */
public final class ActivityLoginBinding implements ViewBinding {

  /** The root view of the layout file. */
  private final NestedScrollView rootView;

  /** The submit {@link MaterialButton}. */
  public final MaterialButton btnSubmit;

  /** The {@link ProgressBar} shown while submitting. */
  public final ProgressBar progressSubmit;

  /** The {@link TextInputEditText} for the password. */
  public final TextInputEditText tiePassword;

  /** The {@link TextInputEditText} for the username. */
  public final TextInputEditText tieUsername;

  /**
   * The "forgot" {@link ClickableTextView}.
   */
  public final ClickableTextView txtForgot;

  /**
   * Private; bind is the only caller and passes each view only after checking it is non-null.
   */
  private ActivityLoginBinding(
      @NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSubmit,
      @NonNull ProgressBar progressSubmit,
      @NonNull TextInputEditText tiePassword,
      @NonNull TextInputEditText tieUsername,
      @NonNull ClickableTextView txtForgot) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.progressSubmit = progressSubmit;
    this.tiePassword = tiePassword;
    this.tieUsername = tieUsername;
    this.txtForgot = txtForgot;
  }

  /**
   * Returns the root as a NestedScrollView, the type bind casts it to.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens below. A true attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.progressSubmit;
      ProgressBar progressSubmit = ViewBindings.findChildViewById(rootView, id);
      if (progressSubmit == null) {
        break missingId;
      }

      id = R.id.tiePassword;
      TextInputEditText tiePassword = ViewBindings.findChildViewById(rootView, id);
      if (tiePassword == null) {
        break missingId;
      }

      id = R.id.tieUsername;
      TextInputEditText tieUsername = ViewBindings.findChildViewById(rootView, id);
      if (tieUsername == null) {
        break missingId;
      }

      id = R.id.txtForgot;
      ClickableTextView txtForgot = ViewBindings.findChildViewById(rootView, id);
      if (txtForgot == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a NestedScrollView, after
      // every child lookup has succeeded.
      return new ActivityLoginBinding((NestedScrollView) rootView, btnSubmit, progressSubmit,
          tiePassword, tieUsername, txtForgot);
    }
    // The message carries the full resource name, for example "com.cybero.app:id/txtForgot", and
    // covers only the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
