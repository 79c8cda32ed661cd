/*
 * Binds the dialog_question layout: a FrameLayout root holding two MaterialButtons and two
 * TextViews, exposed as public final fields. inflate creates the views and hands them to bind.
 * bind resolves the four children by id in a fixed order and either returns a complete holder or
 * throws for the first one absent, so a returned binding never has a null field.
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
import com.google.android.material.button.MaterialButton;

public final class DialogQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton txtNegative;

  @NonNull
  public final MaterialButton txtPositive;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtTitle;

  private DialogQuestionBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton txtNegative,
      @NonNull MaterialButton txtPositive, @NonNull TextView txtQuestion,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtNegative = txtNegative;
    this.txtPositive = txtPositive;
    this.txtQuestion = txtQuestion;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, leaving the root's declared
    // layout params unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the add is done below, and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.txtNegative;
      // The generic return type is inferred from the variable, so a view with this id that is not
      // a MaterialButton throws ClassCastException here instead of taking the missing-view path.
      MaterialButton txtNegative = ViewBindings.findChildViewById(rootView, id);
      if (txtNegative == null) {
        break missingId;
      }

      id = R.id.txtPositive;
      MaterialButton txtPositive = ViewBindings.findChildViewById(rootView, id);
      if (txtPositive == null) {
        break missingId;
      }

      id = R.id.txtQuestion;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new DialogQuestionBinding((FrameLayout) rootView, txtNegative, txtPositive,
          txtQuestion, txtTitle);
    }
    // The order of the checks decides which name is reported: if both txtQuestion and txtTitle are
    // absent, id holds R.id.txtQuestion, so only that one appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
