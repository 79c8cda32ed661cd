/*
 * Binds the switch widget layout to typed fields: a linear layout root holding connect and server
 * icons, a switch frame, a progress bar, and category and server name text views. The inflate
 * overloads inflate the layout and delegate to bind. Bind looks up each child by id in a fixed
 * order and returns a binding only when all are found; otherwise it throws with the first missing
 * resource name.
 */
package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.app.R;

public final class WidgetSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgConnect;

  @NonNull
  public final ImageView imgServerIcon;

  /**
   * View id: layout_switch
   */
  @NonNull
  public final FrameLayout layoutSwitch;

  /**
   * Same object as the root view; bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout linearParent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtCategoryName;

  @NonNull
  public final TextView txtServerName;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only non-null views.
   */
  private WidgetSwitchBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgConnect,
      @NonNull ImageView imgServerIcon, @NonNull FrameLayout layoutSwitch,
      @NonNull LinearLayout linearParent, @NonNull ProgressBar progress,
      @NonNull TextView txtCategoryName, @NonNull TextView txtServerName) {
    this.rootView = rootView;
    this.imgConnect = imgConnect;
    this.imgServerIcon = imgServerIcon;
    this.layoutSwitch = layoutSwitch;
    this.linearParent = linearParent;
    this.progress = progress;
    this.txtCategoryName = txtCategoryName;
    this.txtServerName = txtServerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the widget root itself. The manual addView then
    // attaches it, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSwitchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.imgConnect;
      ImageView imgConnect = ViewBindings.findChildViewById(rootView, id);
      if (imgConnect == null) {
        break missingId;
      }

      id = R.id.imgServerIcon;
      ImageView imgServerIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgServerIcon == null) {
        break missingId;
      }

      // The resource id keeps its underscore form while the field uses camel case, so a
      // missing-view message would show layout_switch.
      id = R.id.layout_switch;
      FrameLayout layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      // Fails with ClassCastException, not the missing-view message, if the root is not a
      // LinearLayout and the first three children were found.
      LinearLayout linearParent = (LinearLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtCategoryName;
      TextView txtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryName == null) {
        break missingId;
      }

      id = R.id.txtServerName;
      TextView txtServerName = ViewBindings.findChildViewById(rootView, id);
      if (txtServerName == null) {
        break missingId;
      }

      return new WidgetSwitchBinding((LinearLayout) rootView, imgConnect, imgServerIcon,
          layoutSwitch, linearParent, progress, txtCategoryName, txtServerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
