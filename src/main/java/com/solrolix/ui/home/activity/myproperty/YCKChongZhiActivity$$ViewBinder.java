/*
 * Binds five views of the YCKChongZhiActivity layout into that activity's fields and later clears
 * them. bind looks up each view by id through the Finder and casts it to the field's type. It then
 * returns a holder whose unbind sets all five fields back to null. The holder accepts one unbind
 * only.
 */
package com.solrolix.ui.home.activity.myproperty;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class YCKChongZhiActivity$$ViewBinder<T extends com.solrolix.ui.home.activity.myproperty.YCKChongZhiActivity> implements ViewBinder<T> {
  /**
   * Each lookup and cast passes a field description, so a missing or wrongly typed view is
   * reported by field name. createUnbinder runs before any lookup, and its holder is returned only
   * after all five fields are set.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BoundFieldsHolder<T> holder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_money_detail, "field 'titleMoneyDetail'");
    target.titleMoneyDetail = (TitleWidget) finder.castView(view, R.id.title_money_detail, "field 'titleMoneyDetail'");
    view = finder.findRequiredView(source, R.id.cz_tv_yx_money, "field 'czTvYxMoney'");
    target.czTvYxMoney = (TextView) finder.castView(view, R.id.cz_tv_yx_money, "field 'czTvYxMoney'");
    view = finder.findRequiredView(source, R.id.cz_btn_take_money, "field 'czBtnTakeMoney'");
    target.czBtnTakeMoney = (Button) finder.castView(view, R.id.cz_btn_take_money, "field 'czBtnTakeMoney'");
    view = finder.findRequiredView(source, R.id.cz_et_money, "field 'czEtMoney'");
    target.czEtMoney = (EditText) finder.castView(view, R.id.cz_et_money, "field 'czEtMoney'");
    view = finder.findRequiredView(source, R.id.cz_btn_ensure, "field 'czBtnEnsure'");
    target.czBtnEnsure = (Button) finder.castView(view, R.id.cz_btn_ensure, "field 'czBtnEnsure'");
    return holder;
  }

  protected BoundFieldsHolder<T> createUnbinder(T target) {
    return new BoundFieldsHolder<T>(target);
  }

  /**
   * Holds the target only until unbind. After that, target is null, so a second unbind throws and
   * does not touch the fields again.
   */
  protected static class BoundFieldsHolder<T extends com.solrolix.ui.home.activity.myproperty.YCKChongZhiActivity> implements Unbinder {
    private T target;

    protected BoundFieldsHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.titleMoneyDetail = null;
      target.czTvYxMoney = null;
      target.czBtnTakeMoney = null;
      target.czEtMoney = null;
      target.czBtnEnsure = null;
    }
  }
}
