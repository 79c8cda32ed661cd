package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.app.R;

/**
 * A view binding class for the layout file activity_about, providing access to its view elements.
 */
public final class ActivityAboutBinding implements ViewBinding {

  /** The root view of the layout file. */
  private final ScrollView rootView;

  /** The {@link LinearLayout} for the backup entry. */
  public final LinearLayout layoutBackup;

  /** The {@link LinearLayout} for the feedback entry. */
  public final LinearLayout layoutFeedback;

  /** The {@link LinearLayout} for the privacy policy entry. */
  public final LinearLayout layoutPrivacyPolicy;

  /** The {@link LinearLayout} for the restore entry. */
  public final LinearLayout layoutRestore;

  /** The {@link LinearLayout} for the share entry. */
  public final LinearLayout layoutShare;

  /** The {@link LinearLayout} for the source code entry. */
  public final LinearLayout layoutSoureCcode;

  /** The {@link LinearLayout} with the ID layout_tg_channel. */
  public final LinearLayout layoutTgChannel;

  /** The {@link TextView} showing the backup summary. */
  public final TextView tvBackupSummary;

  /** The {@link TextView} showing the version. */
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, which passes each view only after checking it is
   * non-null.
   */
  private ActivityAboutBinding(
      @NonNull ScrollView rootView,
      @NonNull LinearLayout layoutBackup,
      @NonNull LinearLayout layoutFeedback,
      @NonNull LinearLayout layoutPrivacyPolicy,
      @NonNull LinearLayout layoutRestore,
      @NonNull LinearLayout layoutShare,
      @NonNull LinearLayout layoutSoureCcode,
      @NonNull LinearLayout layoutTgChannel,
      @NonNull TextView tvBackupSummary,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.layoutBackup = layoutBackup;
    this.layoutFeedback = layoutFeedback;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutRestore = layoutRestore;
    this.layoutShare = layoutShare;
    this.layoutSoureCcode = layoutSoureCcode;
    this.layoutTgChannel = layoutTgChannel;
    this.tvBackupSummary = tvBackupSummary;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the root as a ScrollView, the type bind casts it to, so callers need no cast of their
   * own.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done
    // separately below, so with attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.layout_backup;
      LinearLayout layoutBackup = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackup == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      LinearLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      LinearLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layout_restore;
      LinearLayout layoutRestore = ViewBindings.findChildViewById(rootView, id);
      if (layoutRestore == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_soure_ccode;
      LinearLayout layoutSoureCcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoureCcode == null) {
        break missingId;
      }

      id = R.id.layout_tg_channel;
      LinearLayout layoutTgChannel = ViewBindings.findChildViewById(rootView, id);
      if (layoutTgChannel == null) {
        break missingId;
      }

      id = R.id.tv_backup_summary;
      TextView tvBackupSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupSummary == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ScrollView, even
      // when all nine children were found.
      return new ActivityAboutBinding((ScrollView) rootView, layoutBackup, layoutFeedback,
          layoutPrivacyPolicy, layoutRestore, layoutShare, layoutSoureCcode, layoutTgChannel,
          tvBackupSummary, tvVersion);
    }
    // getResourceName gives the full name, for example "com.cybero.app:id/tv_version", so the
    // message names the view that failed. Only the first missing ID in lookup order is reported,
    // even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
