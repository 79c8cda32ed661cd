/*
 * Binds the item_sim layout, whose root is a MaterialCardView, to three typed views: the root
 * itself as cardParent, an arrow image and a name text view. The inflate overloads inflate the
 * layout and call bind. bind casts the root, looks up imgArrow and then txtName, and throws
 * NullPointerException naming the first of these that is missing.
 */
package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemSimBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the root card itself, the same reference getRoot returns.
   */
  @NonNull
  public final MaterialCardView cardParent;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtName;

  private ItemSimBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardParent,
      @NonNull ImageView imgArrow, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.cardParent = cardParent;
    this.imgArrow = imgArrow;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The returned view is the card rather than the parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.item_sim, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // A root that is not a MaterialCardView throws ClassCastException here, before any id is
      // assigned.
      MaterialCardView cardParent = (MaterialCardView) rootView;

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root appears twice, as the private root and as the public cardParent.
      return new ItemSimBinding(cardParent, cardParent, imgArrow, txtName);
    }
    // If imgArrow and txtName are both absent, imgArrow is reported, because it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
