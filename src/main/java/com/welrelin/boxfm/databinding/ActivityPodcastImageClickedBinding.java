/*
 * Holds typed references to the two children of the activity_podcast_image_clicked layout, an
 * ImageView and the TextView tvName, under a RelativeLayout root. inflate creates the tree without
 * attaching it at inflation time, optionally adds it to parent, then hands it to bind. bind finds
 * both children or fails with a NullPointerException naming the first one absent.
 */
package com.welrelin.boxfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrelin.boxfm.R;

public final class ActivityPodcastImageClickedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvName;

  private ActivityPodcastImageClickedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPodcastImageClickedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodcastImageClickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Because attachToRoot is false, the returned root is
    // the inflated layout, not parent.
    View root = inflater.inflate(R.layout.activity_podcast_image_clicked, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodcastImageClickedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id ends the block.
    int id;
    missingId: {
      // imageView is checked before tvName, so if both are missing the message names imageView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. It runs only after
      // both lookups have succeeded.
      return new ActivityPodcastImageClickedBinding((RelativeLayout) rootView, imageView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
