/*
 * Renders a red-packet ranking list in which each row shows a rank marker, avatar, nickname, level
 * and amount. The marker is set in several steps from two sources, the item's rank field and the
 * row's position. Later steps overwrite earlier ones, so the final look depends on both values.
 */
package com.solrolix.ui.person.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.RedPackageSortBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RedPackageSortAdapter extends BaseAdapter {

    private List<RedPackageSortBean.DatasBean.TermListBean> termListBean;
    private Context context;

    public RedPackageSortAdapter(Context context,
                                 List<RedPackageSortBean.DatasBean.TermListBean> termListBean) {
        this.context = context;
        this.termListBean = termListBean;
    }

    @Override
    public int getCount() {
        return termListBean.size();
    }

    @Override
    public Object getItem(int position) {
        return termListBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // displayRank is the 1-based display position, e.g. position 0 gives 1.
        int displayRank = position + 1;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_red_package_sort, null);
            holder = new ViewHolder();


            holder.rankIcon = (ImageView) convertView.findViewById(R.id.iv_ranking_list);
            holder.avatar = (ImageView) convertView.findViewById(R.id.civ_head);
            holder.ranking = (TextView) convertView.findViewById(R.id.tv_ranking_list);
            holder.nickName = (TextView) convertView.findViewById(R.id.tv_nick_name);
            holder.rankType = (TextView) convertView.findViewById(R.id.tv_rank_type);
            holder.money = (TextView) convertView.findViewById(R.id.tv_red_package_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RedPackageSortBean.DatasBean.TermListBean termListBean =
                this.termListBean.get(position);

        // Ranks 1, 2 and 3 clear the number text and show a medal drawable as the icon background.
        if (termListBean.getRank() == 1) {
            holder.ranking.setText("");
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankIcon.setBackgroundResource(R.drawable.first);
        }
        if (termListBean.getRank() == 2) {
            holder.ranking.setText("");
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankIcon.setBackgroundResource(R.drawable.second);
        }
        if (termListBean.getRank() == 3) {
            holder.ranking.setText("");
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankIcon.setBackgroundResource(R.drawable.three);
        }

        // From the fourth position on, a white background replaces any medal, and the 1-based
        // position is shown as text. For example, position 4 holding rank 2 first gets the second
        // medal, then a white icon and the text 5, and the later check leaves that in place.
        if (displayRank > 3) {
            holder.rankIcon.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.ranking.setText("" + displayRank);
        }
        // Picasso loads the avatar asynchronously into the row's ImageView.
        Picasso.with(context).load(termListBean.getAvatar()).into(holder.avatar);

        // This runs last, so the rank number replaces the text set above for rows outside ranks
        // 1 to 3; medal rows keep their emptied text.
        if (termListBean.getRank() < 1 || termListBean.getRank() > 3) {
            holder.ranking.setText(termListBean.getRank() + "");
        }
        // The labels 昵称 and 级别 prefix nickname and level, and ¥ prefixes the amount.
        holder.nickName.setText("昵称:" + termListBean.getNick_name());
        holder.rankType.setText("级别:" + termListBean.getLevel_name());
        holder.money.setText("¥" + termListBean.getMoney());


        return convertView;
    }

    /**
     * Caches the six views of one inflated row.
     */
    class ViewHolder {
        ImageView rankIcon;
        ImageView avatar;
        TextView ranking;
        TextView nickName;
        TextView rankType;
        TextView money;
    }
}
