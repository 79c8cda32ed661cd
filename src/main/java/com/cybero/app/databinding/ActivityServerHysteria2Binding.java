/*
 * Binds the activity_server_hysteria2 layout, a ScrollView root with two text fields. bind finds
 * etId and then etObfsPassword by id and creates the holder only if both exist. Otherwise it
 * throws a NullPointerException naming the id it could not find. Both inflate overloads end in
 * bind.
 */
package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.app.R;

public final class ActivityServerHysteria2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etObfsPassword;

  /**
   * Only bind calls this, after both lookups returned views from the same tree.
   */
  private ActivityServerHysteria2Binding(@NonNull ScrollView rootView, @NonNull EditText etId,
      @NonNull EditText etObfsPassword) {
    this.rootView = rootView;
    this.etId = etId;
    this.etObfsPassword = etObfsPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerHysteria2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerHysteria2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root here, not parent, because attaching is left to addView.
    View root = inflater.inflate(R.layout.activity_server_hysteria2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerHysteria2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If et_id resolves but et_obfs_password does not, id holds et_obfs_password when the block is
    // left, and that name goes into the message.
    missingId: {
      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_obfs_password;
      EditText etObfsPassword = ViewBindings.findChildViewById(rootView, id);
      if (etObfsPassword == null) {
        break missingId;
      }

      return new ActivityServerHysteria2Binding((ScrollView) rootView, etId, etObfsPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
