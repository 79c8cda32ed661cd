/*
 * Gives typed access to the views of the profile screen layout: a root LinearLayout plus
 * twenty-one named child views. Callers get an instance in one of two ways. They can call inflate,
 * which inflates the layout and passes the result to bind, or they can call bind on a view that is
 * already inflated. bind looks up the children by resource id in a fixed order and builds the
 * object only after every lookup succeeds, so a built binding never holds a null field. The first
 * child that cannot be found stops the lookups and raises a NullPointerException that names that
 * view's resource.
 */
package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.app.R;
import com.cybero.app.custom_views.ProfileItemView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDay;

  @NonNull
  public final MaterialButton btnOffCodeCheck;

  @NonNull
  public final Button btnRestartApp;

  @NonNull
  public final MaterialCardView cardDarkMode;

  @NonNull
  public final EditText edtOffCode;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final ProfileItemView pivDns;

  @NonNull
  public final AppCompatImageView pivIcon;

  @NonNull
  public final ProfileItemView pivLogout;

  @NonNull
  public final ProfileItemView pivProxy;

  @NonNull
  public final ProfileItemView pivTelegram;

  @NonNull
  public final AppCompatTextView pivTitle;

  @NonNull
  public final LinearProgressIndicator progressTraffic;

  @NonNull
  public final MaterialSwitch switchDarkMode;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTraffic;

  @NonNull
  public final TextView txtTrafficTitle;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final TextView txtVersionName;

  @NonNull
  public final View viewLineToolbar;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every argument
   * has already passed its null check there.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDay,
      @NonNull MaterialButton btnOffCodeCheck, @NonNull Button btnRestartApp,
      @NonNull MaterialCardView cardDarkMode, @NonNull EditText edtOffCode,
      @NonNull NestedScrollView nested, @NonNull ProfileItemView pivDns,
      @NonNull AppCompatImageView pivIcon, @NonNull ProfileItemView pivLogout,
      @NonNull ProfileItemView pivProxy, @NonNull ProfileItemView pivTelegram,
      @NonNull AppCompatTextView pivTitle, @NonNull LinearProgressIndicator progressTraffic,
      @NonNull MaterialSwitch switchDarkMode, @NonNull TextView txtMobile, @NonNull TextView txtName,
      @NonNull TextView txtTraffic, @NonNull TextView txtTrafficTitle, @NonNull TextView txtUsername,
      @NonNull TextView txtVersionName, @NonNull View viewLineToolbar) {
    this.rootView = rootView;
    this.btnDay = btnDay;
    this.btnOffCodeCheck = btnOffCodeCheck;
    this.btnRestartApp = btnRestartApp;
    this.cardDarkMode = cardDarkMode;
    this.edtOffCode = edtOffCode;
    this.nested = nested;
    this.pivDns = pivDns;
    this.pivIcon = pivIcon;
    this.pivLogout = pivLogout;
    this.pivProxy = pivProxy;
    this.pivTelegram = pivTelegram;
    this.pivTitle = pivTitle;
    this.progressTraffic = progressTraffic;
    this.switchDarkMode = switchDarkMode;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
    this.txtTraffic = txtTraffic;
    this.txtTrafficTitle = txtTrafficTitle;
    this.txtUsername = txtUsername;
    this.txtVersionName = txtVersionName;
    this.viewLineToolbar = viewLineToolbar;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build LayoutParams from, so the layout
   * attributes on the XML root element are not applied to the returned root.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching LayoutParams. The false flag stops
    // the inflater from attaching the view, because attaching there would make it return the
    // parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The id is declared outside the labeled block so the code after the block can read whichever
    // id was being looked up when a break happened.
    int id;
    // Every break jumps to the first statement after this block. The only other exit is the return
    // at its end, so reaching the code below always means a view is missing.
    missingId: {
      // The lookup order decides which view gets reported. For example, if both btnDay and txtName
      // are absent, the loop stops at btnDay and the message names only btnDay.
      id = R.id.btnDay;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. Its generic result is cast unchecked to the variable's type, so a view of the wrong
      // class shows up as a ClassCastException at this assignment rather than as null.
      MaterialButton btnDay = ViewBindings.findChildViewById(rootView, id);
      if (btnDay == null) {
        break missingId;
      }

      id = R.id.btnOffCodeCheck;
      MaterialButton btnOffCodeCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnOffCodeCheck == null) {
        break missingId;
      }

      id = R.id.btnRestartApp;
      Button btnRestartApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartApp == null) {
        break missingId;
      }

      id = R.id.cardDarkMode;
      MaterialCardView cardDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (cardDarkMode == null) {
        break missingId;
      }

      id = R.id.edtOffCode;
      EditText edtOffCode = ViewBindings.findChildViewById(rootView, id);
      if (edtOffCode == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.pivDns;
      ProfileItemView pivDns = ViewBindings.findChildViewById(rootView, id);
      if (pivDns == null) {
        break missingId;
      }

      id = R.id.pivIcon;
      AppCompatImageView pivIcon = ViewBindings.findChildViewById(rootView, id);
      if (pivIcon == null) {
        break missingId;
      }

      id = R.id.pivLogout;
      ProfileItemView pivLogout = ViewBindings.findChildViewById(rootView, id);
      if (pivLogout == null) {
        break missingId;
      }

      id = R.id.pivProxy;
      ProfileItemView pivProxy = ViewBindings.findChildViewById(rootView, id);
      if (pivProxy == null) {
        break missingId;
      }

      id = R.id.pivTelegram;
      ProfileItemView pivTelegram = ViewBindings.findChildViewById(rootView, id);
      if (pivTelegram == null) {
        break missingId;
      }

      id = R.id.pivTitle;
      AppCompatTextView pivTitle = ViewBindings.findChildViewById(rootView, id);
      if (pivTitle == null) {
        break missingId;
      }

      id = R.id.progressTraffic;
      LinearProgressIndicator progressTraffic = ViewBindings.findChildViewById(rootView, id);
      if (progressTraffic == null) {
        break missingId;
      }

      id = R.id.switchDarkMode;
      MaterialSwitch switchDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (switchDarkMode == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTraffic;
      TextView txtTraffic = ViewBindings.findChildViewById(rootView, id);
      if (txtTraffic == null) {
        break missingId;
      }

      id = R.id.txtTrafficTitle;
      TextView txtTrafficTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTrafficTitle == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.txtVersionName;
      TextView txtVersionName = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionName == null) {
        break missingId;
      }

      id = R.id.viewLineToolbar;
      // This field is typed as plain View, so any view class carrying this id is accepted.
      View viewLineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewLineToolbar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other root type throws a ClassCastException
      // here, and only after all twenty-one child lookups have succeeded.
      return new FragmentProfileBinding((LinearLayout) rootView, btnDay, btnOffCodeCheck,
          btnRestartApp, cardDarkMode, edtOffCode, nested, pivDns, pivIcon, pivLogout, pivProxy,
          pivTelegram, pivTitle, progressTraffic, switchDarkMode, txtMobile, txtName, txtTraffic,
          txtTrafficTitle, txtUsername, txtVersionName, viewLineToolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // tells the reader which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
