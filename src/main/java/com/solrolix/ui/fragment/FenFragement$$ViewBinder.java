/*
 * Butter Knife view binder for FenFragement. bind looks up the required toptype, listView and
 * hintImg views by id in the source, casts them and assigns them. The returned holder's unbind
 * nulls the same three fields.
 */
package com.solrolix.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;

public class FenFragement$$ViewBinder<T extends com.solrolix.ui.fragment.FenFragement> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // The holder is made through createUnbinder, so a subclass can return its own holder with
    // extra fields to release.
    FenBindingHolder<T> unbinder = createUnbinder(target);
    target.toptype = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toptype, "field 'toptype'"), R.id.toptype, "field 'toptype'");
    target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.hintImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.hint_img, "field 'hintImg'"), R.id.hint_img, "field 'hintImg'");
    return unbinder;
  }

  protected FenBindingHolder<T> createUnbinder(T target) {
    return new FenBindingHolder<>(target);
  }

  protected static class FenBindingHolder<T extends com.solrolix.ui.fragment.FenFragement> implements Unbinder {
    private T target;

    protected FenBindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A holder unbinds once: after the fields are cleared, target is null, so a second unbind
      // throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    protected void releaseFields(T target) {
      target.toptype = null;
      target.listView = null;
      target.hintImg = null;
    }
  }
}
