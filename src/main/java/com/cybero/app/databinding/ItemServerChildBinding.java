/*
 * Binds the item_server_child layout, whose root is a MaterialCardView, to three typed views. bind
 * takes the root itself as cardParent, then looks up imgSelected and txtTitle by id, throwing
 * NullPointerException that names whichever is missing first. The inflate overloads produce the
 * root and delegate to bind.
 */
package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemServerChildBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the root that getRoot returns, so a change made through either reference shows
   * on both.
   */
  @NonNull
  public final MaterialCardView cardParent;

  @NonNull
  public final AppCompatImageView imgSelected;

  @NonNull
  public final TextView txtTitle;

  private ItemServerChildBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardParent, @NonNull AppCompatImageView imgSelected,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardParent = cardParent;
    this.imgSelected = imgSelected;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the card itself. A given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_server_child, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast first, so a root of any other type fails with ClassCastException before either lookup
      // runs.
      MaterialCardView cardParent = (MaterialCardView) rootView;

      id = R.id.imgSelected;
      AppCompatImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // cardParent is passed twice, once as the private root and once as the public field.
      return new ItemServerChildBinding(cardParent, cardParent, imgSelected, txtTitle);
    }
    // Only imgSelected or txtTitle can be named here. The root cast never assigns id, and a
    // failing cast throws before reaching this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
