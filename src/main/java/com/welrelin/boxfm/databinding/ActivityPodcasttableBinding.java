/*
 * Exposes the activity_podcasttable layout through typed fields under a LinearLayout root: text
 * views, a pause ImageButton, a SeekBar, a TableLayout, two nested LinearLayouts and a WebView.
 * Both inflate overloads produce the tree and route it through bind, the single place where
 * children are resolved. bind checks eleven ids in the order they are declared and returns a
 * holder only when all exist. Otherwise it throws a NullPointerException carrying the resource
 * name of the first missing one.
 */
package com.welrelin.boxfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrelin.boxfm.R;

public final class ActivityPodcasttableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView jpodsong;

  @NonNull
  public final ImageButton pauseBtnPodcast;

  /**
   * This class sets no range, progress or listener on the SeekBar; it only hands over the
   * reference.
   */
  @NonNull
  public final SeekBar podReportProgress;

  /**
   * Found by id beneath the root, so this is a separate view from getRoot(), not the root itself.
   */
  @NonNull
  public final LinearLayout podcasttable;

  @NonNull
  public final TableLayout podcasttablelayout;

  @NonNull
  public final TextView podcasttitle;

  @NonNull
  public final LinearLayout songnamelayout;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView t3;

  @NonNull
  public final WebView webMediapod;

  /**
   * The constructor is private and does no checks; every argument reaching it has already passed a
   * null test in bind.
   */
  private ActivityPodcasttableBinding(@NonNull LinearLayout rootView, @NonNull TextView endTime,
      @NonNull TextView jpodsong, @NonNull ImageButton pauseBtnPodcast,
      @NonNull SeekBar podReportProgress, @NonNull LinearLayout podcasttable,
      @NonNull TableLayout podcasttablelayout, @NonNull TextView podcasttitle,
      @NonNull LinearLayout songnamelayout, @NonNull TextView startTime, @NonNull TextView t3,
      @NonNull WebView webMediapod) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.jpodsong = jpodsong;
    this.pauseBtnPodcast = pauseBtnPodcast;
    this.podReportProgress = podReportProgress;
    this.podcasttable = podcasttable;
    this.podcasttablelayout = podcasttablelayout;
    this.podcasttitle = podcasttitle;
    this.songnamelayout = songnamelayout;
    this.startTime = startTime;
    this.t3 = t3;
    this.webMediapod = webMediapod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPodcasttableBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodcasttableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the inflated layout root rather than parent, even
    // when attaching is requested.
    View root = inflater.inflate(R.layout.activity_podcasttable, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodcasttableBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id ends the block.
    int id;
    missingId: {
      // endTime is the first lookup, so a tree missing every child reports endTime.
      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.jpodsong;
      TextView jpodsong = ViewBindings.findChildViewById(rootView, id);
      if (jpodsong == null) {
        break missingId;
      }

      id = R.id.pauseBtnPodcast;
      ImageButton pauseBtnPodcast = ViewBindings.findChildViewById(rootView, id);
      if (pauseBtnPodcast == null) {
        break missingId;
      }

      id = R.id.podReportProgress;
      SeekBar podReportProgress = ViewBindings.findChildViewById(rootView, id);
      if (podReportProgress == null) {
        break missingId;
      }

      id = R.id.podcasttable;
      LinearLayout podcasttable = ViewBindings.findChildViewById(rootView, id);
      if (podcasttable == null) {
        break missingId;
      }

      id = R.id.podcasttablelayout;
      TableLayout podcasttablelayout = ViewBindings.findChildViewById(rootView, id);
      if (podcasttablelayout == null) {
        break missingId;
      }

      id = R.id.podcasttitle;
      TextView podcasttitle = ViewBindings.findChildViewById(rootView, id);
      if (podcasttitle == null) {
        break missingId;
      }

      id = R.id.songnamelayout;
      LinearLayout songnamelayout = ViewBindings.findChildViewById(rootView, id);
      if (songnamelayout == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.webMediapod;
      WebView webMediapod = ViewBindings.findChildViewById(rootView, id);
      if (webMediapod == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all eleven lookups, so a wrong root type surfaces as
      // ClassCastException only when every child exists.
      return new ActivityPodcasttableBinding((LinearLayout) rootView, endTime, jpodsong,
          pauseBtnPodcast, podReportProgress, podcasttable, podcasttablelayout, podcasttitle,
          songnamelayout, startTime, t3, webMediapod);
    }
    // id was reassigned before each lookup and the block exits at the first null. It therefore
    // names the failing child; for example, if only webMediapod is missing, it holds the id of
    // webMediapod.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
