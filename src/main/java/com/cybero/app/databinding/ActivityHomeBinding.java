package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cybero.app.R;
import com.cybero.app.custom_views.UiStatusView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * A view binding class for the layout file activity_home, providing access to its view elements.
 */
public final class ActivityHomeBinding implements ViewBinding {

  /** The root view of the layout file. */
  private final FrameLayout rootView;

  /** The {@link BottomNavigationView} for navigation. */
  public final BottomNavigationView bnv;

  /** The binding of the included background layout. */
  public final LayoutBackgroundBinding layoutBackground;

  /** The {@link LinearLayout} holding the content. */
  public final LinearLayout linearContent;

  /** The {@link UiStatusView} showing the status. */
  public final UiStatusView uiStatusView;

  /** The {@link ViewPager2} holding the pages. */
  public final ViewPager2 viewPager;

  /**
   * Private; bind passes the background include already wrapped in its own binding, with every
   * view checked for null.
   */
  private ActivityHomeBinding(
      @NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bnv,
      @NonNull LayoutBackgroundBinding layoutBackground,
      @NonNull LinearLayout linearContent,
      @NonNull UiStatusView uiStatusView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bnv = bnv;
    this.layoutBackground = layoutBackground;
    this.linearContent = linearContent;
    this.uiStatusView = uiStatusView;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root as a FrameLayout, the type bind casts it to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens below. attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.bnv;
      BottomNavigationView bnv = ViewBindings.findChildViewById(rootView, id);
      if (bnv == null) {
        break missingId;
      }

      // The included background layout is found by the ID on its include tag.
      id = R.id.layoutBackground;
      View layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }
      // The nested binding is built only after that root is found, so a missing include is
      // reported under R.id.layoutBackground.
      LayoutBackgroundBinding binding_layoutBackground = LayoutBackgroundBinding.bind(layoutBackground);

      id = R.id.linearContent;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.uiStatusView;
      UiStatusView uiStatusView = ViewBindings.findChildViewById(rootView, id);
      if (uiStatusView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a FrameLayout, even after all
      // children were found.
      return new ActivityHomeBinding((FrameLayout) rootView, bnv, binding_layoutBackground,
          linearContent, uiStatusView, viewPager);
    }
    // Only the first missing ID in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
