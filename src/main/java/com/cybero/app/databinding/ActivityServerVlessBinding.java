/*
 * Holds typed references to the views of the activity_server_vless layout: a ScrollView root, two
 * EditText fields and a Spinner. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up each child by id and builds the object only when all three are found.
 * Otherwise it throws, naming the first id that was missing. Callers then reach the views through
 * the public fields and the root through getRoot.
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

public final class ActivityServerVlessBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etSecurity;

  @NonNull
  public final Spinner spFlow;

  private ActivityServerVlessBinding(@NonNull ScrollView rootView, @NonNull EditText etId,
      @NonNull EditText etSecurity, @NonNull Spinner spFlow) {
    this.rootView = rootView;
    this.etId = etId;
    this.etSecurity = etSecurity;
    this.spFlow = spFlow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerVlessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerVlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater with attach set to false, so the root's layout params
    // are resolved against that parent while the attaching itself is left to the step below. This
    // means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_server_vless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerVlessBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_security;
      EditText etSecurity = ViewBindings.findChildViewById(rootView, id);
      if (etSecurity == null) {
        break missingId;
      }

      id = R.id.sp_flow;
      Spinner spFlow = ViewBindings.findChildViewById(rootView, id);
      if (spFlow == null) {
        break missingId;
      }

      return new ActivityServerVlessBinding((ScrollView) rootView, etId, etSecurity, spFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
