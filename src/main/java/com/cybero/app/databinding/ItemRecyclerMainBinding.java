/*
 * Holds typed references to the twelve public views of the item_recycler_main layout, whose root
 * is a LinearLayout. Both inflate overloads end in bind, and bind can also be called directly on a
 * view that was already inflated. bind looks up each child by id in a fixed order and stops at the
 * first one it cannot find, turning that id into a resource name for a NullPointerException. It
 * builds the instance only when every lookup succeeds, and because all fields are final, a binding
 * keeps pointing at the views it was built with.
 */
package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.app.R;

public final class ItemRecyclerMainBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the same object as itemBg, because bind
   * casts one root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout infoContainer;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it can never be missing, but
   * the root must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout itemBg;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutIndicator;

  @NonNull
  public final LinearLayout layoutRemove;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatistics;

  @NonNull
  public final TextView tvSubscription;

  @NonNull
  public final TextView tvTestResult;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemRecyclerMainBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout infoContainer, @NonNull LinearLayout itemBg,
      @NonNull LinearLayout layoutEdit, @NonNull LinearLayout layoutIndicator,
      @NonNull LinearLayout layoutRemove, @NonNull LinearLayout layoutShare,
      @NonNull TextView tvName, @NonNull TextView tvStatistics, @NonNull TextView tvSubscription,
      @NonNull TextView tvTestResult, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.infoContainer = infoContainer;
    this.itemBg = itemBg;
    this.layoutEdit = layoutEdit;
    this.layoutIndicator = layoutIndicator;
    this.layoutRemove = layoutRemove;
    this.layoutShare = layoutShare;
    this.tvName = tvName;
    this.tvStatistics = tvStatistics;
    this.tvSubscription = tvSubscription;
    this.tvTestResult = tvTestResult;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The inflater then has nothing to build layout params from, so the
   * root's layout_ attributes are dropped and the view stays detached.
   */
  @NonNull
  public static ItemRecyclerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the item view rather than the parent.
    // Even so, a non-null parent still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.item_recycler_main, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because the view is added to it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any view that has these ids beneath it. If both tv_name and tv_type are absent, the
   * message names tv_name, because it is checked first.
   */
  @NonNull
  public static ItemRecyclerMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block sends every failed lookup to the single throw that follows it. Control
    // cannot fall off the end of the block, because its last statement returns.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      // Cast rather than looked up. A root that is not a LinearLayout fails here with
      // ClassCastException, but only after card_view and info_container have already been found.
      LinearLayout itemBg = (LinearLayout) rootView;

      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      LinearLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.layout_remove;
      LinearLayout layoutRemove = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemove == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_statistics;
      TextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      TextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      id = R.id.tv_test_result;
      TextView tvTestResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTestResult == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views, so every @NonNull field holds.
      return new ItemRecyclerMainBinding((LinearLayout) rootView, cardView, infoContainer, itemBg,
          layoutEdit, layoutIndicator, layoutRemove, layoutShare, tvName, tvStatistics,
          tvSubscription, tvTestResult, tvType);
    }
    // Reached only through a break, so id always holds a real layout id. The name comes back as
    // package:type/entry, for example com.cybero.app:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
