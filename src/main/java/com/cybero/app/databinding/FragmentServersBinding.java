/*
 * Gives typed access to the views of the servers screen layout: a LinearLayout root holding a
 * restart button, a button and card tied to changing the SIM, a circular progress indicator and a
 * RecyclerView. inflate inflates the layout without attaching it, optionally adds it to a parent,
 * and then calls bind. bind finds the five children in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentServersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRestartApp;

  @NonNull
  public final MaterialButton btnSim;

  @NonNull
  public final MaterialCardView cardChangeSim;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private, so every instance comes from bind with all five references already checked for null.
   */
  private FragmentServersBinding(@NonNull LinearLayout rootView, @NonNull Button btnRestartApp,
      @NonNull MaterialButton btnSim, @NonNull MaterialCardView cardChangeSim,
      @NonNull CircularProgressIndicator progress, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnRestartApp = btnRestartApp;
    this.btnSim = btnSim;
    this.cardChangeSim = cardChangeSim;
    this.progress = progress;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams. The false flag keeps the
    // return value as the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_servers, parent, false);
    // This requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServersBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so after a break it holds the id of the view that failed.
    missingId: {
      id = R.id.btnRestartApp;
      Button btnRestartApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartApp == null) {
        break missingId;
      }

      id = R.id.btnSim;
      MaterialButton btnSim = ViewBindings.findChildViewById(rootView, id);
      if (btnSim == null) {
        break missingId;
      }

      id = R.id.cardChangeSim;
      MaterialCardView cardChangeSim = ViewBindings.findChildViewById(rootView, id);
      if (cardChangeSim == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, otherwise it throws a
      // ClassCastException.
      return new FragmentServersBinding((LinearLayout) rootView, btnRestartApp, btnSim,
          cardChangeSim, progress, recycler);
    }
    // This is reached only through a break. The numeric id is resolved to its resource name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
