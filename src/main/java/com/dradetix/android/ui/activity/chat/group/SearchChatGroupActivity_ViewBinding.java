/*
 * ButterKnife binding that fills SearchChatGroupActivity's search view from its layout and clears
 * it again on unbind.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.ui.widget.view.SearchView;
import com.tbzj.uping.ocean.R;

public class SearchChatGroupActivity_ViewBinding implements Unbinder {
  private SearchChatGroupActivity target;

  @UiThread
  public SearchChatGroupActivity_ViewBinding(SearchChatGroupActivity target, View source) {
    this.target = target;

    // This is a required view: binding fails if the layout has no view with this id or the view is
    // not a SearchView.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchChatGroupActivity target = this.target;
    // Unbinding twice throws, because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind is caught by the check above.
    this.target = null;

    target.mSearchView = null;
  }
}
