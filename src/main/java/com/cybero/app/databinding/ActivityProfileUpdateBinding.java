/*
 * Binds the activity_profile_update layout: a NestedScrollView root holding a submit button, a
 * progress bar and two text input fields. inflate builds the view tree and delegates to bind. bind
 * resolves the four children by id in a fixed order and throws a NullPointerException naming the
 * first one that is absent. The resulting holder keeps final references, so callers read the views
 * through its fields instead of repeating lookups.
 */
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityProfileUpdateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ProgressBar progressSubmit;

  @NonNull
  public final TextInputEditText tieMobile;

  @NonNull
  public final TextInputEditText tieName;

  private ActivityProfileUpdateBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSubmit, @NonNull ProgressBar progressSubmit,
      @NonNull TextInputEditText tieMobile, @NonNull TextInputEditText tieName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.progressSubmit = progressSubmit;
    this.tieMobile = tieMobile;
    this.tieName = tieName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately below and needs a
    // non-null parent when it is requested.
    View root = inflater.inflate(R.layout.activity_profile_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btnSubmit, progressSubmit, tieMobile, tieName; breaking out leaves id at the
    // failing entry so the message can name it.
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

      id = R.id.tieMobile;
      TextInputEditText tieMobile = ViewBindings.findChildViewById(rootView, id);
      if (tieMobile == null) {
        break missingId;
      }

      id = R.id.tieName;
      TextInputEditText tieName = ViewBindings.findChildViewById(rootView, id);
      if (tieName == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed; a root that is not a
      // NestedScrollView then fails with ClassCastException.
      return new ActivityProfileUpdateBinding((NestedScrollView) rootView, btnSubmit,
          progressSubmit, tieMobile, tieName);
    }
    // Converts the numeric id back to its resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
