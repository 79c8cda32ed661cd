/*
 * Inflates or wraps the dialog_config_filter layout and exposes its EditText and Spinner as typed
 * fields under a ScrollView root. Both inflate methods end in bind. bind looks up each child by id
 * and either builds the holder through the private constructor or throws, naming the first absent
 * view.
 */
package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.app.R;

public final class DialogConfigFilterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final Spinner spSubscriptionId;

  private DialogConfigFilterBinding(@NonNull ScrollView rootView, @NonNull EditText etKeyword,
      @NonNull Spinner spSubscriptionId) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.spSubscriptionId = spSubscriptionId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfigFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the layout's root element are not
    // applied, and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfigFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params for that
    // container while deferring the add; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_config_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfigFilterBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.sp_subscriptionId;
      Spinner spSubscriptionId = ViewBindings.findChildViewById(rootView, id);
      if (spSubscriptionId == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type raises
      // ClassCastException.
      return new DialogConfigFilterBinding((ScrollView) rootView, etKeyword, spSubscriptionId);
    }
    // Example: if et_keyword is found but sp_subscriptionId is not, id still holds
    // R.id.sp_subscriptionId here, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
