/*
 * Binds the background layout, whose root view is itself the only AppCompatImageView. No child
 * lookup is done, and getRoot and imgBackground return the same object.
 */
package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cybero.app.R;

public final class LayoutBackgroundBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView imgBackground;

  private LayoutBackgroundBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView imgBackground) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only shapes the layout parameters. The
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackgroundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a root of any other view type fails here with
    // ClassCastException, not with a missing-id message.
    AppCompatImageView imgBackground = (AppCompatImageView) rootView;

    return new LayoutBackgroundBinding((AppCompatImageView) rootView, imgBackground);
  }
}
