/*
 * Binds the activity_routing_setting layout, a RelativeLayout root holding a coordinator layout, a
 * recycler view and a spinner. Callers either inflate it or bind an existing tree. bind looks up
 * the three children in turn and stops at the first missing one, raising a NullPointerException
 * with that id's resource name. On success the holder stores each view in a final field.
 */
package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.app.R;

public final class ActivityRoutingSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spDomainStrategy;

  private ActivityRoutingSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout mainContent, @NonNull RecyclerView recyclerView,
      @NonNull Spinner spDomainStrategy) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.spDomainStrategy = spDomainStrategy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, so addView below is the
    // only place it joins parent.
    View root = inflater.inflate(R.layout.activity_routing_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutingSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so leaving the block by break means the lookup right
    // after that assignment found nothing.
    missingId: {
      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sp_domain_strategy;
      Spinner spDomainStrategy = ViewBindings.findChildViewById(rootView, id);
      if (spDomainStrategy == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails only here, with ClassCastException, after all
      // three lookups have succeeded.
      return new ActivityRoutingSettingBinding((RelativeLayout) rootView, mainContent, recyclerView,
          spDomainStrategy);
    }
    // The message is built from the resource name; for example, a tree lacking sp_domain_strategy
    // reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
