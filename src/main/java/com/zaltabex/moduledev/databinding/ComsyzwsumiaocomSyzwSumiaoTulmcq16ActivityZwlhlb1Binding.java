/*
 * Wraps one layout resource in a typed holder of its root and text view. Both inflate forms end in
 * bind, so every path shares its ID lookup and its exception when the text view is absent.
 */
package com.zaltabex.moduledev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.moduledev.R;

public final class ComsyzwsumiaocomSyzwSumiaoTulmcq16ActivityZwlhlb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private ComsyzwsumiaocomSyzwSumiaoTulmcq16ActivityZwlhlb1Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComsyzwsumiaocomSyzwSumiaoTulmcq16ActivityZwlhlb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComsyzwsumiaocomSyzwSumiaoTulmcq16ActivityZwlhlb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so only the flag below decides attachment; a non-null parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.comsyzwsumiaocom_syzw_sumiao_tulmcq16_activity_zwlhlb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComsyzwsumiaocomSyzwSumiaoTulmcq16ActivityZwlhlb1Binding bind(@NonNull View rootView) {
    // Leaves the block to the error path below when a required view is missing.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ComsyzwsumiaocomSyzwSumiaoTulmcq16ActivityZwlhlb1Binding((LinearLayout) rootView,
          tvText);
    }
    // Reached only when findViewById returned null; the resource name makes the exception say
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
