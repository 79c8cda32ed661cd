/*
 * Binds a smaller TLS layout that carries only SNI, allow-insecure and stream-security controls.
 * It has a LinearLayout root with one EditText, three LinearLayouts and two Spinners. Its ids are
 * the same R.id constants used by LayoutTlsBinding and its field names match the fields there, but
 * each binding searches only its own inflated tree. `bind` checks all six views before
 * constructing, stopping at the first one missing.
 */
package com.cybero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.app.R;

public final class LayoutTlsHysteria2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSni;

  @NonNull
  public final LinearLayout layAllowInsecure;

  @NonNull
  public final LinearLayout laySni;

  @NonNull
  public final LinearLayout layStreamSecurity;

  @NonNull
  public final Spinner spAllowInsecure;

  @NonNull
  public final Spinner spStreamSecurity;

  /**
   * Three parameters share the LinearLayout type and two share Spinner. A swap in the call at the
   * end of bind would compile but bind the wrong views, so the order must match that call.
   */
  private LayoutTlsHysteria2Binding(@NonNull LinearLayout rootView, @NonNull EditText etSni,
      @NonNull LinearLayout layAllowInsecure, @NonNull LinearLayout laySni,
      @NonNull LinearLayout layStreamSecurity, @NonNull Spinner spAllowInsecure,
      @NonNull Spinner spStreamSecurity) {
    this.rootView = rootView;
    this.etSni = etSni;
    this.layAllowInsecure = layAllowInsecure;
    this.laySni = laySni;
    this.layStreamSecurity = layStreamSecurity;
    this.spAllowInsecure = spAllowInsecure;
    this.spStreamSecurity = spStreamSecurity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTlsHysteria2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTlsHysteria2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and the explicit addView below attaches it. That step needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tls_hysteria2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTlsHysteria2Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // The order is etSni, then the three containers, then the two spinners. For example, when
      // only sp_allow_insecure and sp_stream_security are missing, the message names
      // sp_allow_insecure.
      id = R.id.et_sni;
      EditText etSni = ViewBindings.findChildViewById(rootView, id);
      if (etSni == null) {
        break missingId;
      }

      id = R.id.lay_allow_insecure;
      // The same id constant as in LayoutTlsBinding is resolved here against this layout's tree
      // only.
      LinearLayout layAllowInsecure = ViewBindings.findChildViewById(rootView, id);
      if (layAllowInsecure == null) {
        break missingId;
      }

      id = R.id.lay_sni;
      LinearLayout laySni = ViewBindings.findChildViewById(rootView, id);
      if (laySni == null) {
        break missingId;
      }

      id = R.id.lay_stream_security;
      LinearLayout layStreamSecurity = ViewBindings.findChildViewById(rootView, id);
      if (layStreamSecurity == null) {
        break missingId;
      }

      id = R.id.sp_allow_insecure;
      Spinner spAllowInsecure = ViewBindings.findChildViewById(rootView, id);
      if (spAllowInsecure == null) {
        break missingId;
      }

      id = R.id.sp_stream_security;
      Spinner spStreamSecurity = ViewBindings.findChildViewById(rootView, id);
      if (spStreamSecurity == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes last, so a wrong root type surfaces as
      // ClassCastException only after every child was found.
      return new LayoutTlsHysteria2Binding((LinearLayout) rootView, etSni, layAllowInsecure, laySni,
          layStreamSecurity, spAllowInsecure, spStreamSecurity);
    }
    // getResourceName converts the failing id to its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
