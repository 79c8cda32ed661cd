/*
 * Binds the profile item layout, a material card root holding two image views and two text views,
 * to typed fields. Callers either inflate the layout through one of the inflate overloads or hand
 * an already inflated root to bind. Both paths end in bind, which finds every child by id and
 * builds the instance through the private constructor, or throws if a child is missing.
 */
package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.app.R;

public final class ViewProfileItemBinding implements ViewBinding {
  @NonNull
  private final com.google.android.material.card.MaterialCardView rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field rather
   * than looking up a child.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView cardParent;

  /**
   * View id: pivArrow
   */
  @NonNull
  public final AppCompatImageView pivArrow;

  /**
   * View id: pivIcon
   */
  @NonNull
  public final AppCompatImageView pivIcon;

  /**
   * View id: pivTitle
   */
  @NonNull
  public final AppCompatTextView pivTitle;

  /**
   * View id: pivValue
   */
  @NonNull
  public final AppCompatTextView pivValue;

  private ViewProfileItemBinding(@NonNull com.google.android.material.card.MaterialCardView rootView,
      @NonNull com.google.android.material.card.MaterialCardView cardParent,
      @NonNull AppCompatImageView pivArrow, @NonNull AppCompatImageView pivIcon,
      @NonNull AppCompatTextView pivTitle, @NonNull AppCompatTextView pivValue) {
    this.rootView = rootView;
    this.cardParent = cardParent;
    this.pivArrow = pivArrow;
    this.pivIcon = pivIcon;
    this.pivTitle = pivTitle;
    this.pivValue = pivValue;
  }

  @Override
  @NonNull
  public com.google.android.material.card.MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout parameters. The explicit addView below does the attaching, which keeps the returned
    // view the item root rather than the parent.
    View root = inflater.inflate(R.layout.view_profile_item, parent, false);
    // Requires a non-null parent here; a null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The cast throws ClassCastException when the root is not a MaterialCardView, before any id
      // is checked.
      com.google.android.material.card.MaterialCardView cardParent = (com.google.android.material.card.MaterialCardView) rootView;

      id = R.id.pivArrow;
      AppCompatImageView pivArrow = ViewBindings.findChildViewById(rootView, id);
      if (pivArrow == null) {
        break missingId;
      }

      id = R.id.pivIcon;
      AppCompatImageView pivIcon = ViewBindings.findChildViewById(rootView, id);
      if (pivIcon == null) {
        break missingId;
      }

      id = R.id.pivTitle;
      AppCompatTextView pivTitle = ViewBindings.findChildViewById(rootView, id);
      if (pivTitle == null) {
        break missingId;
      }

      id = R.id.pivValue;
      AppCompatTextView pivValue = ViewBindings.findChildViewById(rootView, id);
      if (pivValue == null) {
        break missingId;
      }

      return new ViewProfileItemBinding((com.google.android.material.card.MaterialCardView) rootView,
          cardParent, pivArrow, pivIcon, pivTitle, pivValue);
    }
    // Turns the numeric id left by the last assignment into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
