package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.app.R;

/**
 * A view binding class for the layout file activity_bypass_list, providing access to its view elements.
 */
public final class ActivityBypassListBinding implements ViewBinding {

  /** The root view of the layout file. */
  private final LinearLayout rootView;

  /** The {@link LinearLayout} holding the bypass apps option. */
  public final LinearLayout containerBypassApps;

  /** The {@link LinearLayout} holding the per-app proxy option. */
  public final LinearLayout containerPerAppProxy;

  /** The header {@link LinearLayout}. */
  public final LinearLayout headerView;

  /** The binding of the included toolbar layout. */
  public final LayoutToolbarBinding layoutToolbar;

  /** The {@link ProgressBar} shown while waiting. */
  public final ProgressBar pbWaiting;

  /** The {@link RecyclerView} holding the list. */
  public final RecyclerView recyclerView;

  /** The {@link SwitchCompat} toggling the bypass apps option. */
  public final SwitchCompat switchBypassApps;

  /** The {@link SwitchCompat} toggling the per-app proxy option. */
  public final SwitchCompat switchPerAppProxy;

  /** The {@link AppCompatTextView} labelling the bypass apps option. */
  public final AppCompatTextView tvBypassApps;

  /**
   * Private; bind is the only caller. It passes the toolbar already wrapped in its own binding
   * rather than as the raw included view.
   */
  private ActivityBypassListBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout containerBypassApps,
      @NonNull LinearLayout containerPerAppProxy,
      @NonNull LinearLayout headerView,
      @NonNull LayoutToolbarBinding layoutToolbar,
      @NonNull ProgressBar pbWaiting,
      @NonNull RecyclerView recyclerView,
      @NonNull SwitchCompat switchBypassApps,
      @NonNull SwitchCompat switchPerAppProxy,
      @NonNull AppCompatTextView tvBypassApps) {
    this.rootView = rootView;
    this.containerBypassApps = containerBypassApps;
    this.containerPerAppProxy = containerPerAppProxy;
    this.headerView = headerView;
    this.layoutToolbar = layoutToolbar;
    this.pbWaiting = pbWaiting;
    this.recyclerView = recyclerView;
    this.switchBypassApps = switchBypassApps;
    this.switchPerAppProxy = switchPerAppProxy;
    this.tvBypassApps = tvBypassApps;
  }

  /**
   * Returns the root as a LinearLayout, the type bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBypassListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied, and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBypassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below. attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_bypass_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBypassListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.container_bypass_apps;
      LinearLayout containerBypassApps = ViewBindings.findChildViewById(rootView, id);
      if (containerBypassApps == null) {
        break missingId;
      }

      id = R.id.container_per_app_proxy;
      LinearLayout containerPerAppProxy = ViewBindings.findChildViewById(rootView, id);
      if (containerPerAppProxy == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The include is found by the ID set on its include tag.
      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The nested binding is built only after the include's root is known to exist. A missing
      // toolbar is therefore reported under R.id.layoutToolbar, and the remaining lookups run only
      // after it is bound.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.pb_waiting;
      ProgressBar pbWaiting = ViewBindings.findChildViewById(rootView, id);
      if (pbWaiting == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_bypass_apps;
      SwitchCompat switchBypassApps = ViewBindings.findChildViewById(rootView, id);
      if (switchBypassApps == null) {
        break missingId;
      }

      id = R.id.switch_per_app_proxy;
      SwitchCompat switchPerAppProxy = ViewBindings.findChildViewById(rootView, id);
      if (switchPerAppProxy == null) {
        break missingId;
      }

      id = R.id.tv_bypass_apps;
      AppCompatTextView tvBypassApps = ViewBindings.findChildViewById(rootView, id);
      if (tvBypassApps == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout, after every
      // child lookup has already succeeded.
      return new ActivityBypassListBinding((LinearLayout) rootView, containerBypassApps,
          containerPerAppProxy, headerView, binding_layoutToolbar, pbWaiting, recyclerView,
          switchBypassApps, switchPerAppProxy, tvBypassApps);
    }
    // Reports only the first missing ID in lookup order, as a full name such as
    // "com.cybero.app:id/pb_waiting".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
