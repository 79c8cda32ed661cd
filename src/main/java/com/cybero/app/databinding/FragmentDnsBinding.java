/*
 * Binds the fragment_dns layout, a FrameLayout root holding a Button, a LinearLayout and a
 * RecyclerView. inflate builds the views and passes them to bind. bind checks the three children
 * by id in order and returns a holder only when all of them exist; otherwise it throws with the
 * name of the first one absent.
 */
package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.app.R;

public final class FragmentDnsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRestartApp;

  @NonNull
  public final LinearLayout linearParent;

  @NonNull
  public final RecyclerView recycler;

  private FragmentDnsBinding(@NonNull FrameLayout rootView, @NonNull Button btnRestartApp,
      @NonNull LinearLayout linearParent, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnRestartApp = btnRestartApp;
    this.linearParent = linearParent;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDnsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: root layout params from the XML are not applied, and the caller
    // adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; the add is in the branch below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDnsBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.btnRestartApp;
      Button btnRestartApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartApp == null) {
        break missingId;
      }

      id = R.id.linearParent;
      LinearLayout linearParent = ViewBindings.findChildViewById(rootView, id);
      if (linearParent == null) {
        break missingId;
      }

      id = R.id.recycler;
      // A view with this id that is not a RecyclerView raises ClassCastException at this
      // assignment rather than a missing-view error.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; the three children were confirmed
      // non-null just above.
      return new FragmentDnsBinding((FrameLayout) rootView, btnRestartApp, linearParent, recycler);
    }
    // Example: a layout lacking recycler passes the first two checks and breaks with id set to
    // R.id.recycler, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
