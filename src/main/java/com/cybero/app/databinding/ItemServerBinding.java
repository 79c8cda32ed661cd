/*
 * Binds the item_server layout, whose root is a FrameLayout, to six typed views, among them a
 * nested RecyclerView and two image views. The inflate overloads inflate the layout without
 * attaching it, optionally add it to a parent, and then call bind. bind looks up six ids in a
 * fixed order and throws NullPointerException with the resource name of the first one missing.
 * Otherwise it builds the binding through the private constructor. frameParent is looked up by id
 * rather than taken from the root.
 */
package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemServerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardParent;

  @NonNull
  public final FrameLayout frameParent;

  @NonNull
  public final AppCompatImageView imgCheck;

  @NonNull
  public final AppCompatImageView imgIcon;

  /**
   * Only the reference is held here; no adapter or layout manager is set on it.
   */
  @NonNull
  public final RecyclerView recyclerChildren;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind calls it once all six lookups have returned views.
   */
  private ItemServerBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardParent,
      @NonNull FrameLayout frameParent, @NonNull AppCompatImageView imgCheck,
      @NonNull AppCompatImageView imgIcon, @NonNull RecyclerView recyclerChildren,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardParent = cardParent;
    this.frameParent = frameParent;
    this.imgCheck = imgCheck;
    this.imgIcon = imgIcon;
    this.recyclerChildren = recyclerChildren;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item view itself, because attachToRoot is false. A given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_server, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cardParent, frameParent, imgCheck, imgIcon, recyclerChildren and txtTitle in that
   * order. If imgIcon and txtTitle are both missing, the exception names imgIcon.
   */
  @NonNull
  public static ItemServerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cardParent;
      MaterialCardView cardParent = ViewBindings.findChildViewById(rootView, id);
      if (cardParent == null) {
        break missingId;
      }

      id = R.id.frameParent;
      FrameLayout frameParent = ViewBindings.findChildViewById(rootView, id);
      if (frameParent == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      AppCompatImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.recyclerChildren;
      RecyclerView recyclerChildren = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChildren == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, so a root of another type raises
      // ClassCastException after every child has been found.
      return new ItemServerBinding((FrameLayout) rootView, cardParent, frameParent, imgCheck,
          imgIcon, recyclerChildren, txtTitle);
    }
    // id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
