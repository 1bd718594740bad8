/*
 * View binding for the activity_my_feedback layout. bind finds three EditTexts, a Button and a
 * TextView by id inside a LinearLayout root and stores them in public final fields, or throws a
 * NullPointerException naming the first id it cannot find. inflate inflates the layout, optionally
 * attaches it, and then calls bind.
 */
package com.pelnotra.sumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnotra.sumiao.R;

public final class ActivityMyFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText fbackContent;

  @NonNull
  public final EditText fbackQq;

  @NonNull
  public final Button fbackSubmit;

  @NonNull
  public final TextView fbackTextCount;

  @NonNull
  public final EditText fbackWechat;

  /**
   * Reached only from bind once each lookup has succeeded, so every field is non-null.
   */
  private ActivityMyFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText fbackContent, @NonNull EditText fbackQq, @NonNull Button fbackSubmit,
      @NonNull TextView fbackTextCount, @NonNull EditText fbackWechat) {
    this.rootView = rootView;
    this.fbackContent = fbackContent;
    this.fbackQq = fbackQq;
    this.fbackSubmit = fbackSubmit;
    this.fbackTextCount = fbackTextCount;
    this.fbackWechat = fbackWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only shapes layout params.
    // The addView below attaches when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The five lookups run in field order, each storing its id before the null check. Leaving the
    // block at fback_qq therefore reports fback_qq even if later ids are also missing.
    missingId: {
      id = R.id.fback_content;
      EditText fbackContent = rootView.findViewById(id);
      if (fbackContent == null) {
        break missingId;
      }

      id = R.id.fback_qq;
      EditText fbackQq = rootView.findViewById(id);
      if (fbackQq == null) {
        break missingId;
      }

      id = R.id.fback_submit;
      Button fbackSubmit = rootView.findViewById(id);
      if (fbackSubmit == null) {
        break missingId;
      }

      id = R.id.fback_text_count;
      TextView fbackTextCount = rootView.findViewById(id);
      if (fbackTextCount == null) {
        break missingId;
      }

      id = R.id.fback_wechat;
      EditText fbackWechat = rootView.findViewById(id);
      if (fbackWechat == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another type throws ClassCastException.
      return new ActivityMyFeedbackBinding((LinearLayout) rootView, fbackContent, fbackQq,
          fbackSubmit, fbackTextCount, fbackWechat);
    }
    // id holds the failing lookup's id, and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
