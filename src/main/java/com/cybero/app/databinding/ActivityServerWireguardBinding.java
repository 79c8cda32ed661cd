/*
 * Holds typed references to the views of the activity_server_wireguard layout: a ScrollView root
 * with seven EditText fields. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up the seven children one after another and constructs the binding only when every
 * lookup succeeded. A single absent child makes bind throw, with the id of that first absent child
 * in the message.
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

public final class ActivityServerWireguardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etLocalAddress;

  @NonNull
  public final EditText etLocalMtu;

  @NonNull
  public final EditText etPublicKey;

  @NonNull
  public final EditText etReserved1;

  @NonNull
  public final EditText etReserved2;

  @NonNull
  public final EditText etReserved3;

  /**
   * The constructor is private, so instances come only from bind after all seven views were found;
   * the public fields are therefore never null once set.
   */
  private ActivityServerWireguardBinding(@NonNull ScrollView rootView, @NonNull EditText etId,
      @NonNull EditText etLocalAddress, @NonNull EditText etLocalMtu, @NonNull EditText etPublicKey,
      @NonNull EditText etReserved1, @NonNull EditText etReserved2, @NonNull EditText etReserved3) {
    this.rootView = rootView;
    this.etId = etId;
    this.etLocalAddress = etLocalAddress;
    this.etLocalMtu = etLocalMtu;
    this.etPublicKey = etPublicKey;
    this.etReserved1 = etReserved1;
    this.etReserved2 = etReserved2;
    this.etReserved3 = etReserved3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerWireguardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerWireguardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_server_wireguard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerWireguardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Example: if et_local_mtu is absent, the first two lookups succeed, id is set to
    // R.id.et_local_mtu and the null check breaks out. The message then reads "Missing required
    // view with ID: " followed by that id's resource name in package:id/et_local_mtu form.
    missingId: {
      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_local_address;
      EditText etLocalAddress = ViewBindings.findChildViewById(rootView, id);
      if (etLocalAddress == null) {
        break missingId;
      }

      id = R.id.et_local_mtu;
      EditText etLocalMtu = ViewBindings.findChildViewById(rootView, id);
      if (etLocalMtu == null) {
        break missingId;
      }

      id = R.id.et_public_key;
      EditText etPublicKey = ViewBindings.findChildViewById(rootView, id);
      if (etPublicKey == null) {
        break missingId;
      }

      id = R.id.et_reserved1;
      EditText etReserved1 = ViewBindings.findChildViewById(rootView, id);
      if (etReserved1 == null) {
        break missingId;
      }

      id = R.id.et_reserved2;
      EditText etReserved2 = ViewBindings.findChildViewById(rootView, id);
      if (etReserved2 == null) {
        break missingId;
      }

      id = R.id.et_reserved3;
      EditText etReserved3 = ViewBindings.findChildViewById(rootView, id);
      if (etReserved3 == null) {
        break missingId;
      }

      return new ActivityServerWireguardBinding((ScrollView) rootView, etId, etLocalAddress,
          etLocalMtu, etPublicKey, etReserved1, etReserved2, etReserved3);
    }
    // This point is reached only through a break, so id holds the id of the failed lookup. The
    // NullPointerException below is the only failure signal callers get for a missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
