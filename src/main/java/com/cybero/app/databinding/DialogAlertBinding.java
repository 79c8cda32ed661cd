/*
 * Holds typed references to the views of the dialog_alert layout: a LinearLayout root with a
 * MaterialButton and an AppCompatTextView. inflate creates the layout and passes its root to bind.
 * bind finds both children by id and returns the binding, or throws a NullPointerException naming
 * the first missing id.
 */
package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.app.R;
import com.google.android.material.button.MaterialButton;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is found under R.id.imgSubmit and typed as MaterialButton. The assignment in bind
   * throws ClassCastException if the view under that id is not a MaterialButton.
   */
  @NonNull
  public final MaterialButton imgSubmit;

  @NonNull
  public final AppCompatTextView txtAlert;

  private DialogAlertBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton imgSubmit,
      @NonNull AppCompatTextView txtAlert) {
    this.rootView = rootView;
    this.imgSubmit = imgSubmit;
    this.txtAlert = txtAlert;
  }

  /**
   * getRoot narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgSubmit;
      MaterialButton imgSubmit = ViewBindings.findChildViewById(rootView, id);
      if (imgSubmit == null) {
        break missingId;
      }

      id = R.id.txtAlert;
      AppCompatTextView txtAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtAlert == null) {
        break missingId;
      }

      return new DialogAlertBinding((LinearLayout) rootView, imgSubmit, txtAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
