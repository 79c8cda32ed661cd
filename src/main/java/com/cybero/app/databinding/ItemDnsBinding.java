/*
 * Gives typed access to the views of one DNS list item, whose root is a MaterialCardView holding
 * an image, a clickable image view and a name label. inflate creates the item layout, optionally
 * attaches it, and then passes it to bind. bind takes the card straight from the root and looks up
 * the other three views by id, throwing a NullPointerException that names the first one missing.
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
import com.cybero.app.custom_views.ClickableImageView;
import com.google.android.material.card.MaterialCardView;

public final class ItemDnsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardParent;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final ClickableImageView imgStart;

  @NonNull
  public final TextView txtName;

  private ItemDnsBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardParent,
      @NonNull ImageView imgImage, @NonNull ClickableImageView imgStart, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.cardParent = cardParent;
    this.imgImage = imgImage;
    this.imgStart = imgStart;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDnsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The card is the root view itself, so no lookup or id is involved and no break can happen
      // here. A root that is not a MaterialCardView throws a ClassCastException at this line.
      MaterialCardView cardParent = (MaterialCardView) rootView;

      // id gets a value before every break. Java needs that definite assignment for the read of id
      // after the block.
      id = R.id.imgImage;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.imgStart;
      ClickableImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // rootView and cardParent receive the same object, so getRoot() and cardParent are two names
      // for one card.
      return new ItemDnsBinding((MaterialCardView) rootView, cardParent, imgImage, imgStart,
          txtName);
    }
    // The id left from the failed lookup is turned into its resource name, for example the name of
    // imgStart if that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
