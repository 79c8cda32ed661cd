/*
 * Wraps the help-link preference layout, whose root is itself a Button. The binding holds no child
 * fields, and getRoot returns that Button.
 */
package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybero.app.R;

public final class PreferenceWithHelpLinkBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private PreferenceWithHelpLinkBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceWithHelpLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceWithHelpLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, parent only provides layout parameters. The addView below needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.preference_with_help_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceWithHelpLinkBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException carrying the message "rootView" before
    // any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens. Any root that is not a Button fails with ClassCastException.
    return new PreferenceWithHelpLinkBinding((Button) rootView);
  }
}
