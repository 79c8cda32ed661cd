/*
 * Binds the fragment_connect layout, a FrameLayout root, to eighteen typed child references: a
 * button, a card, frames, images, linear layouts, an animation view, a circular progress indicator
 * and eight TextViews. Either inflate method creates the hierarchy and passes it to bind, which
 * alone calls the private constructor. bind resolves every child by id in a fixed sequence and
 * stops at the first absent one, throwing with its resource name. A returned binding therefore
 * holds no null references, and it keeps no state beyond the views it exposes.
 */
package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cybero.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentConnectBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; getRoot returns it typed as FrameLayout rather than as plain
   * View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRestartApp;

  @NonNull
  public final MaterialCardView cardChangeServer;

  @NonNull
  public final FrameLayout frameConnect;

  @NonNull
  public final FrameLayout frameConnect2;

  @NonNull
  public final AppCompatImageView imgConnectPower;

  @NonNull
  public final AppCompatImageView imgServer;

  @NonNull
  public final LinearLayout linearParent;

  @NonNull
  public final LinearLayout linearSpeed;

  @NonNull
  public final LottieAnimationView lottieConnect;

  @NonNull
  public final CircularProgressIndicator progressConnect;

  @NonNull
  public final TextView txtDownload;

  @NonNull
  public final TextView txtDownloadUnit;

  @NonNull
  public final TextView txtServerName;

  @NonNull
  public final TextView txtSimName;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtUpload;

  @NonNull
  public final TextView txtUploadUnit;

  /**
   * Receives views already checked for null by bind and assigns them without further checks.
   */
  private FragmentConnectBinding(@NonNull FrameLayout rootView, @NonNull Button btnRestartApp,
      @NonNull MaterialCardView cardChangeServer, @NonNull FrameLayout frameConnect,
      @NonNull FrameLayout frameConnect2, @NonNull AppCompatImageView imgConnectPower,
      @NonNull AppCompatImageView imgServer, @NonNull LinearLayout linearParent,
      @NonNull LinearLayout linearSpeed, @NonNull LottieAnimationView lottieConnect,
      @NonNull CircularProgressIndicator progressConnect, @NonNull TextView txtDownload,
      @NonNull TextView txtDownloadUnit, @NonNull TextView txtServerName,
      @NonNull TextView txtSimName, @NonNull TextView txtState, @NonNull TextView txtTime,
      @NonNull TextView txtUpload, @NonNull TextView txtUploadUnit) {
    this.rootView = rootView;
    this.btnRestartApp = btnRestartApp;
    this.cardChangeServer = cardChangeServer;
    this.frameConnect = frameConnect;
    this.frameConnect2 = frameConnect2;
    this.imgConnectPower = imgConnectPower;
    this.imgServer = imgServer;
    this.linearParent = linearParent;
    this.linearSpeed = linearSpeed;
    this.lottieConnect = lottieConnect;
    this.progressConnect = progressConnect;
    this.txtDownload = txtDownload;
    this.txtDownloadUnit = txtDownloadUnit;
    this.txtServerName = txtServerName;
    this.txtSimName = txtSimName;
    this.txtState = txtState;
    this.txtTime = txtTime;
    this.txtUpload = txtUpload;
    this.txtUploadUnit = txtUploadUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so root layout params from the XML are not applied
    // and the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater compute layout params for
    // that container; the actual add happens only in the branch below.
    View root = inflater.inflate(R.layout.fragment_connect, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.btnRestartApp;
      // Lookups run in alphabetical order of id; the first absent id in that order is the one
      // reported, even when later ones are missing too.
      Button btnRestartApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartApp == null) {
        break missingId;
      }

      id = R.id.cardChangeServer;
      // The return type is inferred from the variable, so a view carrying this id but of another
      // class fails with ClassCastException at this assignment instead of reaching the
      // missing-view message.
      MaterialCardView cardChangeServer = ViewBindings.findChildViewById(rootView, id);
      if (cardChangeServer == null) {
        break missingId;
      }

      id = R.id.frameConnect;
      FrameLayout frameConnect = ViewBindings.findChildViewById(rootView, id);
      if (frameConnect == null) {
        break missingId;
      }

      id = R.id.frameConnect2;
      // frameConnect and frameConnect2 are distinct ids checked separately; removing either from
      // the layout makes bind throw.
      FrameLayout frameConnect2 = ViewBindings.findChildViewById(rootView, id);
      if (frameConnect2 == null) {
        break missingId;
      }

      id = R.id.imgConnectPower;
      AppCompatImageView imgConnectPower = ViewBindings.findChildViewById(rootView, id);
      if (imgConnectPower == null) {
        break missingId;
      }

      id = R.id.imgServer;
      AppCompatImageView imgServer = ViewBindings.findChildViewById(rootView, id);
      if (imgServer == null) {
        break missingId;
      }

      id = R.id.linearParent;
      LinearLayout linearParent = ViewBindings.findChildViewById(rootView, id);
      if (linearParent == null) {
        break missingId;
      }

      id = R.id.linearSpeed;
      LinearLayout linearSpeed = ViewBindings.findChildViewById(rootView, id);
      if (linearSpeed == null) {
        break missingId;
      }

      id = R.id.lottieConnect;
      LottieAnimationView lottieConnect = ViewBindings.findChildViewById(rootView, id);
      if (lottieConnect == null) {
        break missingId;
      }

      id = R.id.progressConnect;
      // The layout must declare a CircularProgressIndicator, or a subclass, under this id for the
      // inferred cast to succeed.
      CircularProgressIndicator progressConnect = ViewBindings.findChildViewById(rootView, id);
      if (progressConnect == null) {
        break missingId;
      }

      id = R.id.txtDownload;
      TextView txtDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtDownload == null) {
        break missingId;
      }

      id = R.id.txtDownloadUnit;
      TextView txtDownloadUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadUnit == null) {
        break missingId;
      }

      id = R.id.txtServerName;
      TextView txtServerName = ViewBindings.findChildViewById(rootView, id);
      if (txtServerName == null) {
        break missingId;
      }

      id = R.id.txtSimName;
      TextView txtSimName = ViewBindings.findChildViewById(rootView, id);
      if (txtSimName == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtUpload;
      TextView txtUpload = ViewBindings.findChildViewById(rootView, id);
      if (txtUpload == null) {
        break missingId;
      }

      id = R.id.txtUploadUnit;
      // Last lookup; control reaches the constructor only when all eighteen children were found.
      TextView txtUploadUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadUnit == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout; any other type raises
      // ClassCastException even after every child was found.
      return new FragmentConnectBinding((FrameLayout) rootView, btnRestartApp, cardChangeServer,
          frameConnect, frameConnect2, imgConnectPower, imgServer, linearParent, linearSpeed,
          lottieConnect, progressConnect, txtDownload, txtDownloadUnit, txtServerName, txtSimName,
          txtState, txtTime, txtUpload, txtUploadUnit);
    }
    // Example: with lottieConnect and txtTime both missing, the sequence breaks at lottieConnect,
    // id equals R.id.lottieConnect, and the message is the fixed prefix followed by that entry's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
