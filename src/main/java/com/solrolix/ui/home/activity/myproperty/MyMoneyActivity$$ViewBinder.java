/*
 * Wires up the MyMoneyActivity views. Each required view is found by ID and cast onto the
 * activity's field. Seven of them also get a debouncing click listener that passes the clicked
 * view to target.onViewClicked. The unbinder keeps its own reference to each clickable view. On
 * unbind it removes their listeners before nulling every field, so the activity loses its view
 * references and no further clicks reach it.
 */
package com.solrolix.ui.home.activity.myproperty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyMoneyActivity$$ViewBinder<T extends MyMoneyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    MyMoneyUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for each clickable view, so the same instance is cast into the field,
    // stored in the unbinder slot and given the listener.
    View view;
    // The description names both the field and the method, so a missing view is reported together
    // with the click handler it would break.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    unbinder.backView = view;
    // DebouncingOnClickListener keeps a rapid repeat tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // Every clickable view goes to the single onViewClicked, which branches on the view ID.
        target.onViewClicked(clickedView);
      }
    });
    target.tvJfNum = finder.castView(finder.findRequiredView(source, R.id.tv_jf_num, "field 'tvJfNum'"), R.id.tv_jf_num, "field 'tvJfNum'");
    target.tvJifen = finder.castView(finder.findRequiredView(source, R.id.tv_jifen, "field 'tvJifen'"), R.id.tv_jifen, "field 'tvJifen'");
    view = finder.findRequiredView(source, R.id.tv_qdh, "field 'tvQdh' and method 'onViewClicked'");
    target.tvQdh = finder.castView(view, R.id.tv_qdh, "field 'tvQdh'");
    unbinder.qdhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAccountMoney = finder.castView(finder.findRequiredView(source, R.id.tv_account_money, "field 'tvAccountMoney'"), R.id.tv_account_money, "field 'tvAccountMoney'");
    target.tvYue = finder.castView(finder.findRequiredView(source, R.id.tv_yue, "field 'tvYue'"), R.id.tv_yue, "field 'tvYue'");
    view = finder.findRequiredView(source, R.id.tv_qcz, "field 'tvQcz' and method 'onViewClicked'");
    target.tvQcz = finder.castView(view, R.id.tv_qcz, "field 'tvQcz'");
    unbinder.qczView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The avatar is bound as a field only, with no click listener.
    target.ivHead = finder.castView(finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_yck_tx, "field 'tvYckTx' and method 'onViewClicked'");
    target.tvYckTx = finder.castView(view, R.id.tv_yck_tx, "field 'tvYckTx'");
    unbinder.yckTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_djj, "field 'tvDjj' and method 'onViewClicked'");
    target.tvDjj = finder.castView(view, R.id.tv_djj, "field 'tvDjj'");
    unbinder.djjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hyjf, "field 'tvHyjf' and method 'onViewClicked'");
    target.tvHyjf = finder.castView(view, R.id.tv_hyjf, "field 'tvHyjf'");
    unbinder.hyjfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money_detail, "field 'tvMoneyDetail' and method 'onViewClicked'");
    target.tvMoneyDetail = finder.castView(view, R.id.tv_money_detail, "field 'tvMoneyDetail'");
    unbinder.moneyDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected MyMoneyUnbinder<T> createUnbinder(T target) {
    return new MyMoneyUnbinder<>(target);
  }

  protected static class MyMoneyUnbinder<T extends MyMoneyActivity> implements Unbinder {
    private T target;

    /**
     * The seven view slots exist only so clearFields can detach listeners; bind fills them, and
     * nothing else reads them.
     */
    View backView;

    View qdhView;

    View qczView;

    View yckTxView;

    View djjView;

    View hyjfView;

    View moneyDetailView;

    protected MyMoneyUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      // Listeners are removed through the unbinder's stored views rather than through the target's
      // fields, which are being nulled in the same pass.
      backView.setOnClickListener(null);
      target.tvBack = null;
      target.tvJfNum = null;
      target.tvJifen = null;
      qdhView.setOnClickListener(null);
      target.tvQdh = null;
      target.tvAccountMoney = null;
      target.tvYue = null;
      qczView.setOnClickListener(null);
      target.tvQcz = null;
      target.ivHead = null;
      yckTxView.setOnClickListener(null);
      target.tvYckTx = null;
      djjView.setOnClickListener(null);
      target.tvDjj = null;
      hyjfView.setOnClickListener(null);
      target.tvHyjf = null;
      moneyDetailView.setOnClickListener(null);
      target.tvMoneyDetail = null;
    }
  }
}
