/*
 * Holds typed references to the views of the activity_splash layout: a FrameLayout root with a
 * retry MaterialButton, a ClickableImageView, an AppCompatImageView and a LinearProgressIndicator.
 * inflate creates the layout and passes its root to bind. bind finds the four children by id in a
 * fixed order and throws on the first one that is missing, so a returned binding always has all
 * four set. Each lookup result is assigned to a typed local, so a view of a different class under
 * one of these ids throws ClassCastException at that assignment.
 */
package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.app.R;
import com.cybero.app.custom_views.ClickableImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final ClickableImageView imgChangeDomain;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final LinearProgressIndicator progressLoading;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnRetry,
      @NonNull ClickableImageView imgChangeDomain, @NonNull AppCompatImageView imgLogo,
      @NonNull LinearProgressIndicator progressLoading) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.imgChangeDomain = imgChangeDomain;
    this.imgLogo = imgLogo;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater has nothing to resolve the root's layout attributes against.
   * Use the three-argument form when the root will be placed in a known container.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.imgChangeDomain;
      ClickableImageView imgChangeDomain = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeDomain == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      LinearProgressIndicator progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      // Casting to FrameLayout ties this class to a layout whose root is a FrameLayout, which
      // matches the return type of getRoot.
      return new ActivitySplashBinding((FrameLayout) rootView, btnRetry, imgChangeDomain, imgLogo,
          progressLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
